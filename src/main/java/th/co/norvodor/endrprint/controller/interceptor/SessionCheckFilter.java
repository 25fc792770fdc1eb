/*
 * Checks every request against a login held in the HTTP session and redirects anyone not logged in
 * to the login page. Before that check, it stores a deployment version in the session under "dv",
 * using a static value shared by all requests. Listed open pages, the context root and any path
 * containing "login" or "logout" pass straight through.
 */
package th.co.norvodor.endrprint.controller.interceptor;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

import th.co.norvodor.endrprint.model.bean.form.master.EndrUserLoginForm;
import th.co.norvodor.endrprint.util.DateUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

public class SessionCheckFilter implements Filter {
	private static Logger log = Logger.getLogger(SessionCheckFilter.class);
	private String contextPath;

	public void init(FilterConfig fc) throws ServletException {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain fc) throws IOException, ServletException {
		HttpServletRequest req = (HttpServletRequest) request;
		HttpServletResponse res = (HttpServletResponse) response;
		boolean isRequested = false;
		String loginurl = null;
		HttpSession session = req.getSession(true);
		
		try {
			// The static version is set from the current time by the first request that finds it
			// empty; later requests reuse that value.
			if (VSMUtil.isEmpty(TextContent.DEPLOYMENT_VERSION)) {
				TextContent.DEPLOYMENT_VERSION = DateUtil.toFormatString(new Date(), "yyyyMMdd-HHmmss");
			}
			session.setAttribute("dv", TextContent.DEPLOYMENT_VERSION);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		loginurl = req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort() + req.getContextPath();
		// the open pages are matched on the page's own path, without path parameters or the query
		String path = req.getServletPath();
		// These are substring tests, so a servlet path such as "/loginCheck" is also let through
		// unchecked.
		if (path.indexOf("index.jsp") >= 0 || path.indexOf("endrlog.jsp") >= 0
				|| path.indexOf("endrlistfile.jsp") >= 0
				|| path.indexOf("endrpathfile.jsp") >= 0
				|| req.getRequestURI().equals(req.getContextPath() + "/") || path.indexOf("logout.jsp") >= 0
				|| path.indexOf("login") >= 0 || path.indexOf("logout") >= 0
				|| path.indexOf("indexWF.jsp") >= 0) {
		} else {
			EndrUserLoginForm userLoginBean = (EndrUserLoginForm) session.getAttribute("@UserBeans");
			
			if(userLoginBean!=null){
				// Any flag value other than "0" counts as a logged-in user.
				if(!"0".equals(userLoginBean.getFlagLogin())){
					isRequested = true;
				}
			}
			
			if (isRequested != true) {
				res.sendRedirect(loginurl + "/index.jsp#/login");
				// Returning here keeps the request from reaching the rest of the chain after the
				// redirect.
				return;
			}
		}
		fc.doFilter(request, response);
	}

	public void destroy() {
	}

}
