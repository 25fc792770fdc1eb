package th.co.norvodor.endrprint.model.bean.form.master;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A print server as the print screens list it. serverId is kept as text; the screens send it back
 * as the chosen printer.
 */
public class PrinterForm implements Serializable {

	private String serverId;
	private String serverName;
	private String printerName;

	/**
	 * Reads the current row; the cursor must already be on it.
	 */
	public void setPrinterData(ResultSet rs) throws SQLException {
		setServerId(rs.getString("server_id"));
		setServerName(rs.getString("server_name"));
		setPrinterName(rs.getString("printer_name"));
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}

}
