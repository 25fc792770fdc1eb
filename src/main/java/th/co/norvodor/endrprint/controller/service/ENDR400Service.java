/*
 * Maintains mappings between provinces and print servers. insertEndrProvincialPrint refuses a pair
 * that already exists; otherwise it stores the pair with a new id and returns the refreshed list.
 * deleteEndrProvincialPrint removes a mapping and returns the refreshed list. Both return [status,
 * list], and the list stays null whenever the status is an error.
 */
package th.co.norvodor.endrprint.controller.service;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

import th.co.norvodor.endrprint.controller.AbstractMasterController;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrProvincialPrintForm;
import th.co.norvodor.endrprint.model.bean.master.EndrProvincialPrintBean;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;

public class ENDR400Service extends AbstractMasterController {
	private Logger log = Logger.getLogger(ENDR400Service.class);
	
	public Object[] insertEndrProvincialPrint(BigDecimal provincialId, BigDecimal serverId) {
		Object[] obj = new Object[2];
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Save successful");
		obj[0] = msgErrorForm;
		
		try {
			// Every mapping is read, both to check for a duplicate and to find the highest id.
			List<EndrProvincialPrintForm> endrProvincialPrintList = commonService.searchEndrProvincialPrintByPkg(null, null, null);
			
			boolean found = false;
			// Starts at 1, so the first id given is at least 2. For example, ids 1, 3, 2 give 4,
			// and an empty table gives 2.
			BigDecimal maxId = BigDecimal.ONE;
			for (EndrProvincialPrintForm endrProvincialPrint : endrProvincialPrintList) {
				if (maxId.compareTo(endrProvincialPrint.getId()) < 0) {
					maxId = endrProvincialPrint.getId();
				}
				// A pair matches only when provincialId and serverId are both equal under
				// BigDecimal.equals, which also compares scale, so 1 and 1.0 differ.
				if (endrProvincialPrint.getProvincialId().equals(provincialId) &&
						endrProvincialPrint.getServerId().equals(serverId)) {
					found = true;
					// Stopping here leaves maxId partly computed, but a duplicate returns before
					// maxId is used.
					break;
				}
			}
			
			if (found) {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Duplicate Data");
				obj[0] = msgErrorForm;
				return obj;
			}
			
			String userId = SessionUtil.getUserLoginForm().getUserId();
			Date now = new Date();

			// The id is one above the highest id seen, so gaps in the ids are not reused.
			BigDecimal nextID = maxId.add(BigDecimal.ONE);
			
			EndrProvincialPrintBean saveBean = new EndrProvincialPrintBean();
			saveBean.setId(nextID);
			saveBean.setProvincialId(provincialId);
			saveBean.setServerId(serverId);
			saveBean.setCreatedBy(userId);
			saveBean.setCreatedDate(now);
			saveBean.setUpdatedBy(userId);
			saveBean.setUpdatedDate(now);
			
			boolean saved = commonService.insertEndrProvincialPrint(saveBean);
			if (saved) {
				obj[1] = commonService.searchEndrProvincialPrintByPkg(null, null, null);
			} else {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("Save error!!!");
			}
		}
		catch (Exception e) {
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc("Data not found ,Invalid team");
			log.error(e.toString(),e);
		}
		obj[0]=msgErrorForm;
		return obj;
	}
	
	public Object[] deleteEndrProvincialPrint(EndrProvincialPrintBean endrProvincialPrintBean) {
		Object[] obj = new Object[2];
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("delete successful");
		obj[0] = msgErrorForm;
		
		try {
			// On a false result the status is an error and slot 1 stays null.
			boolean deleted = commonService.deleteEndrProvincialPrint(endrProvincialPrintBean);
			if (!deleted) {
				msgErrorForm.setErrorFlag(TextContent.errorFlagER);
				msgErrorForm.setErrorDesc("delete failure");
				obj[0] = msgErrorForm;
				return obj;
			}
			// The list is read again after the delete so the caller gets the current rows.
			obj[1] = commonService.searchEndrProvincialPrintByPkg(null, null, null);
		}
		catch (Exception e) {
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			// The exception text is added to the status message, as well as to the log.
			msgErrorForm.setErrorDesc("delete failure " + e.toString());
			log.error(e.toString(),e);
		}
		obj[0]=msgErrorForm;
		return obj;
	}
}
