package th.co.norvodor.endrprint.controller;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

import th.co.norvodor.endrprint.controller.service.ENDR002Service;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.form.data.PrintingDataForm;
import th.co.norvodor.endrprint.model.bean.form.master.PrinterForm;
import th.co.norvodor.endrprint.model.bean.form.master.TeamForm;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.VSMUtil;

/**
 * Controller Service การ Re - Printing 
 * 
 */
@Controller
public class ENDR002Controller extends ENDR002Service{
	
	static Logger log = Logger.getLogger(ENDR002Controller.class);
	
	
	/**
	 * metrod loadData สำหรับโหลดข้อมูล เริ่มต้น
	 */
	@RequestMapping(value="/json/ENDR002LoadData", method = RequestMethod.POST)
	public @ResponseBody Object[] loadData(HttpServletRequest request) {
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<TeamForm> teamLst = new ArrayList<TeamForm>();
		List<PrinterForm> printerLst = new ArrayList<PrinterForm>();
		try{
			String userId=SessionUtil.getUserLoginForm().getUserId();
			if (VSMUtil.isNotEmpty(userId)) {
				teamLst= commonService.searchTeamFormPkg(userId);
				printerLst= commonService.searchPrinterFormPkg(userId);
			} else {
				errorForm.setErrorFlag(getBigDecimal("1"));
				errorForm.setErrorDesc("out of session");
				teamLst= new ArrayList<TeamForm>();
				printerLst= new ArrayList<PrinterForm>();
			}	
		}catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		} 
		return new Object[] {errorForm,teamLst,printerLst};
	}
	

	/** 
	 * metrod schData สำหรับค้น ข้อมูล
	 */
	@RequestMapping(value="/json/ENDR002SchData", method = RequestMethod.POST)
	public @ResponseBody Object[] schData(HttpServletRequest request) {
		MsgErrorForm errorForm =new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<PrintingDataForm> lstPrintingData = new ArrayList<PrintingDataForm>();
		try{
			String schFormParam = request.getParameter("schFormParam");
			PrintingDataForm schForm = gsonData.fromJson(schFormParam, PrintingDataForm.class);
			
			if (VSMUtil.isEmpty(schForm.getTeam())) {
				schForm.setTeam(null);
			}
			schForm.setType("1");
			
			lstPrintingData= commonService.searchPrintingDataFormPkg(schForm);
		}catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		} 
		return new Object[] {errorForm,lstPrintingData};
	}

	/** 
	 * metrod ENDR002Reprint สำหรับ Re - Print ข้อมูล
	 */
	@RequestMapping(value="/json/ENDR002Reprint", method = RequestMethod.POST) 
	public @ResponseBody Object[] ENDR002Reprint(HttpServletRequest request) {
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		try{
			String dataFormParam = request.getParameter("dataFormParam");
			String dataPrintParam = request.getParameter("dataPrintParam");
			
			List<PrintingDataForm> lstPrintingData =  gsonData.fromJson(dataFormParam,new TypeToken<List<PrintingDataForm>>(){}.getType());
			PrinterForm pntForm =  gsonData.fromJson(dataPrintParam,PrinterForm.class);
			
			if (VSMUtil.isNotEmptyLst(lstPrintingData)) { 
				BigDecimal serverId = getBigDecimal(pntForm.getServerId());
				BigDecimal sType = getBigDecimal("1");
				
				Object[] objInsert = insertOrUpdateData(request,lstPrintingData,serverId,sType);
				errorForm = (MsgErrorForm)objInsert[0];
			}else{
				errorForm.setErrorFlag(getBigDecimal("1"));
				errorForm.setErrorDesc("no data!!!");
			}
		} catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		} 
		return new Object[] {errorForm};
	}
	
}
