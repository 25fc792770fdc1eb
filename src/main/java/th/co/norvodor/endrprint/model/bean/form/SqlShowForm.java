package th.co.norvodor.endrprint.model.bean.form;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the SQL console's result, its values as text in column order.
 */
public class SqlShowForm implements Serializable {

	private List<String> dataRow;

	public List<String> getDataRow() {
		return dataRow;
	}

	public void setDataRow(List<String> dataRow) {
		this.dataRow = dataRow;
	}

}
