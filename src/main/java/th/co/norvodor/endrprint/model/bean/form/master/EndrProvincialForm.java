/*
 * Maps a provincial row's id, abbreviation and description onto the inherited bean and adds one
 * free-standing string field.
 */
package th.co.norvodor.endrprint.model.bean.form.master;

import java.sql.ResultSet;
import java.sql.SQLException;

import th.co.norvodor.endrprint.model.bean.master.EndrProvincialBean;

public class EndrProvincialForm extends EndrProvincialBean {
	/**
	 * setProvincialData never sets this; only its own setter does.
	 */
	private String isProvincial;
	
	/**
	 * A missing column throws SQLException to the caller.
	 */
	public void setProvincialData(ResultSet rs) throws SQLException{
		setProvincialId(rs.getBigDecimal("provincial_id"));
		setProvincialAbbr(rs.getString("provincial_abbr"));
		setProvincialDesc(rs.getString("provincial_desc"));		
	}

	public String getIsProvincial() {
		return isProvincial;
	}

	public void setIsProvincial(String isProvincial) {
		this.isProvincial = isProvincial;
	}
	
}
