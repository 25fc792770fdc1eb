/*
 * Serves the JSON endpoints of the print screen. It loads the team and printer choices for the
 * logged-in user, searches printing data of type "0", and sends the selected rows on to print or
 * reject. Each endpoint starts with an error form set to OK and returns an Object array whose
 * first element is that form, or the form that replaced it. Exceptions are logged and put into the
 * form rather than thrown, and the lists keep their empty defaults when a step fails. Print and
 * reject pass the parsed rows, the printer server id and type 0 to insertOrUpdateData and
 * rejectData, which are inherited from ENDR001Service.
 */
package th.co.norvodor.endrprint.controller;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

import th.co.norvodor.endrprint.controller.service.ENDR001Service;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.form.data.PrintingDataForm;
import th.co.norvodor.endrprint.model.bean.form.master.EndrProvincialForm;
import th.co.norvodor.endrprint.model.bean.form.master.PrinterForm;
import th.co.norvodor.endrprint.model.bean.form.master.TeamForm;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

@Controller
public class ENDR001Controller extends ENDR001Service {

	static Logger log = Logger.getLogger(ENDR001Controller.class);
	
	// loadData
	@RequestMapping(value = "/json/ENDR001LoadData", method = RequestMethod.POST)
	public @ResponseBody Object[] loadData(HttpServletRequest request) {
		MsgErrorForm errorForm = new MsgErrorForm();
		// Only the session check or an exception changes this OK state.
		errorForm.setDataDefaultOk();
		List<TeamForm> teamLst = new ArrayList<TeamForm>();
		List<PrinterForm> printerLst = new ArrayList<PrinterForm>();
		EndrProvincialForm provincial = null;
		try {
			String userId = SessionUtil.getUserLoginForm().getUserId();
			if (VSMUtil.isNotEmpty(userId)) {
				// Users for whom isProvincialFormPkg holds get the provincial team and printer
				// lists. All other users get the lists searched by their own user id.
				provincial = commonService.searchProvincialFormPkg(userId);
				if (commonService.isProvincialFormPkg(provincial)) {
					teamLst = commonService.searchProvincialTeamFormPkg(userId);
					printerLst = commonService.searchProvincialPrinterFormPkg(userId);
				} else {
					teamLst = commonService.searchTeamFormPkg(userId);
					printerLst = commonService.searchPrinterFormPkg(userId);
				}
			} else {
				// With no user id in the session, the reply carries the ER flag and "out of
				// session" together with empty lists.
				errorForm.setErrorFlag(TextContent.errorFlagER);
				errorForm.setErrorDesc("out of session");
				teamLst = new ArrayList<TeamForm>();
				printerLst = new ArrayList<PrinterForm>();
			}
		} catch (Exception ex) {
			// error Exception
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		}
		// The order is fixed: form, teams, printers.
		return new Object[] { errorForm, teamLst, printerLst };
	}

	@RequestMapping(value = "/json/ENDR001SchData", method = RequestMethod.POST)
	public @ResponseBody Object[] schData(HttpServletRequest request) {
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<PrintingDataForm> lstPrintingData = new ArrayList<PrintingDataForm>();
		try {
			String schFormParam = request.getParameter("schFormParam");
			// Gson returns null for a missing parameter, so the next line then throws and the
			// catch reports the error in the form.
			PrintingDataForm schForm = gsonData.fromJson(schFormParam, PrintingDataForm.class);
			// An empty team is sent to the search as null instead of as empty text.
			if(VSMUtil.isEmpty(schForm.getTeam())){
				schForm.setTeam(null);
			}
			// convert the approve date to the Buddhist year
			if(schForm.getApproveDate() != null){
				Calendar c = Calendar.getInstance();
		        c.setTime(schForm.getApproveDate());
		        // Adds 543 to the year, so 2024 becomes 2567, while the month, day and time stay
		        // the same.
		        c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 543);
		        schForm.setApproveDate(c.getTime());
			}
			schForm.setType("0");// print
			// If the search throws, the reply keeps the empty list from above.
			lstPrintingData = commonService.searchPrintingDataFormPkg(schForm);
		} catch (Exception ex) {
			// error Exception
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		}
		return new Object[] { errorForm, lstPrintingData };
	}

	@RequestMapping(value = "/json/ENDR001Print", method = RequestMethod.POST)
	public @ResponseBody Object[] ENDR001Print(HttpServletRequest request) {
		Object[] objInsert;
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		try {
			String dataFormParam = request.getParameter("dataFormParam");
			String dataPrintParam = request.getParameter("dataPrintParam");
			// The rows come from dataFormParam as a JSON array, and the printer comes from
			// dataPrintParam. Only the printer's server id is used.
			List<PrintingDataForm> lstPrintingData = gsonData.fromJson(dataFormParam, new TypeToken<List<PrintingDataForm>>(){}.getType());
			PrinterForm pntForm = gsonData.fromJson(dataPrintParam, PrinterForm.class);
			// An empty or missing row list is reported as "no data!!!", and nothing is passed on.
			if(VSMUtil.isNotEmptyLst(lstPrintingData)){
				// An empty server id becomes null, while non-numeric text throws and ends in the
				// catch.
				BigDecimal serverId = getBigDecimal(pntForm.getServerId());
				// Type 0 is the same type that schData searches with on this screen.
				BigDecimal sType = getBigDecimal("0");
				objInsert = insertOrUpdateData(request, lstPrintingData, serverId, sType);
				// The first element returned by the inherited method replaces the default form, so
				// its outcome is what this endpoint reports.
				errorForm = (MsgErrorForm) objInsert[0];
			}else{
				errorForm.setErrorFlag(TextContent.errorFlagER);
				errorForm.setErrorDesc("no data!!!");
			}
		} catch (Exception ex) {
			// error Exception
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		}
		// Only the form is returned, not the other elements of objInsert.
		return new Object[] { errorForm };
	}

	//ENDR001RejectPrint
	@RequestMapping(value = "/json/ENDR001RejectPrint", method = RequestMethod.POST)
	public @ResponseBody Object[] ENDR001RejectPrint(HttpServletRequest request) {
		// Parses and checks its input the same way ENDR001Print does, but hands the rows to
		// rejectData instead.
		Object[] objInsert;
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		try {
			String dataFormParam = request.getParameter("dataFormParam");
			String dataPrintParam = request.getParameter("dataPrintParam");
			List<PrintingDataForm> lstPrintingData = gsonData.fromJson(dataFormParam, new TypeToken<List<PrintingDataForm>>(){}.getType());
			PrinterForm pntForm = gsonData.fromJson(dataPrintParam, PrinterForm.class);
			if(VSMUtil.isNotEmptyLst(lstPrintingData)){
				BigDecimal serverId = getBigDecimal(pntForm.getServerId());
				BigDecimal sType = getBigDecimal("0");
				objInsert = rejectData(request, lstPrintingData, serverId, sType);
				// The form that rejectData returns becomes the reply.
				errorForm = (MsgErrorForm) objInsert[0];
			}else{
				errorForm.setErrorFlag(TextContent.errorFlagER);
				errorForm.setErrorDesc("no data!!!");
			}
		} catch (Exception ex) {
			// error Exception
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		}
		return new Object[] { errorForm };
	}

	public static void main(String[] args) {
		// A stand-alone check of the year shift: it prints the current time with 543 added to the
		// year.
		Date now = new Date();
		Calendar c = Calendar.getInstance();
	    c.setTime(now);
	    c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 543);
	    System.out.println(c.getTime());
	}
}
