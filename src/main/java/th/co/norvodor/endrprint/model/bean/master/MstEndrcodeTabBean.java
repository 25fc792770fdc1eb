/*
 * Maps one row of MST_ENDRCODE_TAB: an endorsement code with its description, the job it is
 * printed under, and a numeric priority. Plain JPA and Jackson bean with no logic.
 */
package th.co.norvodor.endrprint.model.bean.master;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * One endorsement code. JOB_CODE names the print job, and so the .dat file, its documents go to.
 */
@JsonAutoDetect
@Entity
@Table(name = "MST_ENDRCODE_TAB")
public class MstEndrcodeTabBean implements Serializable {
	/**
	 * String key. No generator is declared, so the code itself is the identity.
	 */
	@Id
	@Column(name = "ENDR_CODE")
	private String endrCode;
	@Column(name = "ENDR_DESC")
	private String endrDesc;
	/**
	 * JOB_CODE and JOB_DESC describe the job rather than the code, so several codes may share one
	 * job.
	 */
	@Column(name = "JOB_CODE")
	private String jobCode;
	@Column(name = "JOB_DESC")
	private String jobDesc;
	/**
	 * Free text flag, kept as a String with no default.
	 */
	@Column(name = "FLAG")
	private String flag;
	/**
	 * BigDecimal, so a null priority is possible and must be handled by any code that sorts on it.
	 */
	@Column(name = "PRIORITY")
	private BigDecimal priority;
	@Column(name = "SCAN_CODE")
	private String scanCode;

	public void setEndrCode(String endrCode) {
		this.endrCode = endrCode;
	}

	public String getEndrCode() {
		return endrCode;
	}

	public void setEndrDesc(String endrDesc) {
		this.endrDesc = endrDesc;
	}

	public String getEndrDesc() {
		return endrDesc;
	}

	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}

	public String getJobCode() {
		return jobCode;
	}

	public void setJobDesc(String jobDesc) {
		this.jobDesc = jobDesc;
	}

	public String getJobDesc() {
		return jobDesc;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFlag() {
		return flag;
	}

	public void setPriority(BigDecimal priority) {
		this.priority = priority;
	}

	public BigDecimal getPriority() {
		return priority;
	}

	public void setScanCode(String scanCode) {
		this.scanCode = scanCode;
	}

	public String getScanCode() {
		return scanCode;
	}

}
