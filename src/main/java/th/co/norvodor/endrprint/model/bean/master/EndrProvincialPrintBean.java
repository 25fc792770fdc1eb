/*
 * Maps one row of ENDR_PROVINCIAL_PRINT, pairing a province id with a print server id. Both are
 * held as plain BigDecimal values rather than JPA relations, so nothing in this bean checks that
 * the province or the server exists.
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
 * Maps a province to a print server. Unlike the other tables, the audit columns are named
 * CREATED_ and UPDATED_.
 */
@JsonAutoDetect
@Entity
@Table(name = "ENDR_PROVINCIAL_PRINT")
public class EndrProvincialPrintBean implements Serializable {
	/**
	 * Surrogate key with no generator declared, so the caller assigns it. No uniqueness is
	 * declared on provincialId or serverId here.
	 */
	@Id
	@Column(name = "ID")
	private BigDecimal id;
	/**
	 * Holds EndrProvincialBean's PROVINCIAL_ID value.
	 */
	@Column(name = "PROVINCIAL_ID")
	private BigDecimal provincialId;
	/**
	 * Holds EndrPrintServerBean's SERVER_ID value.
	 */
	@Column(name = "SERVER_ID")
	private BigDecimal serverId;
	/**
	 * Audit columns named CREATED_ and UPDATED_. The matching properties are createdBy and
	 * updatedBy, not createBy and updateBy, so code copying audit values between beans must use
	 * these names.
	 */
	@Column(name = "CREATED_BY")
	private String createdBy;
	@Column(name = "CREATED_DATE")
	private Date createdDate;
	@Column(name = "UPDATED_BY")
	private String updatedBy;
	@Column(name = "UPDATED_DATE")
	private Date updatedDate;

	public void setId(BigDecimal id) {
		this.id = id;
	}

	public BigDecimal getId() {
		return id;
	}

	public void setProvincialId(BigDecimal provincialId) {
		this.provincialId = provincialId;
	}

	public BigDecimal getProvincialId() {
		return provincialId;
	}

	public void setServerId(BigDecimal serverId) {
		this.serverId = serverId;
	}

	public BigDecimal getServerId() {
		return serverId;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * Serialized through JsonDateSerializer like the other beans' audit dates.
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getCreatedDate() {
		return createdDate;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedDate(Date updatedDate) {
		this.updatedDate = updatedDate;
	}

	@JsonSerialize(using = JsonDateSerializer.class)
	public Date getUpdatedDate() {
		return updatedDate;
	}

}
