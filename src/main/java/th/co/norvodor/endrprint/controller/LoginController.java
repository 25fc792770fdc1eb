/*
 * Serves the login, session-check, logout, cookie and document-link endpoints as JSON arrays.
 * Login and the session checks read the current session through SessionUtil and return its "dv"
 * attribute or the stored login bean. The mapper, commonService and clearSession come from
 * AbstractMasterController. The document-link endpoint chains two lookups, from a policy number to
 * an application number and then to a URL.
 */
package th.co.norvodor.endrprint.controller;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

import th.co.norvodor.endrprint.controller.service.LoginService;
import th.co.norvodor.endrprint.model.bean.form.master.EndrUserLoginForm;
import th.co.norvodor.endrprint.model.bean.master.EndrUserLoginBean;
import th.co.norvodor.endrprint.model.wfservice.MTLGetUrlService;
import th.co.norvodor.endrprint.model.wfservice.SearchPolicyDetailProxyService;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

@Controller
public class LoginController extends AbstractMasterController {
	private Logger log = Logger.getLogger(LoginController.class);

	@RequestMapping(value = "/LoginJsonController", method = { RequestMethod.POST })
	@ResponseBody
	public Object[] searchGetLogin(HttpServletRequest request) {
		Object[] obj = new Object[2];
		try {
			log.info("LoginJsonController { ");

			String user = request.getParameter("user");
			// The user parameter is JSON. Only the id and password are copied into a fresh form
			// before authorizeUser runs.
			EndrUserLoginForm userBeans = mapper.readValue(user, EndrUserLoginForm.class);
			LoginService loginService = new LoginService();
			
			EndrUserLoginForm loginBean = new EndrUserLoginForm();
			loginBean.setUserId(userBeans.getUserId());
			loginBean.setUserPassword(userBeans.getUserPassword());
			EndrUserLoginForm userLogin = loginService.authorizeUser(loginBean);
			obj[0] = userLogin;
			// obj[1] carries the session's "dv" attribute, which doCheckLogin also returns.
			obj[1] = SessionUtil.getSession().getAttribute("dv");

			log.info("LoginJsonController }");
			log.info("Login Id : " + obj[0]);
			return obj;
		} catch (Exception ex) {
			log.error(ex.toString(), ex);
			// On any failure obj[0] becomes an empty form, and obj[1] may stay null.
			obj[0] = new EndrUserLoginForm();
			return obj;
		}
	}

	@RequestMapping(value = "/json/doCheckLogin", method = { RequestMethod.POST })
	@ResponseBody
	public Object[] doCheckLogin(HttpServletRequest request) {
		Object[] obj = new Object[1];
		try {
			obj[0] = SessionUtil.getSession().getAttribute("dv");
			return obj;
		} catch (Exception ex) {
			log.error(ex.toString(), ex);
			obj[0] = new EndrUserLoginForm();
			return obj;
		}
	}

	@RequestMapping(value = "/json/getSessionLogin", method = { RequestMethod.POST })
	@ResponseBody
	public Object[] getSessionLogin(HttpServletRequest request) {
		// A success fills four slots. Otherwise only obj[0] is set, to the code 1 or 2, so the
		// client can tell the cases apart by its type.
		Object[] obj = new Object[4];
		try {
			log.info("getSessionLogin {");
			EndrUserLoginBean loginForm = SessionUtil.getUserLoginForm();
			if (null != loginForm && null != loginForm.getUserId()) {
				// Passing null as the second argument is how this lookup is called here. The
				// bean's depcode fills obj[3], and a null result would throw and give code 2.
				EndrUserLoginForm user = commonService.searchUserLoginBeanByUserId(loginForm.getUserId(), null);
				obj[0] = loginForm;
				obj[1] = TextContent.DEPLOYMENT_VERSION;
				// True only for one fixed user id.
				obj[2] = "sampleuser".equals(loginForm.getUserId());
				obj[3] = user.getDepcode();
				log.info("getSessionLogin }");
				return obj;
			} else {
				// Code 1 means the session has no user.
				obj[0] = 1; // Session Expired.
				return obj;
			}
		} catch (Exception ex) {
			log.error(ex.toString(), ex);
			// Code 2 means reading the session or the user failed.
			obj[0] = 2; // ไม่พบ Session.
			return obj;
		}
	}

	@RequestMapping(value = "/logoutJsonController", method = { RequestMethod.POST })
	@ResponseBody
	public void logout(HttpServletRequest request) {
		try {
			log.info("logoutJsonController");
			VSMUtil.SystemPrintDebugMode("........................... {");
			clearSession(request);
			VSMUtil.SystemPrintDebugMode("........................... }");
		} catch (Exception ex) {
			log.error(ex.toString(), ex);
		}
	}

	@RequestMapping(value = "/getCookieController", method = { RequestMethod.POST })
	@ResponseBody
	public String doGetCookie(HttpServletRequest request, HttpServletResponse response, String ipAddress) throws IOException, ServletException {
		String color = null;
		try {
			String classId = request.getParameter("classId");
			String flag = request.getParameter("flag");
			
			Cookie[] cookies = request.getCookies();
			Cookie cookie1 = null;
			boolean foundIpCookie = false;
			if (cookies != null) {
				for (int i = 0; i < cookies.length; i++) {
					cookie1 = cookies[i];
					if (cookie1.getName().equals("color")) {
						color = cookie1.getValue();
					} else if (cookie1.getName().equals("ip")) {
						foundIpCookie = true;
					}
				}
			}
			
			if (VSMUtil.isNotEmpty(ipAddress)) {
				// A missing flag throws here. The exception is swallowed, so the color already
				// read is still returned.
				if (flag.equals("1")) {
					cookie1 = new Cookie("color", (VSMUtil.isNotEmpty(classId)) ? classId : "pink");
					// Both cookies last one day: 1 * 24 * 60 * 60 = 86400 seconds.
					cookie1.setMaxAge(1 * 24 * 60 * 60);
					response.addCookie(cookie1);
				}
				
				// The ip cookie is set only when the request carries none, so an existing one is
				// never overwritten.
				if (!foundIpCookie) {
					cookie1 = new Cookie("ip", ipAddress);
					cookie1.setMaxAge(1 * 24 * 60 * 60);
					response.addCookie(cookie1);
				}
			}
		} catch (Exception ignore) {

		}
		return color;
	}
	
	@RequestMapping(value = "/callProcessWFMT", method = {RequestMethod.POST})
	@ResponseBody
	public Object[] doCallProcessWFMT(HttpServletRequest request) {
		String applicationNo = "";
		String url = "";
		
		try {
			String policyNo = request.getParameter("policyNoParam");
			String documentType = request.getParameter("documentTypeParam");
			
			if(VSMUtil.isNotEmpty(policyNo)) {
				SearchPolicyDetailProxyService wfService = new SearchPolicyDetailProxyService();
				// The URL is fetched only when this step yields an application number. If it fails
				// later, applicationNo is kept and url stays empty.
				applicationNo = wfService.querySearchPolicyDetail(policyNo);
				
				if(VSMUtil.isNotEmpty(applicationNo)) {
					MTLGetUrlService getUrlService = new MTLGetUrlService();
					url = getUrlService.queryGetUrl(applicationNo, documentType);
				}
			}
		} catch (Exception e) {
			log.error(e.toString(), e);
		}
		
		// Empty strings mark steps that were skipped or failed.
		return new Object[] {applicationNo, url};
	}
	
}
