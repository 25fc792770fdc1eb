package th.co.norvodor.endrprint.model.bean.form.master;

import th.co.norvodor.endrprint.model.bean.master.MstOperidTabBean;

/**
 * Adds the directory's display name to the operator row. firstName has no column mapping.
 */
public class MstOperidTabForm extends MstOperidTabBean {

	private String firstName;

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

}
