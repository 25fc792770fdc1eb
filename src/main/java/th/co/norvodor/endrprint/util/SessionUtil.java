package th.co.norvodor.endrprint.util;

import java.math.BigDecimal;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import th.co.norvodor.endrprint.dao.serviceImp.CommonServiceImp;
import th.co.norvodor.endrprint.model.bean.form.master.EndrUserLoginForm;

/**
 * Session helpers for code that runs inside a request but is not handed the request.
 */
public class SessionUtil {

	/**
	 * The session of the request this thread is serving, created when there is none yet.
	 */
	public static HttpSession getSession() {
		ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
		return attributes.getRequest().getSession(true);
	}

	/**
	 * The logged-in user, or an empty form (null user id) when nobody is logged in.
	 */
	public static EndrUserLoginForm getUserLoginForm() {
		Object user = getSession().getAttribute(TextContent.sessionLogin);
		if (null == user) {
			return new EndrUserLoginForm();
		}
		return (EndrUserLoginForm) user;
	}

	/**
	 * The path setting with this id (ENDR_MST_PATH_TXT_FILE), or null when there is none. The
	 * settings are read once per session.
	 */
	public static String getPathFile(String key) {
		HttpSession session = getSession();
		Map pathFile = (Map) session.getAttribute(TextContent.sessionPathFile);
		if (null == pathFile) {
			pathFile = new CommonServiceImp().getPathFile();
			session.setAttribute(TextContent.sessionPathFile, pathFile);
		}
		return (String) pathFile.get(new BigDecimal(key));
	}

}
