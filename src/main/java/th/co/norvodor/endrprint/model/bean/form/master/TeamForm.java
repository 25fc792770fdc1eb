package th.co.norvodor.endrprint.model.bean.form.master;

import java.sql.ResultSet;
import java.sql.SQLException;

import th.co.norvodor.endrprint.model.bean.master.MstTeamTabBean;

/**
 * A team as the print screens list it.
 */
public class TeamForm extends MstTeamTabBean {

	/**
	 * Reads the current row; the cursor must already be on it.
	 */
	public void setTeamData(ResultSet rs) throws SQLException {
		setTeam(rs.getString("team"));
		setDescription(rs.getString("description"));
	}

}
