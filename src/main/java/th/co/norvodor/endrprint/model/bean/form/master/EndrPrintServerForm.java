/*
 * Fills a print-server bean from the current row of a JDBC result set, one inherited setter per
 * column label.
 */
package th.co.norvodor.endrprint.model.bean.form.master;

import java.sql.ResultSet;

import th.co.norvodor.endrprint.model.bean.master.EndrPrintServerBean;

public class EndrPrintServerForm extends EndrPrintServerBean {
	
	/**
	 * Reads the row the cursor is on, so the caller must already have called next(). Any read
	 * error is printed and swallowed; fields set before it stay filled and the rest stay
	 * unchanged.
	 */
	public void setEndrPrintServerData(ResultSet rs) {
		try {
			setServerId(rs.getBigDecimal("SERVER_ID"));
			setServerName(rs.getString("SERVER_NAME"));
			setPrinterName(rs.getString("PRINTER_NAME"));
			setIpAddrUat(rs.getString("IP_ADDR_UAT"));
			setIpAddrProd(rs.getString("IP_ADDR_PROD"));
			setFtpUsername(rs.getString("FTP_USERNAME"));
			setFtpPassword(rs.getString("FTP_PASSWORD"));
			setFtpDirectory(rs.getString("FTP_DIRECTORY"));
			setCreateBy(rs.getString("CREATE_BY"));
			setCreateDate(rs.getDate("CREATE_DATE"));
			setUpdateBy(rs.getString("UPDATE_BY"));
			setUpdateDate(rs.getDate("UPDATE_DATE"));
			setStatusFlag(rs.getBigDecimal("STATUS_FLAG"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
