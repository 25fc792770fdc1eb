package th.co.norvodor.endrprint.model.bean.form.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;

import org.codehaus.jackson.map.annotate.JsonSerialize;

import th.co.norvodor.endrprint.util.JsonDateSerializer;

/**
 * form PrintingData
 *
 */
public class PrintingDataForm implements Serializable {

	/**
	 * taskId
	 */
	private String taskId;
	/**
	 * policyNo
	 */
	private String policyNo;
	/**
	 * clientNo
	 */
	private String clientNo;
	/**
	 * insuredName
	 */
	private String insuredName;
	/**
	 * endrCode
	 */
	private String endrCode;
	/**
	 * endrDesc
	 */
	private String endrDesc;
	/**
	 * approveDate
	 */
	private Date approveDate;
	/**
	 * status
	 */
	private String status;
	/**
	 * team
	 */
	private String team;
	/**
	 * printOper
	 */
	private String printOper;
	/**
	 * printDate
	 */
	private Date printDate;
	/**
	 * printServer
	 */
	private String printServer;
	/**
	 * printNo
	 */
	private String printNo;
	/**
	 * type
	 */
	private String type;
	/**
	 * approveDateDisplay
	 */
	private String approveDateDisplay;
	/**
	 * printDateDisplay
	 */
	private String printDateDisplay;
	/**
	 * selectFlag
	 */
	private BigDecimal selectFlag;
	/**
	 * docType
	 */
	private String docType;

	/**
	 * Default Constructer
	 */
	public PrintingDataForm() {
	}

	/**
	 * Fills the form from the current row of rs. The caller must have called next() already. Only
	 * the columns listed below are read. approveDate, printDate, type and selectFlag are left
	 * untouched, so they remain null on a new form.
	 */
	public void setPrintingData(ResultSet rs) throws SQLException, ParseException {

		setTaskId(rs.getString("taskid"));
		setPolicyNo(rs.getString("policy_no"));
		setClientNo(rs.getString("client_no"));
		// The label must match the column name the query returns exactly as spelled, including
		// inusured_name. Correcting the spelling on only one side makes getString throw
		// SQLException.
		setInsuredName(rs.getString("inusured_name"));
		setEndrCode(rs.getString("endr_code"));
		setEndrDesc(rs.getString("endr_desc"));
		setStatus(rs.getString("status"));
		// The team field is filled from team_code, not from a column named team.
		setTeam(rs.getString("team_code"));
		setPrintOper(rs.getString("print_oper"));
		setPrintServer(rs.getString("print_server"));
		setPrintNo(rs.getString("print_no"));
		// The approve date is read as text into the display field. The Date field approveDate is
		// not set, so its JSON output is null for rows loaded here.
		setApproveDateDisplay(rs.getString("approve_date"));
		// As with approve_date, print_date goes only into printDateDisplay and leaves printDate
		// null.
		setPrintDateDisplay(rs.getString("print_date"));
		
		// doc_type is read last. Any SQL NULL arrives as null, as it does for every getString
		// above.
		setDocType(rs.getString("doc_type"));
	}

	/**
	 * Getter method for {@link #taskId}.
	 *
	 * @return {@link #taskId}
	 */
	public String getTaskId() {
		return taskId;
	}

