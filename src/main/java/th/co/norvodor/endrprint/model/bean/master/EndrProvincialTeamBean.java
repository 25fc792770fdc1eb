/*
 * Maps one row of ENDR_PROVINCIAL_TEAM, assigning a team to a province. Both sides are plain
 * values, with no relation mapping.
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
 * Maps a team (MST_TEAM_TAB.TEAM) to its province.
 */
@JsonAutoDetect
@Entity
@Table(name = "ENDR_PROVINCIAL_TEAM")
public class EndrProvincialTeamBean implements Serializable {
	/**
	 * Surrogate key with no generator declared, so it is assigned by the caller.
	 */
	@Id
	@Column(name = "ID")
	private BigDecimal id;
	@Column(name = "PROVINCIAL_ID")
	private BigDecimal provincialId;
	/**
	 * Text, of the same type as MstTeamTabBean's key. provincialId is numeric like
	 * EndrProvincialBean's key.
	 */
	@Column(name = "TEAM")
	private String team;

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

	public void setTeam(String team) {
		this.team = team;
	}

	public String getTeam() {
		return team;
	}

}
