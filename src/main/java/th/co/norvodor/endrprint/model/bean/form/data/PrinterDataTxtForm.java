package th.co.norvodor.endrprint.model.bean.form.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * One row of printer output together with the server connection values read with it. A row can
 * also carry a list of further rows of the same type.
 */
public class PrinterDataTxtForm implements Serializable {

	private String ipAddrUat;

	private String ipAddrProd;

	private String ftpUsername;

	/**
	 * The class is Serializable, so this value is written out with every serialized copy of the
	 * form.
	 */
	private String ftpPassword;

	private String ftpDirectory;

	private String processId;

	private String taskId;

	private String userId;

	private BigDecimal serverId;

	private String datJob;

	private String datPrinter;

	private String datTeam;

	private String datStatus;

	private String datOperid;

	private String datOpername;

	private String datCpLog;

	private String createBy;

	private Date createDate;

	private String updateBy;

	private Date updateDate;

	private String datData;

	/**
	 * setPrinterDataTxt never fills this list. It stays null until setPrinterDataTxtLst is called.
	 */
	private List<PrinterDataTxtForm> printerDataTxtLst;

	/**
	 * All fields start as null until set or filled from a ResultSet.
	 */
	public PrinterDataTxtForm() {
		super();
	}

	/**
	 * Copies the current row of rs into this form. It never calls next(), so the caller must
	 * position the cursor first. JDBC matches column labels without regard to case, so the
	 * lower-case and upper-case labels here resolve the same way. A label the query does not
	 * return raises SQLException.
	 */
	public void setPrinterDataTxt(ResultSet rs) throws SQLException, ParseException {

		// getString gives null for SQL NULL, so any field filled here can be null.
		setIpAddrUat(rs.getString("ip_addr_uat"));
		setIpAddrProd(rs.getString("ip_addr_prod"));
		setFtpUsername(rs.getString("ftp_username"));
		setFtpPassword(rs.getString("ftp_password"));
		setFtpDirectory(rs.getString("ftp_directory"));
		setProcessId(rs.getString("PROCESS_ID"));
		// TASK_ID is kept as text even where the service layer passes task ids as BigDecimal.
		setTaskId(rs.getString("TASK_ID"));
		setUserId(rs.getString("USER_ID"));
		// getBigDecimal keeps the scale of the column value and gives null for SQL NULL, so
		// compare with compareTo, not equals.
		setServerId(rs.getBigDecimal("SERVER_ID"));
		setDatJob(rs.getString("DAT_JOB"));
		setDatPrinter(rs.getString("DAT_PRINTER"));
		setDatTeam(rs.getString("DAT_TEAM"));
		setDatStatus(rs.getString("DAT_STATUS"));
		setDatOperid(rs.getString("DAT_OPERID"));
		setDatOpername(rs.getString("DAT_OPERNAME"));
		setDatCpLog(rs.getString("DAT_CP_LOG"));
		setCreateBy(rs.getString("CREATE_BY"));
		// getDate returns a java.sql.Date, which holds no time of day. Use getTimestamp if the
		// time in CREATE_DATE matters.
		setCreateDate(rs.getDate("CREATE_DATE"));
		setUpdateBy(rs.getString("UPDATE_BY"));
		// Same as CREATE_DATE: only the date part of UPDATE_DATE is kept.
		setUpdateDate(rs.getDate("UPDATE_DATE"));
		setDatData(rs.getString("DAT_DATA"));
	}

	/**
	 * Gets the value of ipAddrUat.
	 *
	 * @return {@link #ipAddrUat}
	 */
	public String getIpAddrUat() {
		return ipAddrUat;
	}

	/**
	 * Sets the value of ipAddrUat.
	 *
	 * @param ipAddrUat
	 *            Set value for {@link #ipAddrUat}
	 */
	public void setIpAddrUat(String ipAddrUat) {
		this.ipAddrUat = ipAddrUat;
	}

	/**
	 * Gets the value of ipAddrProd.
	 *
	 * @return {@link #ipAddrProd}
	 */
	public String getIpAddrProd() {
		return ipAddrProd;
	}

	/**
	 * Sets the value of ipAddrProd.
	 *
	 * @param ipAddrProd
	 *            Set value for {@link #ipAddrProd}
	 */
	public void setIpAddrProd(String ipAddrProd) {
		this.ipAddrProd = ipAddrProd;
	}

	/**
	 * Gets the value of ftpUsername.
	 *
	 * @return {@link #ftpUsername}
	 */
	public String getFtpUsername() {
		return ftpUsername;
	}

	/**
	 * Sets the value of ftpUsername.
	 *
	 * @param ftpUsername
	 *            Set value for {@link #ftpUsername}
	 */
	public void setFtpUsername(String ftpUsername) {
		this.ftpUsername = ftpUsername;
	}

	/**
	 * Gets the value of ftpPassword.
	 *
	 * @return {@link #ftpPassword}
	 */
	public String getFtpPassword() {
		return ftpPassword;
	}

	/**
	 * Sets the value of ftpPassword.
	 *
	 * @param ftpPassword
	 *            Set value for {@link #ftpPassword}
	 */
	public void setFtpPassword(String ftpPassword) {
		this.ftpPassword = ftpPassword;
	}

	/**
	 * Gets the value of ftpDirectory.
	 *
	 * @return {@link #ftpDirectory}
	 */
	public String getFtpDirectory() {
		return ftpDirectory;
	}

	/**
	 * Sets the value of ftpDirectory.
	 *
	 * @param ftpDirectory
	 *            Set value for {@link #ftpDirectory}
	 */
	public void setFtpDirectory(String ftpDirectory) {
		this.ftpDirectory = ftpDirectory;
	}

	/**
	 * Gets the value of processId.
	 *
	 * @return {@link #processId}
	 */
	public String getProcessId() {
		return processId;
	}

