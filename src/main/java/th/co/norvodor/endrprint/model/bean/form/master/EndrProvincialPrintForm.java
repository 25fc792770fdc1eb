/*
 * Holds one row that joins provincial ids and names with print-server settings: printer name, two
 * IP addresses, FTP login and directory, and a printer status. The row's own id, provincial id and
 * server id live in the inherited bean, and every other column has a field here.
 * setEndrProvincialPrintData copies a result-set row by column label, so the query must alias its
 * columns to those names. The getters and setters below only store and return values, with no
 * checks or conversion.
 */
package th.co.norvodor.endrprint.model.bean.form.master;

import java.math.BigDecimal;
import java.sql.ResultSet;

import th.co.norvodor.endrprint.model.bean.master.EndrProvincialPrintBean;

public class EndrProvincialPrintForm extends EndrProvincialPrintBean {

	private String provincialDesc;
	private String provincialAbbr;
	private String serverName;
	private String printerName;
	private String ipAddrUat;
	private String ipAddrProd;
	private String ftpUsername;
	private String ftpPassword;
	private String ftpDirectory;
	private BigDecimal printerStatus;	
	
	/**
	 * Columns are copied in order. If one is missing or unreadable, copying stops there: earlier
	 * fields stay filled, later ones keep their old values, and the error is printed.
	 */
	public void setEndrProvincialPrintData(ResultSet rs) {
		try {
			// ID, PROVINCIAL_ID and SERVER_ID go to inherited setters, and the rest fill this
			// class's fields. JDBC matches column labels without regard to case.
			setId(rs.getBigDecimal("ID"));
			setProvincialId(rs.getBigDecimal("PROVINCIAL_ID"));
			setProvincialDesc(rs.getString("PROVINCIAL_DESC"));
			setProvincialAbbr(rs.getString("PROVINCIAL_ABBR"));
			setServerId(rs.getBigDecimal("SERVER_ID"));
			setServerName(rs.getString("SERVER_NAME"));	
			setPrinterName(rs.getString("PRINTER_NAME"));
			setIpAddrUat(rs.getString("IP_ADDR_UAT"));
			setIpAddrProd(rs.getString("IP_ADDR_PROD"));
			setFtpUsername(rs.getString("FTP_USERNAME"));
			setFtpPassword(rs.getString("FTP_PASSWORD"));
			setFtpDirectory(rs.getString("FTP_DIRECTORY"));
			// getBigDecimal gives null, not zero, for a SQL NULL, so callers must handle a null
			// status.
			setPrinterStatus(rs.getBigDecimal("PRINTER_STATUS"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getProvincialDesc() {
		return provincialDesc;
	}

	public void setProvincialDesc(String provincialDesc) {
		this.provincialDesc = provincialDesc;
	}

	public String getProvincialAbbr() {
		return provincialAbbr;
	}

	public void setProvincialAbbr(String provincialAbbr) {
		this.provincialAbbr = provincialAbbr;
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}	
	
	public String getIpAddrUat() {
		return ipAddrUat;
	}

	public void setIpAddrUat(String ipAddrUat) {
		this.ipAddrUat = ipAddrUat;
	}

	public String getIpAddrProd() {
		return ipAddrProd;
	}

	public void setIpAddrProd(String ipAddrProd) {
		this.ipAddrProd = ipAddrProd;
	}

	public String getFtpUsername() {
		return ftpUsername;
	}

	public void setFtpUsername(String ftpUsername) {
		this.ftpUsername = ftpUsername;
	}

	public String getFtpPassword() {
		return ftpPassword;
	}

	public void setFtpPassword(String ftpPassword) {
		this.ftpPassword = ftpPassword;
	}

	public String getFtpDirectory() {
		return ftpDirectory;
	}

	public void setFtpDirectory(String ftpDirectory) {
		this.ftpDirectory = ftpDirectory;
	}
	
	public BigDecimal getPrinterStatus() {
		return printerStatus;
	}

	public void setPrinterStatus(BigDecimal printerStatus) {
		this.printerStatus = printerStatus;
	}
}
