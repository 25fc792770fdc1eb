/*
 * Static helpers that turn raw text and numeric fields into trimmed strings, dates and
 * BigDecimals, plus small code-to-label mappings and splitting of full names. Most converters
 * first normalise input through toTrimData and VSMUtil emptiness checks, then hand the text to
 * DateUtil with a fixed pattern. The date readers catch parse failures and return null instead of
 * throwing. Several of them decode packed numeric forms, shifting a three-digit year by 1800 or a
 * four-digit year by 543 before parsing as yyyyMMdd. No state is shared apart from the public
 * static fields.
 */
package th.co.norvodor.endrprint.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.Date;
import java.util.ResourceBundle;

public class TextContent {
	public static final String sessionLogin = "@UserBeans";
	public static String DEPLOYMENT_VERSION = "";
	public static final String sessionPathFile = "@PathFile";
	public static final String systemId ="ENDR";

	public static final BigDecimal errorFlagER = new BigDecimal("1");
	public static final BigDecimal errorFlagOK = new BigDecimal("0");
	public static final BigDecimal errorFlagConf = new BigDecimal("2");
	
	/**
	 * A cheap shape check, not a full validation: the text must be exactly 10 characters and
	 * contain neither "00/" nor "99/". For example, "01/00/2024" is rejected.
	 */
	public static boolean getChkFormatDate(String data) {
		if (VSMUtil.isNotEmpty(data)){
			if(data.length() != 10){
				return false;
			}
			if(data.contains("00/")){
				return false;
			}
			if(data.contains("99/")){
				return false;
			}
			return true;
		}
		return false;
	}
	
	public static String getStringObj(Object data) {
		if (VSMUtil.isNotEmpty(data)){
			return data.toString();
		}
		return "";
	}
	
	public static String toTrimData(String data) {
		if (VSMUtil.isNotEmpty(data)){
			return data.trim();
		}
		return "";
	}
	public static String toTrimData(BigInteger data) {
		if (VSMUtil.isNotEmpty(data)){
			return data.toString();
		}
		return "";
	}
	
	public static String toTrimData(BigDecimal data) {
		if (VSMUtil.isNotEmpty(data)){
			return data.toString();
		}
		return "";
	}
	
	/**
	 * Returns null unless getChkFormatDate accepts the trimmed text; any DateUtil failure also
	 * yields null.
	 */
	public static Date toTrimDate(String data) throws ParseException {
		String trimmed = toTrimData(data);
		if (VSMUtil.isNotEmpty(trimmed)){
			if(getChkFormatDate(trimmed)){
				try {
					return DateUtil.toDate(toTrimData(data), "dd/MM/yyyy");
				} catch (Exception e) {
					return null;
				}
			}
		}
		return null;
	}
	
	public static Date toTrimDate(Integer data) throws ParseException {
		if (VSMUtil.isNotEmpty(data)){
			//"0520106"
			String txt = data.toString();
			// Only seven digits are decoded: the first three plus 1800 give the year and the last
			// four are MMdd. For example, 1240315 becomes "19240315".
			if(txt.length()==7){
				String mmdd = txt.substring(3);
				String yyy = txt.substring(0, 3);
				int year = 1800+Integer.parseInt(yyy);
				try {
					return DateUtil.toDate(year+""+mmdd, "yyyyMMdd");
				} catch (Exception e) {
					return null;
				}
			}
		}
		return null;
	}