	/**
	 * Sets the value of processId.
	 *
	 * @param processId
	 *            Set value for {@link #processId}
	 */
	public void setProcessId(String processId) {
		this.processId = processId;
	}

	/**
	 * Gets the value of taskId.
	 *
	 * @return {@link #taskId}
	 */
	public String getTaskId() {
		return taskId;
	}

	/**
	 * Sets the value of taskId.
	 *
	 * @param taskId
	 *            Set value for {@link #taskId}
	 */
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * Gets the value of userId.
	 *
	 * @return {@link #userId}
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Sets the value of userId.
	 *
	 * @param userId
	 *            Set value for {@link #userId}
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Gets the value of serverId.
	 *
	 * @return {@link #serverId}
	 */
	public BigDecimal getServerId() {
		return serverId;
	}

	/**
	 * Sets the value of serverId.
	 *
	 * @param serverId
	 *            Set value for {@link #serverId}
	 */
	public void setServerId(BigDecimal serverId) {
		this.serverId = serverId;
	}

	/**
	 * Gets the value of datJob.
	 *
	 * @return {@link #datJob}
	 */
	public String getDatJob() {
		return datJob;
	}

	/**
	 * Sets the value of datJob.
	 *
	 * @param datJob
	 *            Set value for {@link #datJob}
	 */
	public void setDatJob(String datJob) {
		this.datJob = datJob;
	}

	/**
	 * Gets the value of datPrinter.
	 *
	 * @return {@link #datPrinter}
	 */
	public String getDatPrinter() {
		return datPrinter;
	}

	/**
	 * Sets the value of datPrinter.
	 *
	 * @param datPrinter
	 *            Set value for {@link #datPrinter}
	 */
	public void setDatPrinter(String datPrinter) {
		this.datPrinter = datPrinter;
	}

	/**
	 * Gets the value of datTeam.
	 *
	 * @return {@link #datTeam}
	 */
	public String getDatTeam() {
		return datTeam;
	}

	/**
	 * Sets the value of datTeam.
	 *
	 * @param datTeam
	 *            Set value for {@link #datTeam}
	 */
	public void setDatTeam(String datTeam) {
		this.datTeam = datTeam;
	}

	/**
	 * Gets the value of datStatus.
	 *
	 * @return {@link #datStatus}
	 */
	public String getDatStatus() {
		return datStatus;
	}

	/**
	 * Sets the value of datStatus.
	 *
	 * @param datStatus
	 *            Set value for {@link #datStatus}
	 */
	public void setDatStatus(String datStatus) {
		this.datStatus = datStatus;
	}

	/**
	 * Gets the value of datOperid.
	 *
	 * @return {@link #datOperid}
	 */
	public String getDatOperid() {
		return datOperid;
	}

	/**
	 * Sets the value of datOperid.
	 *
	 * @param datOperid
	 *            Set value for {@link #datOperid}
	 */
	public void setDatOperid(String datOperid) {
		this.datOperid = datOperid;
	}

	/**
	 * Gets the value of datOpername.
	 *
	 * @return {@link #datOpername}
	 */
	public String getDatOpername() {
		return datOpername;
	}

	/**
	 * Sets the value of datOpername.
	 *
	 * @param datOpername
	 *            Set value for {@link #datOpername}
	 */
	public void setDatOpername(String datOpername) {
		this.datOpername = datOpername;
	}

	/**
	 * Gets the value of datCpLog.
	 *
	 * @return {@link #datCpLog}
	 */
	public String getDatCpLog() {
		return datCpLog;
	}

	/**
	 * Sets the value of datCpLog.
	 *
	 * @param datCpLog
	 *            Set value for {@link #datCpLog}
	 */
	public void setDatCpLog(String datCpLog) {
		this.datCpLog = datCpLog;
	}

	/**
	 * Gets the value of createBy.
	 *
	 * @return {@link #createBy}
	 */
	public String getCreateBy() {
		return createBy;
	}

	/**
	 * Sets the value of createBy.
	 *
	 * @param createBy
	 *            Set value for {@link #createBy}
	 */
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	/**
	 * Gets the value of createDate.
	 *
	 * @return {@link #createDate}
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Sets the value of createDate.
	 *
	 * @param createDate
	 *            Set value for {@link #createDate}
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * Gets the value of updateBy.
	 *
	 * @return {@link #updateBy}
	 */
	public String getUpdateBy() {
		return updateBy;
	}

	/**
	 * Sets the value of updateBy.
	 *
	 * @param updateBy
	 *            Set value for {@link #updateBy}
	 */
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	/**
	 * Gets the value of updateDate.
	 *
	 * @return {@link #updateDate}
	 */
	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Sets the value of updateDate.
	 *
	 * @param updateDate
	 *            Set value for {@link #updateDate}
	 */
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * Gets the value of datData.
	 *
	 * @return {@link #datData}
	 */
	public String getDatData() {
		return datData;
	}

	/**
	 * Sets the value of datData.
	 *
	 * @param datData
	 *            Set value for {@link #datData}
	 */
	public void setDatData(String datData) {
		this.datData = datData;
	}

	/**
	 * Gets the value of printerDataTxtLst.
	 *
	 * @return {@link #printerDataTxtLst}
	 */
	public List<PrinterDataTxtForm> getPrinterDataTxtLst() {
		return printerDataTxtLst;
	}

	/**
	 * Sets the value of printerDataTxtLst.
	 *
	 * @param printerDataTxtLst
	 *            Set value for {@link #printerDataTxtLst}
	 */
	public void setPrinterDataTxtLst(List<PrinterDataTxtForm> printerDataTxtLst) {
		this.printerDataTxtLst = printerDataTxtLst;
	}
}
