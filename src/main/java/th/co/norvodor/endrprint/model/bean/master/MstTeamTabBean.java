/*
 * Maps one row of MST_TEAM_TAB: a team code, its workflow team name, an active flag and a
 * description.
 */
package th.co.norvodor.endrprint.model.bean.master;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * One team. FLAG "Y" marks an active team.
 */
@JsonAutoDetect
@Entity
@Table(name = "MST_TEAM_TAB")
public class MstTeamTabBean implements Serializable {
	/**
	 * String key. EndrProvincialTeamBean stores this value in its TEAM column.
	 */
	@Id
	@Column(name = "TEAM")
	private String team;
	/**
	 * A second team name kept next to TEAM. The bean does not translate between the two.
	 */
	@Column(name = "BPM_TEAM")
	private String bpmTeam;
	@Column(name = "FLAG")
	private String flag;
	@Column(name = "DESCRIPTION")
	private String description;

	public void setTeam(String team) {
		this.team = team;
	}

	public String getTeam() {
		return team;
	}

	public void setBpmTeam(String bpmTeam) {
		this.bpmTeam = bpmTeam;
	}

	public String getBpmTeam() {
		return bpmTeam;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFlag() {
		return flag;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

}
