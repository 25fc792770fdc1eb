/*
 * Serves the screen that links provinces to print servers. loadData gathers the login users along
 * with the province and print server lists. schData lists existing links filtered by province id
 * and server id. The insert and delete endpoints hand one link to the inherited
 * insertEndrProvincialPrint and deleteEndrProvincialPrint. Request data arrives as JSON strings
 * parsed with gsonData, and each answer is an Object array whose first element is the status form.
 */
package th.co.norvodor.endrprint.controller;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

import th.co.norvodor.endrprint.controller.service.ENDR400Service;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrPrintServerForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrProvincialForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrProvincialPrintForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrUserLoginForm;
import th.co.norvodor.endrprint.model.bean.master.EndrPrintServerBean;
import th.co.norvodor.endrprint.model.bean.master.EndrProvincialBean;
import th.co.norvodor.endrprint.model.bean.master.EndrProvincialPrintBean;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

/**
 * Controller สำหรับ จังหวัด กับ Server
 * 
 */
@Controller
public class ENDR400Controller extends ENDR400Service{
	
	static Logger log = Logger.getLogger(ENDR400Controller.class);
	
	/**
	 * metrod loadData สำหรับ Initial ค่า และ โหลดข้อมูล เริ่มต้น
	 */
	@RequestMapping(value="/json/ENDR400LoadData", method = RequestMethod.POST)
	public @ResponseBody Object[] loadData(HttpServletRequest request) {
		// Slots are fixed: 0 status, 1 users, 2 provinces, 3 servers. If any search throws, only
		// slot 0 is filled and the other three are null, even for lists already loaded.
		Object[] obj = new Object[4];
		MsgErrorForm errorForm =new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<EndrUserLoginForm> lst = new ArrayList<EndrUserLoginForm>();
		List<EndrProvincialBean> endrProvincialList = new ArrayList<EndrProvincialBean>();
		List<EndrPrintServerBean> endrPrintServerList = new ArrayList<EndrPrintServerBean>();
		try{
			String userId=SessionUtil.getUserLoginForm().getUserId();
			if (VSMUtil.isNotEmpty(userId)) {
				lst= commonService.searchLstUserLoginBeanFormPkg(null, null, null, null);
			} else {
				errorForm.setErrorFlag(TextContent.errorFlagER);
				errorForm.setErrorDesc("out of session");
			}
			
			// This runs even after an out-of-session error, so that response still carries the
			// province and server lists next to the error flag. The empty forms supply no filter
			// values.
			endrProvincialList = commonService.searchEndrProvincialByBean(new EndrProvincialForm());
			endrPrintServerList = commonService.searchEndrPrintServerByBean(new EndrPrintServerForm());
			
			obj[0] = errorForm;
			obj[1] = lst;
			obj[2] = endrProvincialList;
			obj[3] = endrPrintServerList;
		}catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
			obj[0] = errorForm;
		} 
		return obj;
	}
	
	/** 
	 * metrod schData สำหรับค้น ข้อมูล
	 */
	@RequestMapping(value="/json/ENDR400SchData", method = RequestMethod.POST)
	public @ResponseBody Object[] schData(HttpServletRequest request) {
		MsgErrorForm errorForm =new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<EndrProvincialPrintForm> endrProvincialPrintList = new ArrayList<EndrProvincialPrintForm>();
		try{
			String schFormParam = request.getParameter("schFormParam");
			EndrProvincialPrintForm endrProvincialPrintForm = gsonData.fromJson(schFormParam, EndrProvincialPrintForm.class);
			
			// Only the province id and server id from the form are used; the third criterion is
			// null.
			endrProvincialPrintList= commonService.searchEndrProvincialPrintByPkg(endrProvincialPrintForm.getProvincialId(), endrProvincialPrintForm.getServerId(), null);
		}catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		} 
		return new Object[] {errorForm,endrProvincialPrintList};
	}
	
	/** 
	 * metrod InsertData สำหรับ Insert ข้อมูล
	 */
	@RequestMapping(value="/json/ENDR400InsertData", method = RequestMethod.POST)
	public @ResponseBody Object[] ENDR400InsertData(HttpServletRequest request) {
		// On failure only slot 0 gets the error form, and the other slots stay null.
		Object[] obj = new Object[4];
		MsgErrorForm errorForm =new MsgErrorForm();
		errorForm.setDataDefaultOk();
		
		String insertFormParam = request.getParameter("insertFormParam");
		// Parsed before the try, so bad JSON leaves the method instead of becoming an error form.
		EndrProvincialPrintForm insertForm= gsonData.fromJson(insertFormParam, EndrProvincialPrintForm.class);
		try{
			// Only the two ids reach the service; other fields of the posted form are ignored.
			obj= insertEndrProvincialPrint(insertForm.getProvincialId(),insertForm.getServerId());
		}catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
			obj[0] = errorForm;
		} 
		return obj;
	}
	
	/** 
	 * metrod DeleteData สำหรับ Delete ข้อมูล
	 */
	@RequestMapping(value="/json/ENDR400DeleteData", method = RequestMethod.POST)
	public @ResponseBody Object[] ENDR400DeleteData(HttpServletRequest request) {
		// Two slots, so on failure the result is the error form followed by null.
		Object[] obj = new Object[2];
		MsgErrorForm errorForm =new MsgErrorForm();
		errorForm.setDataDefaultOk();
		
		String deleteFormParam = request.getParameter("deleteFormParam");
		EndrProvincialPrintForm deleteForm= gsonData.fromJson(deleteFormParam, EndrProvincialPrintForm.class);
		
		EndrProvincialPrintBean bean = new EndrProvincialPrintBean();
		// Properties with matching names are copied from the parsed form to the bean; this also
		// runs outside the try.
		BeanUtils.copyProperties(deleteForm, bean);
		try{
			obj= deleteEndrProvincialPrint(bean);
		}catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
			obj[0] = errorForm;
		} 
		return obj;
	}
}
