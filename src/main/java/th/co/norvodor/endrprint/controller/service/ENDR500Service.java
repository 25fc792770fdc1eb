/*
 * Saves or deletes one operator row for the operator maintenance screen and reports the result as
 * a MsgErrorForm rather than throwing. saveOperIdTab starts from an OK status and overwrites it
 * only when the inherited commonService call returns false or throws.
 */
package th.co.norvodor.endrprint.controller.service;

import org.apache.log4j.Logger;

import th.co.norvodor.endrprint.controller.AbstractMasterController;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.master.MstOperidTabBean;
import th.co.norvodor.endrprint.util.TextContent;

public class ENDR500Service extends AbstractMasterController {
	/**
	 * Logs only exceptions caught in saveOperIdTab, with their stack trace.
	 */
	private Logger log = Logger.getLogger(ENDR500Service.class);

	/**
	 * saveFlag "D" deletes the operator row; any other value inserts it or updates the row with
	 * the same OPERID.
	 */
	public MsgErrorForm saveOperIdTab(MstOperidTabBean mstOperidTabBean, String saveFlag) {
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setDataDefaultOk();
		try {
			// "D".equals is null-safe, so a null saveFlag takes the insert-or-update branch.
			if ("D".equals(saveFlag)) {
				if (!commonService.deleteEndrOperidTab(mstOperidTabBean)) {
					msgErrorForm.setErrorFlag(TextContent.errorFlagER);
					msgErrorForm.setErrorDesc("delete failure");
				}
			} else if (!commonService.insertEndrOperidTab(mstOperidTabBean)) {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Save error!!!");
			}
		} catch (Exception e) {
			// Exceptions are caught, so the caller receives a form rather than an exception.
			msgErrorForm.setDataErrorException(e);
			log.error(e.toString(), e);
		}
		return msgErrorForm;
	}
}
