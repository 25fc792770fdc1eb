/*
 * Maps one row of ENDR_PROVINCIAL: a numeric province id with its description and abbreviation, as
 * plain fields with no logic.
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
 * One province.
 */
@JsonAutoDetect
@Entity
@Table(name = "ENDR_PROVINCIAL")
public class EndrProvincialBean implements Serializable {
	/**
	 * No generator is declared, so the caller assigns the id. EndrProvincialPrintBean and
	 * EndrProvincialTeamBean store this value in their provincialId fields.
	 */
	@Id
	@Column(name = "PROVINCIAL_ID")
	private BigDecimal provincialId;
	@Column(name = "PROVINCIAL_DESC")
	private String provincialDesc;
	@Column(name = "PROVINCIAL_ABBR")
	private String provincialAbbr;

	public void setProvincialId(BigDecimal provincialId) {
		this.provincialId = provincialId;
	}

	public BigDecimal getProvincialId() {
		return provincialId;
	}

	public void setProvincialDesc(String provincialDesc) {
		this.provincialDesc = provincialDesc;
	}

	public String getProvincialDesc() {
		return provincialDesc;
	}

	public void setProvincialAbbr(String provincialAbbr) {
		this.provincialAbbr = provincialAbbr;
	}

	public String getProvincialAbbr() {
		return provincialAbbr;
	}

}
