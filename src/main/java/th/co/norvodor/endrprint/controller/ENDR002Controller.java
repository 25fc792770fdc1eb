/*
 * Serves the JSON endpoints of the reprint screen, following the same steps as the print screen.
 * It loads team and printer choices for the logged-in user, searches printing data of type "1",
 * and sends the selected rows through insertOrUpdateData from ENDR002Service with type 1. Every
 * endpoint returns an Object array headed by an error form that starts as OK and is replaced or
 * flagged on failure. Exceptions are logged rather than thrown.
 */
package th.co.norvodor.endrprint.controller;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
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
import th.co.norvodor.endrprint.model.bean.form.master.EndrProvincialForm;
import th.co.norvodor.endrprint.model.bean.form.master.PrinterForm;
import th.co.norvodor.endrprint.model.bean.form.master.TeamForm;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

@Controller
public class ENDR002Controller extends ENDR002Service {
	
	static Logger log = Logger.getLogger(ENDR002Controller.class);
	
	// loadData
	@RequestMapping(value = "/json/ENDR002LoadData", method = RequestMethod.POST)
	public @ResponseBody Object[] loadData(HttpServletRequest request) {
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<TeamForm> teamLst = new ArrayList<TeamForm>();
		List<PrinterForm> printerLst = new ArrayList<PrinterForm>();
		EndrProvincialForm provincial = null;
		try {
			// The user id comes from SessionUtil, and an empty id skips all lookups.
			String userId = SessionUtil.getUserLoginForm().getUserId();
			if (VSMUtil.isNotEmpty(userId)) {
				provincial = commonService.searchProvincialFormPkg(userId);
				// Provincial users get the provincial team and printer lists, and all other users
				// get the lists for their own id.
				if (commonService.isProvincialFormPkg(provincial)) {
					teamLst = commonService.searchProvincialTeamFormPkg(userId);
					printerLst = commonService.searchProvincialPrinterFormPkg(userId);
				} else {
					teamLst = commonService.searchTeamFormPkg(userId);
					printerLst = commonService.searchPrinterFormPkg(userId);
				}
			} else {
				// Without a session user, the reply is flagged ER with "out of session" and
				// carries empty lists.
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

	@RequestMapping(value = "/json/ENDR002SchData", method = RequestMethod.POST)
	public @ResponseBody Object[] schData(HttpServletRequest request) {
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		List<PrintingDataForm> lstPrintingData = new ArrayList<PrintingDataForm>();
		try {
			String schFormParam = request.getParameter("schFormParam");
			// A missing parameter parses to null, so the team check throws and the catch reports
			// it.
			PrintingDataForm schForm = gsonData.fromJson(schFormParam, PrintingDataForm.class);
			// An empty team is passed to the search as null.
			if(VSMUtil.isEmpty(schForm.getTeam())){
				schForm.setTeam(null);
			}
			// convert the approve date to the Buddhist year
			if(schForm.getApproveDate() != null){
				Calendar c = Calendar.getInstance();
		        c.setTime(schForm.getApproveDate());
		        // 2023 becomes 2566, and the month, day and time are kept.
		        c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 543);
		        schForm.setApproveDate(c.getTime());
			}
			// Type 1 is the value the reprint call below also sends as sType, while the print
			// screen uses 0.
			schForm.setType("1");
			// On failure the reply keeps the empty list created above.
			lstPrintingData = commonService.searchPrintingDataFormPkg(schForm);
		} catch (Exception ex) {
			// error Exception
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		}
		return new Object[] { errorForm, lstPrintingData };
	}
	
	@RequestMapping(value = "/json/ENDR002Reprint", method = RequestMethod.POST)
	public @ResponseBody Object[] ENDR002Reprint(HttpServletRequest request) {
		Object[] objInsert;
		MsgErrorForm errorForm = new MsgErrorForm();
		errorForm.setDataDefaultOk();
		try {
			String dataFormParam = request.getParameter("dataFormParam");
			String dataPrintParam = request.getParameter("dataPrintParam");
			// The rows are read from a JSON array, and only the printer's server id is used.
			List<PrintingDataForm> lstPrintingData = gsonData.fromJson(dataFormParam,new TypeToken<List<PrintingDataForm>>() {}.getType());
			PrinterForm pntForm = gsonData.fromJson(dataPrintParam, PrinterForm.class);
			// An empty or missing row list gives "no data!!!" and no call to insertOrUpdateData.
			if (VSMUtil.isNotEmptyLst(lstPrintingData)) {
				// An empty server id becomes null, and non-numeric text throws into the catch.
				BigDecimal serverId = getBigDecimal(pntForm.getServerId());
				BigDecimal sType = getBigDecimal("1");
				objInsert = insertOrUpdateData(request, lstPrintingData, serverId, sType);
				// The form returned by insertOrUpdateData replaces the default OK form.
				errorForm = (MsgErrorForm) objInsert[0];
			} else {
				errorForm.setErrorFlag(TextContent.errorFlagER);
				errorForm.setErrorDesc("no data!!!");
			}
		} catch (Exception ex) {
			// error Exception
			errorForm.setDataErrorException(ex);
			log.error(ex.toString(),ex);
		}
		// Only the form is sent back.
		return new Object[] { errorForm };
	}
}
