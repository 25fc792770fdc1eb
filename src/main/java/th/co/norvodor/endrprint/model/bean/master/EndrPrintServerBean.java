/*
 * Maps one row of ENDR_PRINT_SERVER through JPA field annotations and writes it as JSON through
 * Jackson 1 (org.codehaus). The bean has no logic of its own. The column mapping lives on the
 * fields, and the two date getters format their values through JsonDateSerializer when the bean is
 * serialized.
 */
package th.co.norvodor.endrprint.model.bean.master;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.annotate.JsonSerialize;

import th.co.norvodor.endrprint.util.JsonDateSerializer;

/**
 * One print server and the FTP account its print jobs are sent to. SERVER_ID has no generator,
 * so the caller assigns it.
 */
@JsonAutoDetect
@Entity
@Table(name = "ENDR_PRINT_SERVER")
public class EndrPrintServerBean implements Serializable {
	/**
	 * Primary key. EndrProvincialPrintBean and EndrTmpDataPrintBean refer to it by value through
	 * their own SERVER_ID fields, not through a JPA relation.
	 */
	@Id
	@Column(name = "SERVER_ID")
	private BigDecimal serverId;
	@Column(name = "SERVER_NAME")
	private String serverName;
	@Column(name = "PRINTER_NAME")
	private String printerName;
	/**
	 * Both addresses are stored side by side. The bean does not choose between them, so the code
	 * that connects must pick one.
	 */
	@Column(name = "IP_ADDR_UAT")
	private String ipAddrUat;
	@Column(name = "IP_ADDR_PROD")
	private String ipAddrProd;
	/**
	 * The FTP account and target directory are plain text fields. Nothing here validates or
	 * combines them.
	 */
	@Column(name = "FTP_USERNAME")
	private String ftpUsername;
	@Column(name = "FTP_PASSWORD")
	private String ftpPassword;
	@Column(name = "FTP_DIRECTORY")
	private String ftpDirectory;
	/**
	 * Audit columns. The bean never fills them itself, so whoever saves it must set the creator,
	 * updater and dates.
	 */
	@Column(name = "CREATE_BY")
	private String createBy;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "UPDATE_BY")
	private String updateBy;
	@Column(name = "UPDATE_DATE")
	private Date updateDate;
	/**
	 * A BigDecimal mapped straight to STATUS_FLAG, with no default set here, so it stays null
	 * unless assigned.
	 */
	@Column(name = "STATUS_FLAG")
	private BigDecimal statusFlag;

	public void setServerId(BigDecimal serverId) {
		this.serverId = serverId;
	}

	public BigDecimal getServerId() {
		return serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setIpAddrUat(String ipAddrUat) {
		this.ipAddrUat = ipAddrUat;
	}

	public String getIpAddrUat() {
		return ipAddrUat;
	}

	public void setIpAddrProd(String ipAddrProd) {
		this.ipAddrProd = ipAddrProd;
	}

	public String getIpAddrProd() {
		return ipAddrProd;
	}

	public void setFtpUsername(String ftpUsername) {
		this.ftpUsername = ftpUsername;
	}

	public String getFtpUsername() {
		return ftpUsername;
	}

	public void setFtpPassword(String ftpPassword) {
		this.ftpPassword = ftpPassword;
	}

	public String getFtpPassword() {
		return ftpPassword;
	}

	public void setFtpDirectory(String ftpDirectory) {
		this.ftpDirectory = ftpDirectory;
	}

	public String getFtpDirectory() {
		return ftpDirectory;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * Only the getter is annotated, so the custom date format applies when Jackson writes the bean
	 * out, while the setter takes the Date as given.
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getCreateDate() {
		return createDate;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * Same serializer as getCreateDate, so both audit dates leave in one format.
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getUpdateDate() {
		return updateDate;
	}

	public void setStatusFlag(BigDecimal statusFlag) {
		this.statusFlag = statusFlag;
	}

	public BigDecimal getStatusFlag() {
		return statusFlag;
	}

}