	public static Date toTrimDateddMMyyyy(String data) throws ParseException {
		String trimmed = toTrimData(data);
		if (VSMUtil.isNotEmpty(trimmed)){				
			try {
				return DateUtil.toDate(toTrimData(data), "yyyyMMdd");
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Non-numeric text is not caught here, so the NumberFormatException from BigDecimal reaches
	 * the caller.
	 */
	public static BigDecimal toTrimBigDecimal(String data) throws ParseException {
		if (VSMUtil.isNotEmpty(toTrimData(data))){				
			return new BigDecimal(toTrimData(data));
		}
		return null;
	}
	public static BigDecimal toTrimBigInteger(BigInteger data) throws ParseException {
		if (VSMUtil.isNotEmpty(data)){				
			return new BigDecimal(toTrimData(data.toString()));
		}
		return null;
	}
	
	public static BigDecimal toTrimBigDecimal(Integer data) throws ParseException {
		if (VSMUtil.isNotEmpty(data)){				
			return new BigDecimal(toTrimData(data.toString()));
		}
		return null;
	}
	
	public static BigDecimal toTrimBigDecimal(BigInteger data) throws ParseException {
		if (VSMUtil.isNotEmpty(data)){				
			return new BigDecimal(toTrimData(data.toString()));
		}
		return null;
	}
	
	public static BigDecimal toTrimBigDecimal(Double data) throws ParseException {
		if (VSMUtil.isNotEmpty(data)){				
			return new BigDecimal(toTrimData(data.toString()));
		}
		return null;
	}
	
	public static Date toTrimDateYYYYMMDD(String data) throws ParseException {
		String tmp= toTrimData(data);
		if (VSMUtil.isNotEmpty(tmp)){				
			try {
				// The first four characters minus 543 form the year and characters 4 to 8 are
				// MMdd. For example, "25670315" becomes "20240315". Input shorter than eight
				// characters ends in the catch and returns null.
				int yy = Integer.parseInt(tmp.substring(0, 4))-543;
				String mmdd = tmp.substring(4, 8);
				return DateUtil.toDate(yy+mmdd, "yyyyMMdd");
			} catch (Exception e) {
				return null;
			}

		}
		return null;
	}
	/**
	 * Truncates toward zero by cutting the decimal text at the first dot. For example, 12.75 gives
	 * 12 and -0.5 gives 0. A value whose toString has no dot is re-parsed unchanged.
	 */
	public static BigDecimal toTrimBigDecimalFormatInt(BigDecimal data) throws ParseException {
		if (VSMUtil.isNotEmpty(data)){
			String text = data.toString();
			int i = text.indexOf(".");
			try {
				if(i<0){
					return new BigDecimal(text);
				}
				return new BigDecimal(text.substring(0, i));
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
	public static BigDecimal toTrimBigDecimalFormatInt(BigInteger data) throws ParseException {
		if (VSMUtil.isNotEmpty(data)){
			String text = data.toString();
			int i = text.indexOf(".");
			try {
				if(i<0){
					return new BigDecimal(text);
				}
				return new BigDecimal(text.substring(0, i));
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
	/**
	 * The bundle is looked up on every call; a missing bundle or key throws
	 * MissingResourceException.
	 */
	public static String getEAppResourceBundle(String key){
		ResourceBundle bundle = ResourceBundle.getBundle("eapp"); //bundle base "eapp.properties"
		return bundle.getString(key);
	}
	
	/**
	 * Keeps only the first line of the printed stack trace, which is the exception's own toString
	 * (class name and message).
	 */
	public static String getErrorMsg(Exception e) {
		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		e.printStackTrace(pw);
		String errorDetail = writer.toString();
		String[] lines = errorDetail.split("\n");
		return lines[0];
	}
	
	/**
	 * Left-pads code with zeros up to length. For example, ("42", 5) gives "00042". A code already
	 * at or over length is returned as is, and an empty code or a non-positive length gives
	 * "000000".
	 */
	public static String getCodeChk0(String code,int length){
		String chkCode = "";
		int count = 0;
		if(VSMUtil.isEmpty(code) || length<=0){
			return "000000";
		}else{
			count=length-code.length();
			if(count<=0){
				return code;
			}else{
				for(int i=1;i<=count;i++){
					chkCode = "0"+chkCode;
				}
				return chkCode+code;
			}
			
		}
	}
	/**
	 * Maps "N" and empty input to "0"; any other non-empty value gives "1".
	 */
	public static String getDdopAndAtm(String code){
		String chkCode = "0";
		if(VSMUtil.isNotEmpty(code)){
			if("N".equals(code)){
				chkCode = "0";
			}else{
				chkCode = "1";				
			}
		}else{
			chkCode = "0";
		}
		return chkCode;
	}
	
	public static Date toTrimDateLastDayInMM(String data) throws ParseException {
		String trimmed = toTrimData(data);
		if (VSMUtil.isNotEmpty(trimmed)){
			try {
				String tmp= toTrimData(data);
				if(VSMUtil.isEmpty(tmp)){
					return null;
				}
				// The input is read as MMyyyy because "01" is prefixed and parsed with ddMMyyyy,
				// so "022024" becomes 1 February 2024. The date is then shifted through
				// DateUtil.add and passed to getLastDateInMonth, and any exception gives null.
				Date d1 = DateUtil.toDate("01"+tmp, "ddMMyyyy");
				d1 = DateUtil.add("mm", 1, d1);
				d1 = DateUtil.add("dd", -1, d1);
				return DateUtil.getLastDateInMonth(d1);				
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
	/**
	 * For example, ("A1", "Loan") gives "(A1) Loan". A code alone gives "(A1)" because the
	 * trailing space is trimmed, and two empty inputs give "".
	 */
	public static String toConcatStr(String code,String data) {
		String strCode = "";
		if (VSMUtil.isNotEmpty(code)){
			strCode = "("+code+") ";
		}
		String strDesc = "";
		if (VSMUtil.isNotEmpty(data)){
			strDesc = data;
		}
		strCode = (strCode+strDesc).trim();
		return strCode;
	}
	
	/**
	 * Splits at the first space only when it is not at index 0; otherwise the whole trimmed text
	 * is the first name and the last name stays a single space. For example, "AAA BBB CCC" gives
	 * {"AAA", "BBB CCC"}.
	 */
	public static Object[] toSubFLNameStr(String fullName) {
		String strFName = "";
		String strLName = " ";
		if (VSMUtil.isNotEmpty(fullName)){
			int i = fullName.indexOf(" ");
			if(i>0){
				strFName = fullName.substring(0,i).trim();
				strLName = fullName.substring(i+1).trim();
			}else{
				strFName = fullName.trim();
			}
		}
		return new Object[]{strFName,strLName};
	}
	
	/**
	 * The trimmed text carries a three-digit year offset from 1800 followed by MMdd. For example,
	 * "1240315" becomes 15 March 1924. Text too short or not numeric leaves the result null.
	 */
	public static Date toDateAS400T2Date(String strDate){
		Date dateData = null;
		try{
			if (VSMUtil.isNotEmpty(strDate)){
				// 3-digit year offset from 1800 followed by MMdd
				strDate = strDate.trim();
				
				String strYY = strDate.substring(0,3);
				int year = Integer.parseInt(strYY)+1800;
				String strMmDd = strDate.substring(3);
				dateData = DateUtil.toDate(year+strMmDd,"yyyyMMdd");
			}
		}catch(Exception e){	}
		return dateData;
	}
	
	
	public static String getFullPlanCode(String planCode, String rs){
		String planCodeRs = null;
		try{
			if (VSMUtil.isNotEmpty(planCode) && VSMUtil.isNotEmpty(rs)){
				// Pads planCode with spaces and cuts it to exactly five characters before
				// appending rs. For example, ("AB", "01") gives "AB   01". The result is null if
				// either input is empty.
				planCodeRs = (planCode.trim()+"          ").substring(0,5)+rs.trim();
			}
		}catch(Exception e){	}
		return planCodeRs;
	}
	
	/**
	 * Matches exact strings only, so "I,O" or null falls through to "Insured".
	 */
	public static String getClientTypeDesc(String clientTypeCode){
		String clientTypeDesc = null;
		try{
			if ("I".equals(clientTypeCode)){
				clientTypeDesc = "Insured";
			}else if ("O".equals(clientTypeCode)){
				clientTypeDesc = "Owner";
			}else if ("O,I".equals(clientTypeCode)){
				clientTypeDesc = "Owner/Insured";
			}else if ("O,N".equals(clientTypeCode)){
				clientTypeDesc = "Owner/Insured(Other C#)";
			}else if ("N".equals(clientTypeCode)){
				clientTypeDesc = "Insured(Other C#)";
			}else{
				clientTypeDesc = "Insured";
			}
		}catch(Exception e){	}
		return clientTypeDesc;
	}
	
	/**
	 * Unlike toSubFLNameStr, a name without an inner space leaves the last name null, and empty
	 * input returns two empty strings.
	 */
	public static String [] getSubFLName(String fullName){
		String []names = {"",""};
		try{
			if (VSMUtil.isNotEmpty(fullName)){
				int i = fullName.indexOf(" ");
				if(i>0){
					names[0] = fullName.substring(0,i).trim();
					names[1] = fullName.substring(i).trim();
				}else{
					names[0] = fullName.trim();
					names[1] = null;
				}
			}
		}catch(Exception e){	}
		return names;
	}
	
	/**
	 * Codes not listed, and empty input, return null.
	 */
	public static String getTypeProcess(String jobProcessCode){
		String typeProcess = null;
		try{
			if (VSMUtil.isNotEmpty(jobProcessCode)){
				if("P0023".equals(jobProcessCode) || "P0041".equals(jobProcessCode)){
					typeProcess = "E";
				}else if("P0025".equals(jobProcessCode) || "P0058".equals(jobProcessCode) || "P0059".equals(jobProcessCode)){
					typeProcess = "K";
				}else if("P0020".equals(jobProcessCode) || "P0024".equals(jobProcessCode)){
					typeProcess = "C";
				}
			}
		}catch(Exception e){	}
		return typeProcess;
	}
	
	public static void main(String[] args) {
		try {
		System.out.println(getChkFormatDate("00/00/1800"));
		} catch (Exception e) {
		}
	}
	
}
