package th.co.norvodor.endrprint.model.bean.form;

import java.io.Serializable;
import java.math.BigDecimal;

import th.co.norvodor.endrprint.util.TextContent;

/**
 * Status sent to the screens as the first element of each answer: errorFlag 0 is OK, 1 is an
 * error described by errorDesc.
 */
public class MsgErrorForm implements Serializable {

	private BigDecimal errorFlag;
	private String errorDesc;

	public void setDataDefaultOk() {
		setErrorFlag(TextContent.errorFlagOK);
		setErrorDesc("");
	}

	/**
	 * The description is the first line of the stack trace: the exception's class and message.
	 */
	public void setDataErrorException(Exception e) {
		setErrorFlag(TextContent.errorFlagER);
		setErrorDesc(TextContent.getErrorMsg(e));
	}

	public BigDecimal getErrorFlag() {
		return errorFlag;
	}

	public void setErrorFlag(BigDecimal errorFlag) {
		this.errorFlag = errorFlag;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

}
