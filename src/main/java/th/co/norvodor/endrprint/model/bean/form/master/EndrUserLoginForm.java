/*
 * Extends the login bean with four string fields: a login flag, the client IP, an error message
 * and a department code. Each has a plain getter and setter with no checks.
 */
package th.co.norvodor.endrprint.model.bean.form.master;

import th.co.norvodor.endrprint.model.bean.master.EndrUserLoginBean;

public class EndrUserLoginForm extends EndrUserLoginBean {

	private String flagLogin;
	private String ipClient;
	private String errorMsg;
	private String depcode;

	public String getFlagLogin() {
		return flagLogin;
	}

	public void setFlagLogin(String flagLogin) {
		this.flagLogin = flagLogin;
	}

	public String getIpClient() {
		return ipClient;
	}

	public void setIpClient(String ipClient) {
		this.ipClient = ipClient;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getDepcode() {
		return depcode;
	}

	public void setDepcode(String depcode) {
		this.depcode = depcode;
	}

}
