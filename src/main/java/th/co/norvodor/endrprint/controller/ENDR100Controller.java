/*
 * Runs SQL text sent by the client and returns the outcome as a grid for display. schData reads
 * the SQL, a process type and a target system from the request. It lets the SQL run only when the
 * session user id equals one fixed value, and the process type picks an execute, update or query
 * call on the inherited commonService. Every response is an Object array whose first element is
 * the status form, and schData adds column names and rows after it. loadData only reports OK.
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

import th.co.norvodor.endrprint.controller.service.ENDR001Service;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.form.SqlShowForm;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

/**
 * Controller สำหรับ Service การ ตรวจสอบ Process   
 * 
 */
@Controller
public class ENDR100Controller extends ENDR001Service{
	
	static Logger log = Logger.getLogger(ENDR100Controller.class);
	
	/**
	 * metrod loadData สำหรับ Initial ค่า และ โหลดข้อมูล เริ่มต้น
	 */
	@RequestMapping(value="/json/ENDR100LoadData", method = RequestMethod.POST)
	public @ResponseBody Object[] loadData(HttpServletRequest request) {
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		
		
		
		return new Object[] {errorForm};
	}
	

	/** 
	 * metrod schData สำหรับค้น ข้อมูล
	 */
	@RequestMapping(value="/json/ENDR100Process", method = RequestMethod.POST)
	public @ResponseBody Object[] schData(HttpServletRequest request) {
		// Status starts as OK and both lists start empty. A missing parameter therefore skips all
		// work and returns OK with an empty grid, and a denied user gets the error with the same
		// empty grid.
		MsgErrorForm errorForm =new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<String> columnLst = new ArrayList<String>();
		List<SqlShowForm> dataLst = new ArrayList<SqlShowForm>();
		try{
			String processTypeCode = request.getParameter("processTypeCodeParam"); 
			String txtSql = request.getParameter("txtSqlParam"); 
			String system = request.getParameter("systemParam"); // WF = WorkFlow , ED = EDAS
			// only the developer user, whom getSessionLogin flags, may run statements here
			if(!"sampleuser".equals(SessionUtil.getUserLoginForm().getUserId())){
				errorForm.setErrorFlag(TextContent.errorFlagER);
				errorForm.setErrorDesc("no permission");
			}else if(VSMUtil.isNotEmpty(processTypeCode) && 
					VSMUtil.isNotEmpty(txtSql) && VSMUtil.isNotEmpty(system)){   
				// Any system value other than "WF" goes to the EDAS query, whatever the process
				// type.
				if("WF".equals(system)){//Service From WorkFlow
					if("E".equals(processTypeCode)){
						// Success needs exactly one affected row, so 0 rows and 3 rows both give
						// "Not Success".
						int rowCount = commonService.executeTxtSql(txtSql); 
						columnLst.add("Result Execute");
						SqlShowForm resultRow = new SqlShowForm();
						List<String> dataRow =new ArrayList<String>();
						if(1 == rowCount){
							dataRow.add("Success");
						}else{
							dataRow.add("Not Success");
						}
						resultRow.setDataRow(dataRow);
						dataLst.add(resultRow);
					}else if("U".equals(processTypeCode)){
						boolean executed = commonService.executeTxtSqlUpdatePkg(txtSql);  
						columnLst.add("Result Execute");
						SqlShowForm resultRow = new SqlShowForm();
						List<String> dataRow =new ArrayList<String>();
						if(executed){
							dataRow.add("Success");
						}else{
							dataRow.add("Not Success");
						}
						resultRow.setDataRow(dataRow);
						dataLst.add(resultRow);
					}else{
						// Any type other than "E" or "U" is treated as a query; element 0 of the
						// result replaces the column list and element 1 replaces the row list.
						Object[] obj = commonService.searchTxtSql(txtSql);
						columnLst = (List<String>)obj[0];
						dataLst = (List<SqlShowForm>)obj[1];
					} 
				}else{ //Service From EDAS
					Object[] obj = commonService.searchTxtSqlEdas(txtSql);
					columnLst = (List<String>)obj[0];
					dataLst = (List<SqlShowForm>)obj[1];
				} 
				
			}
			
		}catch(Exception ex){
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		}
		return new Object[] {errorForm,columnLst,dataLst};
	}
	
}
