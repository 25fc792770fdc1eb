package th.co.norvodor.endrprint.controller;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

import th.co.norvodor.endrprint.controller.service.ENDR500Service;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrOperidTabForm;
import th.co.norvodor.endrprint.model.bean.master.MstOperidTabBean;
import th.co.norvodor.endrprint.util.SessionUtil;

@Controller
public class ENDR500Controller extends ENDR500Service {
	static Logger log = Logger.getLogger(ENDR500Controller.class);

	@RequestMapping(value = "/json/ENDR500LoadData", method = { RequestMethod.POST })
	@ResponseBody()
	public Object[] loadData(HttpServletRequest request) {
		// Declare variable object to return
		Object[] obj = new Object[4];
		// Declare message object
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();

		try {
			// fails when there is no logged-in user in the session
			SessionUtil.getUserLoginForm().getUserId();

			obj[0] = errorForm;
		} catch (Exception ex) {
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(), ex);
			obj[0] = errorForm;
		}
		return obj;
	}

	@RequestMapping(value = "/json/ENDR500SchData", method = { RequestMethod.POST })
	@ResponseBody()
	// Search Data
	public Object[] schData(HttpServletRequest request) { // Field variable
															// Declare --> Pass
															// to UI
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<EndrOperidTabForm> endrOperidTabList = new ArrayList<EndrOperidTabForm>(); // add Form

		try {
			// get param on screen
			String schFormParam = request.getParameter("schFormParam");

			// covert (String to Object Form)
			EndrOperidTabForm schForm = gsonData.fromJson(schFormParam, EndrOperidTabForm.class);

			// call data

			endrOperidTabList = commonService.searchMstOperidTabBeanByBean(schForm);

		} catch (Exception ex) {
			// set connect error
			errorForm.setDataErrorException(ex);
			// print error to log
			log.error(ex.toString(), ex);
		}

		// return response
		return new Object[] { errorForm, endrOperidTabList };
	}

	@RequestMapping(value = "/json/ENDR500SaveData", method = { RequestMethod.POST })
	@ResponseBody()
	public Object[] saveData(HttpServletRequest request) {

		// Declare message object
		MsgErrorForm msgErrorForm = new MsgErrorForm();

		// set default ok
		msgErrorForm.setDataDefaultOk();

		// Field variable Declare --> Pass to UI
		List<EndrOperidTabForm> endrOperidTabList = new ArrayList<EndrOperidTabForm>(); // add Form

		try {
			// get param on screen
			String saveFormParams = request.getParameter("saveFormParams");
			String saveFlag = request.getParameter("saveFlag");

			// get Object Form Bean
			MstOperidTabBean saveForm = gsonData.fromJson(saveFormParams, MstOperidTabBean.class);

			// call save Service at Service Class (superClass)
			msgErrorForm = saveOperIdTab(saveForm, saveFlag);

		} catch (Exception ex) {
			// set connect error
			msgErrorForm.setDataErrorException(ex);
			// print error to log
			log.error(ex.toString(), ex);
		}

		// return response
		return new Object[] { msgErrorForm, endrOperidTabList };
	}
}
