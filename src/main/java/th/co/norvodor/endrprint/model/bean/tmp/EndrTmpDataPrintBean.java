/*
 * Maps one row of ENDR_TMP_DATA_PRINT, a staged document waiting to be printed or rejected. It
 * links a task, a user and a print server by plain values. Two fields carry @Id, so a row is
 * identified by the process id and the task id together.
 */
package th.co.norvodor.endrprint.model.bean.tmp;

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
 * A document staged for printing or rejecting. One print saves several rows under one
 * PROCESS_ID, so the key is the process id with the task id.
 */
@JsonAutoDetect
@Entity
@Table(name = "ENDR_TMP_DATA_PRINT")
public class EndrTmpDataPrintBean implements Serializable {
	/**
	 * Shared by every row that one print saves, so it cannot identify a row alone.
	 */
	@Id
	@Column(name = "PROCESS_ID")
	private String processId;
	/**
	 * The second half of the key. The same task may appear under different process ids.
	 */
	@Id
	@Column(name = "TASK_ID")
	private String taskId;
	/**
	 * Text, of the same type as EndrUserLoginBean's USER_ID key.
	 */
	@Column(name = "USER_ID")
	private String userId;
	/**
	 * Holds EndrPrintServerBean's SERVER_ID as a plain number, with no relation mapping.
	 */
	@Column(name = "SERVER_ID")
	private BigDecimal serverId;
	/**
	 * Audit columns, never filled by the bean itself.
	 */
	@Column(name = "CREATE_BY")
	private String createBy;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "UPDATE_BY")
	private String updateBy;
	@Column(name = "UPDATE_DATE")
	private Date updateDate;

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getProcessId() {
		return processId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setServerId(BigDecimal serverId) {
		this.serverId = serverId;
	}

	public BigDecimal getServerId() {
		return serverId;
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
	 * Both audit dates are formatted by JsonDateSerializer when the bean is written as JSON.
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

	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getUpdateDate() {
		return updateDate;
	}

}
