/*
 * JPA entity for one row of the MST_OPERID_TAB table. Each field is bound by @Column to the column
 * of the same name and has a plain getter and setter. @JsonAutoDetect lets Jackson write or read
 * the same object as JSON, and Serializable lets it be stored or passed between tiers. The setters
 * store whatever they are given, null included, with no checks or trimming, so any rule on these
 * values must be kept by the callers or the database.
 */
package th.co.norvodor.endrprint.model.bean.master;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
@Entity
@Table(name = "MST_OPERID_TAB")
public class MstOperidTabBean implements Serializable {

	/**
	 * OPERID is the primary key, so a lookup by primary key matches on this value, and two beans
	 * with the same operid stand for the same row.
	 */
	@Id
	@Column(name = "OPERID")
	private String operid;

	@Column(name = "USERID")
	private String userid;

	@Column(name = "IDENTIFIELD")
	private String identifield;

	@Column(name = "OPER_NAME")
	private String operName;

	@Column(name = "LICIENSE_NAME")
	private String licienseName;

	@Column(name = "DEPCODE")
	private String depcode;

	@Column(name = "DEPARTMENT")
	private String department;

	@Column(name = "TEAM")
	private String team;

	@Column(name = "FLAG")
	private String flag;

	@Column(name = "OPERID_REF")
	private String operidRef;

	public void setOperid(String operid) {
		this.operid = operid;
	}

	public String getOperid() {
		return operid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserid() {
		return userid;
	}

	public void setIdentifield(String identifield) {
		this.identifield = identifield;
	}

	public String getIdentifield() {
		return identifield;
	}

	public void setOperName(String operName) {
		this.operName = operName;
	}

	public String getOperName() {
		return operName;
	}

	public void setLicienseName(String licienseName) {
		this.licienseName = licienseName;
	}

	public String getLicienseName() {
		return licienseName;
	}

	public void setDepcode(String depcode) {
		this.depcode = depcode;
	}

	public String getDepcode() {
		return depcode;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDepartment() {
		return department;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public String getTeam() {
		return team;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFlag() {
		return flag;
	}

	public void setOperidRef(String operidRef) {
		this.operidRef = operidRef;
	}

	public String getOperidRef() {
		return operidRef;
	}
}
