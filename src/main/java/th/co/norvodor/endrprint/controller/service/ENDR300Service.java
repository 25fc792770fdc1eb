/*
 * Saves a print server record and returns the refreshed server list. A new record, one with no
 * serverId, gets an id one above that of the last row in the full list, and its create and update
 * fields are set to the session user and the current time. An existing record only has its update
 * fields refreshed before the same save call.
 */
package th.co.norvodor.endrprint.controller.service;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;

import th.co.norvodor.endrprint.controller.AbstractMasterController;
import th.co.norvodor.endrprint.controller.service.ftp.FTPUtil;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrPrintServerForm;
import th.co.norvodor.endrprint.model.bean.master.EndrPrintServerBean;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;

public class ENDR300Service extends AbstractMasterController {
	private Logger log = Logger.getLogger(ENDR300Service.class);
	
	FTPUtil ftpService = new FTPUtil();
	
	/**
	 * Returns [status, refreshed server list]. Slot 1 stays null when the form is null, and when the
	 * save returns false, which the status reports as "Save error!!!".
	 */
	public Object[] insertOrUpdateData(EndrPrintServerForm endrPrintServerForm) {
		Object[] obj = new Object[2];
		MsgErrorForm msgErrorForm = new MsgErrorForm();
		msgErrorForm.setErrorFlag(TextContent.errorFlagOK);
		msgErrorForm.setErrorDesc("Save successful");
		obj[0] = msgErrorForm;
		
		try {
			if (endrPrintServerForm != null) {
				EndrPrintServerBean saveBean = new EndrPrintServerBean();
				BeanUtils.copyProperties(endrPrintServerForm, saveBean);
				
				// The full list is read before saving only to derive the next id.
				List<EndrPrintServerBean> endrPrintServerList = commonService.searchEndrPrintServerByBean(new EndrPrintServerForm());
				String userId = SessionUtil.getUserLoginForm().getUserId();
				Date now = new Date();
				if (saveBean.getServerId() == null) {
					BigDecimal nextID = BigDecimal.ONE;
					if (endrPrintServerList.size() > 0) {
						// Takes the id of the last row in the order returned: a last id of 7 gives
						// 8, and an empty list gives 1.
						BigDecimal lastId = endrPrintServerList.get(endrPrintServerList.size()-1).getServerId();
						nextID = lastId.add(BigDecimal.ONE);
					}
					saveBean.setServerId(nextID);
					saveBean.setCreateDate(now);
					saveBean.setCreateBy(userId);
					saveBean.setUpdateDate(now);
					saveBean.setUpdateBy(userId);
				}
				else {
					saveBean.setUpdateDate(now);
					saveBean.setUpdateBy(userId);
				}
				// The same call stores both new and existing records.
				boolean saved = commonService.insertEndrPrintServer(saveBean);
				if (saved) {
					obj[1] = commonService.searchEndrPrintServerByBean(new EndrPrintServerForm());
				} else {
					msgErrorForm.setErrorFlag(TextContent.errorFlagER);
					msgErrorForm.setErrorDesc("Save error!!!");
				}
			}
		}
		catch (Exception e) {
			// Any exception, including a null from the session or the list, gives this fixed text
			// and leaves slot 1 null.
			msgErrorForm.setErrorFlag(TextContent.errorFlagER);
			msgErrorForm.setErrorDesc("Data not found ,Invalid team");
			log.error(e.toString(),e);
		}
		obj[0]=msgErrorForm;
		return obj;
	}
}
