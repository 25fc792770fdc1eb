/*
 * Maps one row of the workflow server's WFTASK table as a plain JPA and Jackson bean. Its fields
 * match the filters in Endr900RequestForm, and the two dates are written to JSON through
 * JsonDateSerializer.
 */
package th.co.norvodor.endrprint.model.bean.master;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.annotate.JsonSerialize;

import th.co.norvodor.endrprint.util.JsonDateSerializer;

/**
 * One task of the workflow server's task table.
 */
@JsonAutoDetect
@Entity
@Table(name = "WFTASK")
public class WftaskBean implements Serializable {
	/**
	 * TASKID is text. EndrTmpDataPrintBean's TASK_ID holds the same kind of value.
	 */
	@Id
	@Column(name = "TASKID")
	private String taskid;
	@Column(name = "PROCESSID")
	private String processid;
	/**
	 * The two dates are the values that Endr900RequestForm's From and To bounds apply to.
	 */
	@Column(name = "CREATEDDATE")
	private Date createddate;
	@Column(name = "ENDDATE")
	private Date enddate;
	@Column(name = "OUTCOME")
	private String outcome;
	@Column(name = "OWNERGROUP")
	private String ownergroup;
	/**
	 * Generic text attribute columns of the task table, mapped by number.
	 */
	@Column(name = "TEXTATTRIBUTE3")
	private String textattribute3;
	@Column(name = "TEXTATTRIBUTE7")
	private String textattribute7;
	@Column(name = "TEXTATTRIBUTE9")
	private String textattribute9;
	@Column(name = "ACQUIREDBY")
	private String acquiredby;

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	public String getTaskid() {
		return taskid;
	}

	public void setProcessid(String processid) {
		this.processid = processid;
	}

	public String getProcessid() {
		return processid;
	}

	public void setCreateddate(Date createddate) {
		this.createddate = createddate;
	}

	/**
	 * Only the getters are annotated, so the format applies to JSON output.
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getCreateddate() {
		return createddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getEnddate() {
		return enddate;
	}

	public void setOutcome(String outcome) {
		this.outcome = outcome;
	}

	public String getOutcome() {
		return outcome;
	}

	public void setOwnergroup(String ownergroup) {
		this.ownergroup = ownergroup;
	}

	public String getOwnergroup() {
		return ownergroup;
	}

	public void setTextattribute3(String textattribute3) {
		this.textattribute3 = textattribute3;
	}

	public String getTextattribute3() {
		return textattribute3;
	}

	public void setTextattribute7(String textattribute7) {
		this.textattribute7 = textattribute7;
	}

	public String getTextattribute7() {
		return textattribute7;
	}

	public void setTextattribute9(String textattribute9) {
		this.textattribute9 = textattribute9;
	}

	public String getTextattribute9() {
		return textattribute9;
	}

	public void setAcquiredby(String acquiredby) {
		this.acquiredby = acquiredby;
	}

	public String getAcquiredby() {
		return acquiredby;
	}

}
