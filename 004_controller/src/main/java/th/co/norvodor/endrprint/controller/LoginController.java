package th.co.norvodor.endrprint.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

import th.co.norvodor.endrprint.controller.service.LoginService;
import th.co.norvodor.endrprint.model.bean.form.master.EndrUserLoginForm;
import th.co.norvodor.endrprint.model.bean.master.EndrUserLoginBean;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

/**
 * Login, session check and logout endpoints. They return bare Object[] arrays rather than a
 * MsgErrorForm.
 */
@Controller
public class LoginController extends AbstractMasterController {
	
	private Logger log = Logger.getLogger(LoginController.class);
	
	@RequestMapping(value = "/LoginJsonController", method = RequestMethod.POST)
	public @ResponseBody Object[] searchGetLogin(HttpServletRequest request) {
		Object[] obj = new Object[2];
		try {
			log.info("LoginJsonController { ");
			String user = request.getParameter("user");

			// Convert Json String to EndrUserLogingForm
			EndrUserLoginForm userBeans = mapper.readValue(user, EndrUserLoginForm.class);

			LoginService loginService = new LoginService();
			// Only the id and password are copied into a fresh form before authorisation.
			EndrUserLoginForm loginBean = new EndrUserLoginForm();
			loginBean.setUserId(userBeans.getUserId());
			loginBean.setUserPassword(userBeans.getUserPassword());

			// autherize User
			EndrUserLoginForm userLogin = loginService.autherizeUser(loginBean);

			obj[0] = userLogin;
			// The second element is the "dv" session attribute, or null when it is not set.
			obj[1] = SessionUtil.getSession().getAttribute("dv");//deployment version
			log.info("LoginJsonController }");
			log.info("Login Id : "+obj[0]);
			return obj;
		} catch (Exception ex) {
			// error Exception
			log.error(ex.toString(),ex);
			// On failure obj[1] stays null, and the client gets an empty login form.
			obj[0] = new EndrUserLoginForm();
		}
		return obj;
	}
	
	@RequestMapping(value = "/json/doCheckLogin", method = RequestMethod.POST)
	public @ResponseBody Object[] doCheckLogin(HttpServletRequest request) {
		Object[] obj = new Object[1];
		try {
			obj[0] = SessionUtil.getSession().getAttribute("dv");
		} catch (Exception ex) {
			// error Exception
			log.error(ex.toString(),ex);
			obj[0] = new EndrUserLoginForm();
		}
		return obj;
	}
	
	@RequestMapping(value = "/json/getSessionLogin", method = RequestMethod.POST)
	public @ResponseBody Object[] getSessionLogin(HttpServletRequest request) {
		// On success the array holds the bean, the version, a dev-user flag and the depcode. With
		// no session user obj[0] is 1. On an exception obj[0] is 2 and the rest are null.
		Object[] obj = new Object[4];
		try {
			log.info("getSessionLogin {");
			EndrUserLoginBean loginForm = SessionUtil.getUserLoginForm();
			if (null != loginForm && null != loginForm.getUserId()) {
				EndrUserLoginForm user = commonService.searchUserLoginBeanByUserId(loginForm.getUserId(), null);
				obj[0] = loginForm;
				obj[1] = TextContent.DEPLOYMENT_VERSION;
				obj[2] = "dev.user".equals(loginForm.getUserId());
				obj[3] = user.getDepcode();
				log.info("getSessionLogin }");
				return obj;
			}else{
				obj[0] = 1;
			}
		} catch (Exception ex) {
			// error Exception
			log.error(ex.toString(),ex);
			obj[0] = 2;
		}
		return obj;
	}

	
	// clear session
	@RequestMapping(value = "/logoutJsonController", method = RequestMethod.POST)
	public void logout(HttpServletRequest request) {
		try {
			log.info("logoutJsonController");
			VSMUtil.SystemPrintDebugMode("........................... {");
			// Exceptions are swallowed, so logout always ends normally with no response body.
			clearSession(request);
			VSMUtil.SystemPrintDebugMode("........................... }");
		} catch (Exception e) {
		}
	}
}
