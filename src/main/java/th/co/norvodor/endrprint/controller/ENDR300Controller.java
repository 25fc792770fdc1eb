/*
 * Serves the print server master screen through three POST endpoints, each answering with an
 * Object array whose first element is the status form. loadData returns the login user list when
 * the session has a user id. schData turns the JSON search form into an EndrPrintServerForm and
 * searches through commonService. The save endpoint hands the parsed form to the inherited
 * insertOrUpdateData.
 */
package th.co.norvodor.endrprint.controller;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

import th.co.norvodor.endrprint.controller.service.ENDR300Service;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrPrintServerForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrUserLoginForm;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

/**
 * Controller สำหรับ Server 
 * 
 */
@Controller
public class ENDR300Controller extends ENDR300Service{
	
	static Logger log = Logger.getLogger(ENDR300Controller.class);
	
	/**
	 * metrod loadData สำหรับ Initial ค่า และ โหลดข้อมูล เริ่มต้น
	 */
	@RequestMapping(value="/json/ENDR300LoadData", method = RequestMethod.POST)
	public @ResponseBody Object[] loadData(HttpServletRequest request) {
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<EndrUserLoginForm> lst = new ArrayList<EndrUserLoginForm>();
		try{
			String userId=SessionUtil.getUserLoginForm().getUserId();
			if (VSMUtil.isNotEmpty(userId)) {
				// All four criteria are passed as null, so nothing from the request narrows the
				// user list.
				lst= commonService.searchLstUserLoginBeanFormPkg(null, null, null, null);
			} else {
				errorForm.setErrorFlag(TextContent.errorFlagER);
				errorForm.setErrorDesc("out of session");
			}	
		}catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		} 
		// Without a session user id the response still has two elements, the error form and an
		// empty list.
		return new Object[] {errorForm,lst};
	}
	
	/** 
	 * metrod schData สำหรับค้น ข้อมูล
	 */
	@RequestMapping(value="/json/ENDR300SchData", method = RequestMethod.POST)
	public @ResponseBody Object[] schData(HttpServletRequest request) {
		MsgErrorForm errorForm =new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<EndrPrintServerForm> lstEndrPrintServer = new ArrayList<EndrPrintServerForm>();
		try{
			String schFormParam = request.getParameter("schFormParam");
			EndrPrintServerForm schForm = gsonData.fromJson(schFormParam, EndrPrintServerForm.class);
			lstEndrPrintServer= commonService.searchEndrPrintServerFormPkg(schForm);
		}catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		} 
		return new Object[] {errorForm,lstEndrPrintServer};
	}
	
	/** 
	 * metrod doSaveData สำหรับAdd row Edit row ,บันทึก 
	 */
	@RequestMapping(value="/json/ENDR300doSaveData", method = RequestMethod.POST)
	public @ResponseBody Object[] ENDR300doInsertData(HttpServletRequest request) {
		// Two slots let the catch put the error form in slot 0; slot 1 stays null on failure.
		Object[] obj = new Object[2];
		MsgErrorForm errorForm =new MsgErrorForm();
		errorForm.setDataDefaultOk();
		
		String saveFormParam = request.getParameter("saveFormParam");
		// Parsing runs before the try, so an exception here leaves the method instead of becoming
		// an error form.
		EndrPrintServerForm saveForm= gsonData.fromJson(saveFormParam, EndrPrintServerForm.class);
		try{
			// On success the array from insertOrUpdateData is returned as is, and the local
			// errorForm is not used.
			obj= insertOrUpdateData(saveForm);
		}catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
			obj[0] = errorForm;
		} 
		return obj;
	}
}