	/**
	 * Setter method for {@link #taskId}.
	 *
	 * @param taskId
	 *            Set for {@link #taskId}
	 */
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * Getter method for {@link #policyNo}.
	 *
	 * @return {@link #policyNo}
	 */
	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Setter method for {@link #policyNo}.
	 *
	 * @param policyNo
	 *            Set for {@link #policyNo}
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	/**
	 * Getter method for {@link #clientNo}.
	 *
	 * @return {@link #clientNo}
	 */
	public String getClientNo() {
		return clientNo;
	}

	/**
	 * Setter method for {@link #clientNo}.
	 *
	 * @param clientNo
	 *            Set for {@link #clientNo}
	 */
	public void setClientNo(String clientNo) {
		this.clientNo = clientNo;
	}

	/**
	 * Getter method for {@link #insuredName}.
	 *
	 * @return {@link #insuredName}
	 */
	public String getInsuredName() {
		return insuredName;
	}

	/**
	 * Setter method for {@link #insuredName}.
	 *
	 * @param insuredName
	 *            Set for {@link #insuredName}
	 */
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	/**
	 * Getter method for {@link #endrCode}.
	 *
	 * @return {@link #endrCode}
	 */
	public String getEndrCode() {
		return endrCode;
	}

	/**
	 * Setter method for {@link #endrCode}.
	 *
	 * @param endrCode
	 *            Set for {@link #endrCode}
	 */
	public void setEndrCode(String endrCode) {
		this.endrCode = endrCode;
	}

	/**
	 * Getter method for {@link #endrDesc}.
	 *
	 * @return {@link #endrDesc}
	 */
	public String getEndrDesc() {
		return endrDesc;
	}

	/**
	 * Setter method for {@link #endrDesc}.
	 *
	 * @param endrDesc
	 *            Set for {@link #endrDesc}
	 */
	public void setEndrDesc(String endrDesc) {
		this.endrDesc = endrDesc;
	}

	/**
	 * Getter method for {@link #approveDate}.
	 *
	 * @return {@link #approveDate}
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getApproveDate() {
		return approveDate;
	}

	/**
	 * Setter method for {@link #approveDate}.
	 *
	 * @param approveDate
	 *            Set for {@link #approveDate}
	 */
	public void setApproveDate(Date approveDate) {
		this.approveDate = approveDate;
	}

	/**
	 * Getter method for {@link #status}.
	 *
	 * @return {@link #status}
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Setter method for {@link #status}.
	 *
	 * @param status
	 *            Set for {@link #status}
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Getter method for {@link #team}.
	 *
	 * @return {@link #team}
	 */
	public String getTeam() {
		return team;
	}

	/**
	 * Setter method for {@link #team}.
	 *
	 * @param team
	 *            Set for {@link #team}
	 */
	public void setTeam(String team) {
		this.team = team;
	}

	/**
	 * Getter method for {@link #printOper}.
	 *
	 * @return {@link #printOper}
	 */
	public String getPrintOper() {
		return printOper;
	}

	/**
	 * Setter method for {@link #printOper}.
	 *
	 * @param printOper
	 *            Set for {@link #printOper}
	 */
	public void setPrintOper(String printOper) {
		this.printOper = printOper;
	}

	/**
	 * Getter method for {@link #printDate}.
	 *
	 * @return {@link #printDate}
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getPrintDate() {
		return printDate;
	}

	/**
	 * Setter method for {@link #printDate}.
	 *
	 * @param printDate
	 *            Set for {@link #printDate}
	 */
	public void setPrintDate(Date printDate) {
		this.printDate = printDate;
	}

	/**
	 * Getter method for {@link #printServer}.
	 *
	 * @return {@link #printServer}
	 */
	public String getPrintServer() {
		return printServer;
	}

	/**
	 * Setter method for {@link #printServer}.
	 *
	 * @param printServer
	 *            Set for {@link #printServer}
	 */
	public void setPrintServer(String printServer) {
		this.printServer = printServer;
	}

	/**
	 * Getter method for {@link #printNo}.
	 *
	 * @return {@link #printNo}
	 */
	public String getPrintNo() {
		return printNo;
	}

	/**
	 * Setter method for {@link #printNo}.
	 *
	 * @param printNo
	 *            Set for {@link #printNo}
	 */
	public void setPrintNo(String printNo) {
		this.printNo = printNo;
	}

	/**
	 * Getter method for {@link #type}.
	 *
	 * @return {@link #type}
	 */
	public String getType() {
		return type;
	}

	/**
	 * Setter method for {@link #type}.
	 *
	 * @param type
	 *            Set for {@link #type}
	 */
	public void setType(String type) {
		// type is never filled by setPrintingData. It has a value only if a caller sets it.
		this.type = type;
	}

	/**
	 * Getter method for {@link #approveDateDisplay}.
	 *
	 * @return {@link #approveDateDisplay}
	 */
	public String getApproveDateDisplay() {
		return approveDateDisplay;
	}

	/**
	 * Setter method for {@link #approveDateDisplay}.
	 *
	 * @param approveDateDisplay
	 *            Set for {@link #approveDateDisplay}
	 */
	public void setApproveDateDisplay(String approveDateDisplay) {
		this.approveDateDisplay = approveDateDisplay;
	}

	/**
	 * Getter method for {@link #printDateDisplay}.
	 *
	 * @return {@link #printDateDisplay}
	 */
	public String getPrintDateDisplay() {
		return printDateDisplay;
	}

	/**
	 * Setter method for {@link #printDateDisplay}.
	 *
	 * @param printDateDisplay
	 *            Set for {@link #printDateDisplay}
	 */
	public void setPrintDateDisplay(String printDateDisplay) {
		this.printDateDisplay = printDateDisplay;
	}

	/**
	 * Getter method for {@link #selectFlag}.
	 *
	 * @return {@link #selectFlag}
	 */
	public BigDecimal getSelectFlag() {
		return selectFlag;
	}

	/**
	 * Setter method for {@link #selectFlag}.
	 *
	 * @param selectFlag
	 *            Set for {@link #selectFlag}
	 */
	public void setSelectFlag(BigDecimal selectFlag) {
		// selectFlag is not read from the ResultSet. It starts as null and holds whatever a caller
		// stores here.
		this.selectFlag = selectFlag;
	}

	/**
	 * Getter method for {@link #docType}.
	 *
	 * @return {@link #docType}
	 */
	public String getDocType() {
		return docType;
	}

	/**
	 * Setter method for {@link #docType}.
	 *
	 * @param docType
	 *            Set for {@link #docType}
	 */
	public void setDocType(String docType) {
		this.docType = docType;
	}

}
