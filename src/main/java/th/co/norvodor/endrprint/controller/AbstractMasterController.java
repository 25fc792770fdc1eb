/*
 * Shared base for the print controllers. It holds a Gson instance, a Jackson mapper and a common
 * service object, which subclasses use to parse JSON and look up data. It also has helpers for the
 * session user, number and time text, process ids, file download headers, message texts and error
 * forms. The session helpers read the "@UserBeans" attribute, which clearSession removes before
 * ending the session. The process counter is static, so every controller instance loaded by the
 * same class loader shares one sequence.
 */
package th.co.norvodor.endrprint.controller;

import com.google.gson.Gson;
import com.sun.xml.messaging.saaj.packaging.mime.internet.MimeUtility;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.map.ObjectMapper;

import th.co.norvodor.endrprint.dao.serviceImp.CommonServiceImp;
import th.co.norvodor.endrprint.dao.serviceInterface.CommonServiceInterface;
import th.co.norvodor.endrprint.model.bean.form.MsgErrorForm;
import th.co.norvodor.endrprint.model.bean.master.EndrUserLoginBean;
import th.co.norvodor.endrprint.util.DateUtil;
import th.co.norvodor.endrprint.util.JsonUtil;
import th.co.norvodor.endrprint.util.VSMUtil;

public abstract class AbstractMasterController implements Serializable {

	/**
	 * The ENDR controllers parse their JSON request parameters with this instance.
	 */
	protected Gson gsonData = JsonUtil.getGsonInstance();
	
	ObjectMapper mapper = new ObjectMapper();

	/**
	 * Each controller instance builds its own CommonServiceImp, and the ENDR controllers run their
	 * team, printer and printing data searches through it.
	 */
	protected CommonServiceInterface commonService = new CommonServiceImp();
	
	/** Counts the print and reject processes of this application. */
	private static final AtomicInteger processSeq = new AtomicInteger();
	
	// clear session
	protected void clearSession(HttpServletRequest request) {
		try {
			request.getSession().getAttribute("@UserBeans");
			// The user bean is removed before the session is invalidated. A failure, such as
			// IllegalStateException from a session that is already invalid, is only printed.
			request.getSession().removeAttribute("@UserBeans");
			request.getSession().invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected EndrUserLoginBean getUserLoginBean(HttpServletRequest request) {
		// Never returns null: with no session attribute, or when the cast fails, the caller gets
		// this empty bean.
		EndrUserLoginBean userBeans = new EndrUserLoginBean();
		try {
			Object obj = request.getSession().getAttribute("@UserBeans");
			if(null != obj){
				userBeans = (EndrUserLoginBean) obj;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userBeans;
	}
	
	protected String toStringJson(String dataJson){
		try {
			// Reads the UTF-8 bytes back as ISO-8859-1, one char per byte, so a Thai character of
			// three UTF-8 bytes becomes three chars. The result is null only if an encoding is
			// unsupported.
			return new String(dataJson.getBytes("UTF-8"), "ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	protected BigDecimal getBigDecimal(String txt){
		// Empty text gives null, not zero. Non-numeric text makes the BigDecimal constructor throw
		// NumberFormatException to the caller.
		if(VSMUtil.isNotEmpty(txt)){
			return new BigDecimal(txt);
		}else{
			return null;
		}
	}
	
	protected String getTimeStr(Date date) throws ParseException {
		// Keeps only hour, minute and second, so 14:05:09 gives "140509".
		return DateUtil.toFormatString(date, "HHmmss");
	}
	
	/**
	 * Three digits that go after the time in a process id, so that processes started in the same
	 * second or millisecond get ids of their own, for example "007".
	 */
	protected static String getProcessSeq() {
		// Wraps at 1000: the 999th call gives "999", the 1000th gives "000" and the 1001st gives
		// "001".
		return String.format("%03d", processSeq.incrementAndGet() % 1000);
	}
	
	public void dataNotFound(HttpServletResponse response) {
		// Writes a fixed HTML page in place of a report, with a Data Not Found message and a
		// button that closes the window. A write failure is only printed.
		response.setContentType("text/html");
		PrintWriter out;
		try {
			out = response.getWriter();
			out.println("<html>");
			out.println("<head>");
			out.println("<title>RouteMap - Report</title>");
			out.println("</head>");
			out.println("<body bgcolor=\"#9999CC\" leftmargin=\"0\" topmargin=\"0\" >");
			out.println("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" align=\"center\">");
			out.println("<tr height=\"80\">");
			out.println("<td width=\"100%\" BACKGROUND =\"./images/tg_banner.gif\" align=\"center\">");
			out.println("</td></tr></table><BR>");
			out.println("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" align=\"center\"><form name=\"form1\">");
			out.println("<tr align=\"center\"><td><strong>ไม่พบข้อมูล Data Not Found ...</strong></td></tr>");
			out.println("<tr rowspan='2'><td>&nbsp;</td></tr>");
			out.println("<tr align=\"center\"><td><input type=\"button\" value=\"ปิดหน้าจอ\" onClick=\"javascript:window.close();\"></td></tr>");
			out.println("</form></table></body>");
			out.println("</html>");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	// encodingTextResponse
	public static HttpServletResponse encodingTextResponse(HttpServletRequest request,HttpServletResponse response,String fileName,String type){
		String XLS = ".XLS";
		SimpleDateFormat fmt = new SimpleDateFormat("ddMMyyyy-HHmmss");
		String dateTextLong = fmt.format(new Date());
		try {
			// The name gains a stamp of the current time in ddMMyyyy-HHmmss form and then the
			// type, so "report" with ".XLS" becomes report-ddMMyyyy-HHmmss.XLS with the digits
			// filled in.
			fileName = fileName + "-" + dateTextLong +""+ type;
			String ContentDispositionType = "inline";
			// The comparison is case-sensitive: only ".XLS" is sent as a download attachment, and
			// every other type is shown inline.
			if(XLS.equals(type)){
				ContentDispositionType = "attachment";
			}
			String user_agent = request.getHeader("user-agent");
			boolean isInternetExplorer = (user_agent != null && user_agent.indexOf("MSIE") > -1);
			// Internet Explorer gets the name URL-encoded with spaces as %20, set with setHeader.
			// Other browsers get an RFC 2047 Q-encoded word, added with addHeader.
			if (isInternetExplorer) {
				response.setHeader("Content-disposition", ContentDispositionType+"; filename=\"" + URLEncoder.encode(fileName, "utf-8").replaceAll("\\+", "%20") + "\"");
			} else {
				response.addHeader("Content-Disposition", ContentDispositionType+"; filename=\"" + MimeUtility.encodeWord(fileName, "utf-8", "Q").replaceAll("\\+", "%20") + "\"");
			}
			// Returns the same response it was given. The result is null only when the UTF-8
			// encoding is reported as unsupported.
			return response;
		} catch (UnsupportedEncodingException ence) {
			ence.getMessage();
		}
		return null;
	}
	
	// read a text from the "message" resource bundle
    protected static String getResourceBundleTxtMsg(String key){
    	// A missing "message" bundle or a missing key throws MissingResourceException to the
    	// caller.
    	ResourceBundle bundle = ResourceBundle.getBundle("message");
    	return bundle.getString(key);
    }
    
  	//error exception
  	protected MsgErrorForm getErrorForException(Exception e){
  		MsgErrorForm errorForm = new MsgErrorForm();
  		// Wraps any exception in a fresh error form.
  		errorForm.setDataErrorException(e);
  		return errorForm;
  	}
}
