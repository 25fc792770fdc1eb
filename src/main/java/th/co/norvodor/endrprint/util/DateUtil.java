/*
 * Static helpers that convert between Date, Calendar, java.sql.Date, XMLGregorianCalendar and
 * formatted strings, many of them shifting years by 543 to move between Buddhist-era and
 * Christian-era year numbers. Parsing goes through toDate(String, String), which always uses
 * Locale.US. Many formatting methods instead pass VSMUtil.LOCALE or a Thai locale, so the rendered
 * year follows that locale's calendar. Each method builds its own SimpleDateFormat or Calendar per
 * call, so no state is shared between calls. Also included are bank-account and decimal
 * formatting, date arithmetic through add, and building a Quartz cron string from a clock time.
 */
package th.co.norvodor.endrprint.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class DateUtil {
	
	/**
	 * Truncates both dates to midnight in the default time zone, then compares milliseconds, so
	 * only the calendar day counts: 10 Jan 23:59 against 10 Jan 00:01 returns 0. A null argument
	 * throws RuntimeException.
	 */
	public static int compareDate(Date fromDate, Date toDate) {
		if(fromDate==null||toDate==null)throw new RuntimeException("invalid parameter date !!");
		Calendar calendarFrom = Calendar.getInstance();
		calendarFrom.setTime(fromDate);
		calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
		calendarFrom.set(Calendar.MINUTE, 0);
		calendarFrom.set(Calendar.SECOND, 0);
		calendarFrom.set(Calendar.MILLISECOND, 0);
		fromDate = calendarFrom.getTime();

		// Reusing the same Calendar is harmless because fromDate already holds its own truncated
		// value from getTime.
		calendarFrom.setTime(toDate);
		calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
		calendarFrom.set(Calendar.MINUTE, 0);
		calendarFrom.set(Calendar.SECOND, 0);
		calendarFrom.set(Calendar.MILLISECOND, 0);
		toDate = calendarFrom.getTime();	
		return (fromDate.getTime()<toDate.getTime() ? -1 : (fromDate.getTime()>toDate.getTime() ? 1 : 0 ));
	}

	/**
	 * convert date string to date object using the pattern VSMUtil.FORMAT_DATE
	 * @param stringDate
	 * @return
	 * @throws ParseException
	 */
	public static Date toDate(String stringDate) throws ParseException{
		return  toDate( stringDate, VSMUtil.FORMAT_DATE );
	}

	/**
	 * Returns null when the date fails VSMUtil.isNotEmpty; the formatter uses the default locale.
	 */
	public static String toFormatString( Date date, String pattern ) throws ParseException {
		String convertedDate = null;
		if(VSMUtil.isNotEmpty( date )){
			SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
			convertedDate = dateFormat.format(date);
		}
		return convertedDate;
	}
	
	public static String toFormatString( Date date ) throws ParseException {
		return toFormatString( date, VSMUtil.FORMAT_DATE );
	}
	/**
	 * Unlike toFormatString, a null date gives "" rather than null, and VSMUtil.LOCALE decides how
	 * the year is rendered.
	 */
	public static String toFormatStringWeb( Date date ) throws ParseException {
		if(!(date==null)){
			SimpleDateFormat dateFormat = new SimpleDateFormat(VSMUtil.FORMAT_DATE,VSMUtil.LOCALE);
			return dateFormat.format(date);
		}
		return "";
	}
	public static String toFormatStringThai( Date date ) throws ParseException {
		if(!(date==null)){
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",VSMUtil.LOCALE);
			return dateFormat.format(date);
		}
		return "";
	}
	
	public static String toFormatStringWebEN( Date date ) throws ParseException {
		if(!(date==null)){
			SimpleDateFormat dateFormat = new SimpleDateFormat(VSMUtil.FORMAT_DATE,VSMUtil.LOCALE_EN);
			return dateFormat.format(date);
		}
		return "";
	}
	
	public static String toFormatStringWebTh( Date date ) throws ParseException {
		if(!(date==null)){
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",VSMUtil.LOCALE);
			return dateFormat.format(date);
		}
		return "";
	}
	public static String toFormatStringWebTh2( Date date ) throws ParseException {
		if(!(date==null)){
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd",VSMUtil.LOCALE_EN);
			return dateFormat.format(date);
		}
		return "";
	}
	/**
	 * Formats the day of month as two digits and parses it back, so 05 becomes 5.
	 */
	public static Integer toFormatDateDDtoInt( Date date ) throws ParseException {
		if(!(date==null)){
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd",VSMUtil.LOCALE_EN);
			String  dateStr = dateFormat.format(date);
			return Integer.parseInt(dateStr);
		}
		return null;
	}
	
	/**
	 * convert date string to date object format parameter representDate base on parameter pattern 
	 * @param stringDate
	 * @param pattern
	 * @return
	 * @throws ParseException
	 */
	public static Date toDate(String stringDate, String pattern ) throws ParseException {
		Date convertedDate = null;
		if(VSMUtil.isNotEmpty( stringDate )){
			// Locale.US keeps parsing on the Gregorian calendar. An empty string throws
			// RuntimeException instead of returning null, and text that does not match the pattern
			// throws ParseException.
			SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
			convertedDate = dateFormat.parse(stringDate);
		}else{
			throw new RuntimeException("Argument Date string can't be empty.");
		}
		return convertedDate;
	}

	public static java.sql.Date toSqlDate( Date date ) {
		if( null == date){
			return null;
		}
		return new java.sql.Date(date.getTime());
	}
	
	public static java.sql.Date toSqlDate( String date ) throws ParseException {
		if( null == date){
			return null;
		}
		// The string goes through toDate(String) with VSMUtil.FORMAT_DATE, so an empty string
		// throws RuntimeException there.
		return new java.sql.Date( toDate(date).getTime() );		
	}

	public static Date convertToBC(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		// The year shifts only when VSMUtil.LOCALE's language name, shown in the default locale,
		// equals "Thai"; otherwise the date comes back unchanged.
		if ("Thai".equals(VSMUtil.LOCALE.getDisplayLanguage()))  {
			c.add(Calendar.YEAR, -543); // Buddhist era year -> Christian era year
	        date = c.getTime();
		}        
		return date;
	}
	
	public static Date plusOneDay(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		c.add(Calendar.DAY_OF_MONTH, 1);
		date = c.getTime();
		return date;
	}
	
	public static Date convertACToBC( Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		
		if ("Thai".equals(VSMUtil.LOCALE.getDisplayLanguage()))  {
			c.add(Calendar.YEAR, 543); // Christian era year -> Buddhist era year
	        date = c.getTime();
		}        
		return date;
	}
	
	public static String getDayInWeekThai( Date date ) {

		Calendar c = Calendar.getInstance();
		c.setTime(date);

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Each value maps to one fixed string
		// literal, and any other value yields null.
		switch (c.get(Calendar.DAY_OF_WEEK)) {

			case 1:
				return "\u0e2d\u0e32\u0e17\u0e34\u0e15\u0e22\u0e4c";

			case 2:
				return "\u0e08\u0e31\u0e19\u0e17\u0e23\u0e4c";

			case 3:
				return "\u0e2d\u0e31\u0e07\u0e04\u0e32\u0e23";

			case 4:
				return "\u0e1e\u0e38\u0e18";

			case 5:
				return "\u0e1e\u0e24\u0e2b\u0e31\u0e2a\u0e1a\u0e14\u0e35";

			case 6:
				return "\u0e28\u0e38\u0e01\u0e23\u0e4c";

			case 7:
				return "\u0e40\u0e2a\u0e32\u0e23\u0e4c";
			default:
				return null;
		}
	}
	public static String getDateThai(Date date) {//format dd MMMM yyyy
		 if(VSMUtil.isNotEmpty(date)){
		    String pattern = "dd MMMM yyyy";
		    // The th/TH locale makes Java format with the Buddhist calendar, so the year reads 543
		    // higher: 5 March 2024 shows year 2567.
		    SimpleDateFormat sdf = new SimpleDateFormat(pattern, new Locale("th", "th"));
		    return sdf.format(date);
		 }
	    return null;
	}
	public static String getDateEn(String date) throws ParseException{//format dd/MM/yyyy
		if(VSMUtil.isNotEmpty(date)){
			// Expects dd/MM/yyyy with at least three slash-separated parts. A year above 2500 is
			// treated as Buddhist and reduced by 543, so "05/03/2567" gives "05/03/2024", while
			// other years are left as they are. A non-numeric year throws NumberFormatException.
			String[] parts = date.split("/");
			String dd = parts[2].trim();
			if (Integer.parseInt(dd) > 2500) {
				Integer year = Integer.parseInt(dd) - 543;
				parts[2] = year.toString();
			}
			return parts[0]+"/"+parts[1]+"/"+parts[2];
		}
		return null;
	}
	public static String getDateShortTh(String date) throws ParseException{//format dd/MM/yyyy
		if(VSMUtil.isNotEmpty(date)){
			String[] parts = date.split("/");
			String dd = parts[2].trim();
			// Mirror of getDateEn: a year below 2500 gains 543, so "05/03/2024" becomes
			// "05/03/2567".
			if (Integer.parseInt(dd) < 2500) {
				Integer year = Integer.parseInt(dd) + 543;
				parts[2] = year.toString();
			}
			return parts[0]+"/"+parts[1]+"/"+parts[2];
		}
		return null;
	}
	public static String getMonthYearThai(Date date) {//format MMMM yyyy
		 if(VSMUtil.isNotEmpty(date)){
		    String pattern = "MMMM yyyy";
		    SimpleDateFormat sdf = new SimpleDateFormat(pattern, new Locale("th", "th"));
		    return sdf.format(date);
		 }
	    return null;
	}
	
	public static String getMonthThaiYearEn(Date date) throws ParseException {//MMMM yyyy
		 if(VSMUtil.isNotEmpty(date)){
			String patternM = "MMMM";
			String patternY = "yyyy";
			SimpleDateFormat sdfM = new SimpleDateFormat(patternM, new Locale("th", "th"));
		    // The month name comes from the Thai locale and the year from an English locale, so
		    // the year stays Gregorian, for example 2024.
		    SimpleDateFormat sdfY = new SimpleDateFormat(patternY, new Locale("en", "en"));
		    String Month = sdfM.format(date);
		    String Year = sdfY.format(date);
		    return Month+" "+Year;
		 }
		return null;
	}
	
	public static String getYearThai(Date date) throws ParseException {//dd/MM/yyyy
		 if(VSMUtil.isNotEmpty(date)){
			String patternDM = "dd/MM/";
			String patternY = "yyyy";
			// Day and month come from the English locale and the year from the Thai locale: 5
			// March 2024 gives "05/03/2567".
			SimpleDateFormat sdfDM = new SimpleDateFormat(patternDM, new Locale("en", "en"));
		    SimpleDateFormat sdfY = new SimpleDateFormat(patternY, new Locale("th", "th"));
		    String Month = sdfDM.format(date);
		    String Year = sdfY.format(date);
		    return Month+""+Year;
		 }
		return null;
	}
	
	public static String getYearThaiOnly(Date date) throws ParseException {//yyyy
		 if(VSMUtil.isNotEmpty(date)){
			String patternY = "yyyy";
		    SimpleDateFormat sdfY = new SimpleDateFormat(patternY, new Locale("th", "th"));
		    return sdfY.format(date);
		 }
		return null;
	}
	
	public static String getMonthThai(Date date) {//format MMMM
		 if(VSMUtil.isNotEmpty(date)){
		    // The spaces in the pattern pad the Thai month name with one space on each side.
		    String pattern = " MMMM ";
		    SimpleDateFormat sdf = new SimpleDateFormat(pattern, new Locale("th", "th"));
		    return sdf.format(date);
		 }
	    return null;
	}
	
	public String showDateTHDaz(String date, int style) {
		Calendar c = new GregorianCalendar();
		// Expects yyyy-MM-dd, and the month is reduced by one because Calendar months start at
		// zero. The time of day stays at the current clock time because the calendar starts at
		// now. style indexes the five-entry styles array, so only 0 to 4 are valid.
		String[] sDate = date.split("-");
		c.set(Integer.parseInt(sDate[0]), Integer.parseInt(sDate[1]) - 1, Integer
				.parseInt(sDate[2]));
		Date d = c.getTime();

		int styles[] = { DateFormat.MEDIUM, DateFormat.SHORT, DateFormat.DEFAULT, DateFormat.LONG,
				DateFormat.FULL };
		DateFormat df = DateFormat.getDateInstance(styles[style], new Locale(
				"th", "TH"));
		return df.format(d);
	}
	
	public String showDateTHSlash(String date, int style) {
		Calendar c = new GregorianCalendar();
		String[] sDate = date.split("-");
		// Accepts d-M-y or d/M/y. A year of 2500 or more is treated as Buddhist and reduced by
		// 543, so "05/03/2567" sets 5 March 2024, which the th/TH formatter then renders with a
		// Buddhist year again.
		if(sDate.length<3){
			sDate = date.split("/");
		}
		c.set((Integer.parseInt(sDate[2])>=2500 ?Integer.parseInt(sDate[2])-543:Integer.parseInt(sDate[2])), Integer.parseInt(sDate[1]) - 1, Integer
				.parseInt(sDate[0]));
		Date d = c.getTime();

		int styles[] = { DateFormat.MEDIUM, DateFormat.SHORT, DateFormat.DEFAULT, DateFormat.LONG,
				DateFormat.FULL };
		DateFormat df = DateFormat.getDateInstance(styles[style], new Locale(
				"th", "TH"));
		return df.format(d);
	}
		
	public void writeFile(byte[] data,String fileName ) throws IOException {
		OutputStream out= new FileOutputStream(fileName);
		out.write(data);
		out.close();
	}	
	
	public static String getBankAccountFormat(String number) {//format xxx-x-xxxxx-x
		 if(VSMUtil.isNotEmpty(number)){
		    // Needs at least 10 characters, and characters past index 9 are dropped: "1234567890"
		    // gives "123-4-56789-0". Shorter input throws StringIndexOutOfBoundsException.
		    return String.format("%s-%s-%s-%s", number.substring(0, 3), number.substring(3, 4), number.substring(4, 9),number.substring(9, 10));
		 }
	    return null;
	}
	
	public static String getBankAccountFormat12Digit(String number) {//format xx-xxx-x-xxxxx-x
		if(VSMUtil.isNotEmpty(number)){
		      // Needs at least 12 characters: "123456789012" gives "12-345-6-78901-2".
		      return String.format("%s-%s-%s-%s-%s", number.substring(0, 2), number.substring(2, 5), number.substring(5, 6),number.substring(6,11),number.substring(11,12));
		}
	return null;
	}
	
	
	public static String getBankAccountFormat14Digit(String number) {//format xxx-xxxxxxxxxxx
		if(VSMUtil.isNotEmpty(number)){
		      // Needs at least 14 characters: "12345678901234" gives "123-45678901234".
		      return String.format("%s-%s", number.substring(0, 3), number.substring(3, 14));
		}
	return null;
	}
	
	public static String getDecimalFormat(BigDecimal number) {//format #,##0.00
		if(VSMUtil.isNotEmpty(number)){
		// Always shows two decimals with grouping: 1234.5 gives "1,234.50". DecimalFormat rounds
		// HALF_EVEN by default.
		DecimalFormat dc = new DecimalFormat("#,##0.00"); 
		    return dc.format(number);
		}
	return null;
	}
	
	public static String getDecimalFormatNoDot(int number) {//format #,##0
			// The int is autoboxed for isNotEmpty, and 1234567 gives "1,234,567".
			if(VSMUtil.isNotEmpty(number)){
			DecimalFormat dc = new DecimalFormat("#,##0");  
			    return dc.format(number);
			}
	return null;
	}
	
	public static Date getMaxDateOfMonth(Date date){
		 Calendar calendar = Calendar.getInstance();
		 calendar.setTime(date);
		 // Keeps the time of day and moves to the month's last day, for example 29 in February
		 // 2024.
		 calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		 return calendar.getTime();
	}
	
	public static Date getFirstDateOfMonth(Date date){
		 Calendar calendar = Calendar.getInstance();
		 calendar.setTime(date);
		 calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
		 return calendar.getTime();
	}
	
	public static Date getMaxDateOfDay(Date date){
		 Calendar calendar = Calendar.getInstance();
		 calendar.setTime(date);
		 // the last millisecond of the same day
		 calendar.set(Calendar.HOUR_OF_DAY,calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
		 calendar.set(Calendar.MINUTE,calendar.getActualMaximum(Calendar.MINUTE));
		 calendar.set(Calendar.SECOND,calendar.getActualMaximum(Calendar.SECOND));
		 calendar.set(Calendar.MILLISECOND,calendar.getActualMaximum(Calendar.MILLISECOND));
		 return calendar.getTime();
	}
	
	public static String getSQLToDate( Date date ){
		if( date == null ){
			return null;
		}
		
		try {
			// Builds an SQL to_date literal such as to_date('05/03/2024', 'dd/mm/yyyy'). The date
			// text uses the default locale, and a ParseException declared by toFormatString
			// becomes null.
			return "to_date('"+toFormatString( date, "dd/MM/yyyy")+"', 'dd/mm/yyyy')";
		} catch (ParseException e) {
			return null;
		}		
	}
	
	public static Date formatDateForPOI(String setDate) throws ParseException{
		try {
			// A two-digit year is placed by SimpleDateFormat within 80 years before and 20 years
			// after the current time. An empty string still throws RuntimeException, because only
			// ParseException is caught.
			return toDate(setDate, "dd/MM/yy");
		} catch (ParseException e) {
			return null;
		}
	}
	
	public static String convertedToYMD(Date date)throws ParseException {//yyyyMMdd
		if (!(date == null)) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", VSMUtil.LOCALE_EN);
			return dateFormat.format(date);
		}
		return "";
	}

	public static String convertedToYMDSubToNumber(Date date,Integer sub)throws ParseException {//yyyyMMdd
		if (!(date == null)) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", VSMUtil.LOCALE_EN);
			String dateStr = dateFormat.format(date);
			// Subtracts from the yyyyMMdd value taken as an integer, not from the date itself:
			// 20240310 with sub 3 gives "20240307".
			Integer ans = Integer.parseInt(dateStr)-sub; 
			return ans.toString();
		}
		return "";
	}

	public static Date convertedDateWS2Lof4Post(String as400StrDate) throws ParseException{
		//ddMMyyyy(TH) -> Date
		Date dateReturn = null;
		// Input is ddMMyyyy with a Buddhist year: "05032567" becomes 5 March 2024. A parse failure
		// is printed and null is returned, and input shorter than 8 characters throws
		// StringIndexOutOfBoundsException.
		if( VSMUtil.isNotEmpty(as400StrDate)){
			String dd = as400StrDate.substring(0,2);
			String mm = as400StrDate.substring(2,4);
			String yy = as400StrDate.substring(4,8);
			int yyyy = Integer.parseInt(yy)-543;
			String strDate =dd+"/"+mm+"/"+yyyy;
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
			try{
				dateReturn = dateFormat.parse(strDate);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return dateReturn;
	}
	
	public static String convertedDateLof4Post2WS(Date dateLof4post) throws ParseException{
		//Date(EN)->ddMMyyyy(TH)
		String dateReturn = null;
		if(VSMUtil.isNotEmpty(dateLof4post)){
			// Reverse of convertedDateWS2Lof4Post: mm here holds ddMM, so 5 March 2024 becomes
			// "05032567".
			String date = toFormatString(dateLof4post, "ddMMyyyy");

			String mm = date.substring(0,4);
			String yy = date.substring(4,8);
			int yyyy = Integer.parseInt(yy)+543;
			 
			dateReturn = mm+yyyy;
		}
		
		return dateReturn;
	}
	
	public static BigDecimal getAgeYY(Date dateStar) throws ParseException{
        int dateReturn = 0;
        if(VSMUtil.isNotEmpty(dateStar)){
            // Counts whole 365-day periods from dateStar to now, using integer division that
            // truncates at each step.
            long diffTime = ((new Date()).getTime() - dateStar.getTime());//ผลต่างเวลา
            long diffYear = ((diffTime/86400000)/365);// whole years, counted as 365-day periods
            dateReturn = Integer.parseInt(""+diffYear);
            
            return new BigDecimal(dateReturn+"");
        }
        
        return null;
	}

	
	
	
	public static BigDecimal getAgeYYFromIssuedData(Date dateStar,Date dateEnd) throws ParseException{
		int dateReturn = 0;
        if(VSMUtil.isNotEmpty(dateStar) && VSMUtil.isNotEmpty(dateEnd)){
            // getYear returns the year minus 1900, so only year numbers are compared: 31 Dec 2023
            // to 1 Jan 2024 gives 1. A difference of 0 is returned as ONE.
            long diffYear = dateEnd.getYear()-dateStar.getYear();
            dateReturn = Integer.parseInt(""+diffYear);
            
            if(dateReturn ==0){
            	return BigDecimal.ONE;
            }else{
            	return new BigDecimal(dateReturn+"");
            }
        }
        
		 
		return null;
	}
	
	public static BigDecimal getAgeDD(Date dateStar,Date dateEnd) throws ParseException{

        if(VSMUtil.isNotEmpty(dateStar) && VSMUtil.isNotEmpty(dateEnd)){
            long diffTime = (dateEnd.getTime() - dateStar.getTime());//ผลต่างเวลา
            // Integer division truncates toward zero, and the result is negative when dateEnd is
            // before dateStar.
            long diffDay = ((diffTime/86400000));// whole days
            return new BigDecimal(diffDay+"");
        }

        return null;
	}
	
	public static XMLGregorianCalendar toXMLGregorianCalendar(Date date){
		XMLGregorianCalendar xmlCalendar = null;
		if(VSMUtil.isNotEmpty(date)){
			GregorianCalendar gCalendar = new GregorianCalendar();
			gCalendar.setTime(date);
			try {
				// If DatatypeFactory cannot be created, the exception is swallowed and null is
				// returned.
				xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCalendar);
			} catch (DatatypeConfigurationException ex) {

			}
		}
		return xmlCalendar;
	}
	
	



	 public static Date toDate(XMLGregorianCalendar calendar){
		 if (calendar == null) {
		  return null;
		 }
		 Date dateReturn = null;
		 try{
			 // Any exception during conversion leaves the result null.
			 dateReturn = calendar.toGregorianCalendar().getTime();
		 }catch(Exception ex){
			 
		 }
		 return  dateReturn;
	}


	public static Date add(String formatter, int num, Date d_date) {
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(d_date);
		 
		// Keys are case-sensitive. An unrecognised key returns the date unchanged, "ww" adds num×7
		// days (2 weeks adds 14 days), and "hh" adds hours.
		if("dd".equals(formatter)){
			calendar.add(Calendar.DAY_OF_MONTH, num);
		}
		
		if("mm".equals(formatter)){
			calendar.add(Calendar.MONTH, num);
		}
		
		if("yy".equals(formatter)){
			calendar.add(Calendar.YEAR, num);
		}
		
		if("ww".equals(formatter)){
			calendar.add(Calendar.DAY_OF_MONTH, num*7);
		}
		
		if("hh".equals(formatter)){
			calendar.add(Calendar.HOUR, num);
		}
		
		if("mi".equals(formatter)){
			calendar.add(Calendar.MINUTE, num);
		}
		
		if("ss".equals(formatter)){
			calendar.add(Calendar.SECOND, num);
		}
		return calendar.getTime();
	}
	
	
	public static int getNumMaxDateInMonth( Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	
	public static int getNumDateInMonth( Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public static Date getLastDateInMonth( Date date) {
		int numDateInMonth = getNumMaxDateInMonth( date );
		int numDateInDate = getNumDateInMonth( date );
		
		// First steps back numDateInDate days to the last day of the previous month, then forward
		// by the current month's length: 15 Apr goes to 31 Mar, then 30 days later to 30 Apr. The
		// time of day is kept.
		int addDate = numDateInDate*-1;
		Date dateFrom = add("dd", addDate, date );
		return add("dd", numDateInMonth, dateFrom );
	}
	
	public static String convertToBCCheckLocal(Date date) throws ParseException{
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		// Tests VSMUtil.LOCALE's country code, where convertToBC tests its display language.
		if ("TH".equals(VSMUtil.LOCALE.getCountry())) {
			c.add(Calendar.YEAR, -543); // Buddhist era year -> Christian era year
			date = c.getTime();
		}
		
		return toFormatString(date, "dd/MM/yyyy");
	}
	
	public static String convertToBCCheckLocal2(Date date) throws ParseException{
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		if ("TH".equals(VSMUtil.LOCALE.getCountry())) {
			c.add(Calendar.YEAR, -543); // Buddhist era year -> Christian era year
			date = c.getTime();
		}
		
		return toFormatString(date, "yyyyMMdd");
	}
	
	public static String toFormatStringWebTh3( Date date ) throws ParseException {
		if(!(date==null)){
			SimpleDateFormat dateFormat = new SimpleDateFormat(VSMUtil.FORMAT_DATE,VSMUtil.LOCALE);
			return dateFormat.format(date);
		}else{
			return "";
		}
	}
	
	public static Date toTrimDate(Date date) throws ParseException{
		if(!(date==null)){
			// Formats with VSMUtil.FORMAT_DATE and parses back through toDate, so any field the
			// pattern leaves out, such as the time, is reset.
			SimpleDateFormat dateFormat = new SimpleDateFormat(VSMUtil.FORMAT_DATE);
			String  dateStr = dateFormat.format(date);
			return toDate( dateStr );
		}
		return null;
	}
	
	public static Date toDateEng(Date date) throws ParseException{//Date to Date set Local EN
		if(!(date==null)){
			SimpleDateFormat dateFormat = new SimpleDateFormat(VSMUtil.FORMAT_DATE,VSMUtil.LOCALE_EN);
			String  dateStr = dateFormat.format(date);
			return toDate( dateStr );
		}
		return null;
	}

	/**
	 * แปลงวัตถุวันที่ พ.ศ. ให้เป็น ค.ศ.
	 * @param date วันที่ พ.ศ.
	 * @return 
	 * @throws ParseException
	 */
	public static Date toDateEngByDateTh( Date date ) throws ParseException{
		if( null != date ){
			// Same shift as convertToBC but applied without any locale check.
			return add( "yy", -543, date);
		}
		return null ;		
	}
	
	/**
	 * แปลงวัตถุวันที่ พ.ศ. ให้เป็น ค.ศ.
	 * @param date วันที่ พ.ศ.
	 * @return 
	 * @throws ParseException
	 */
	public static Date toDateEngByDateTh( Calendar date ) throws ParseException{
		if( null != date ){
			// Reads the Calendar's time only, so the Calendar passed in is not modified.
			return add( "yy", -543, date.getTime() );
		}
		return null ;		
	}
	
	
	public static Date getDateEn4DateTh(String date) throws ParseException{//format dd/MM/yyyy
		if(VSMUtil.isNotEmpty(date)){
			String[] parts = date.split("/");
			String dd = parts[2].trim();
			// Unlike getDateEn, 543 is always subtracted, so "05/03/2567" gives a Date of 5 March
			// 2024.
			Integer year = Integer.parseInt(dd)-543;
			parts[2] = year.toString();
			String dateEn = parts[0]+"/"+parts[1]+"/"+parts[2];
			return toDate(dateEn, "dd/MM/yyyy" );
		}
		return null;
	}
	
	
	public static int compareToDate(Date dateForm,Date dateTo) {
		// An empty dateForm returns 2 before dateTo is checked, so two empty dates give 2. An
		// empty dateTo gives -2, and otherwise Date.compareTo gives -1, 0 or 1.
		if(VSMUtil.isEmpty(dateForm))return 2;
		
		if(VSMUtil.isEmpty(dateTo))return -2;
		
		return dateForm.compareTo(dateTo);
	}
	
	public static Calendar DateToCalendar(Date date){
	    Calendar cal = null;
	    try 
	    {
	         DateFormat formatter ; 
	         formatter = new SimpleDateFormat("dd/MM/yyyy");
	         // Formatting and reparsing with dd/MM/yyyy drops the time, leaving midnight. A
	         // ParseException leaves the result null.
	         date = formatter.parse(formatter.format(date)); 
	         cal = Calendar.getInstance();
	         cal.setTime(date);
	    }
	    catch (ParseException e)
	    {
	        System.out.println("Exception :"+e);  
	    }
	    return cal;
	}
	
	public static Date addOneDay( Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		c.add(Calendar.DAY_OF_MONTH, -1);
		date = c.getTime();
		return date;
	}
	
	public static String formatTimeQuartz( String time ) {		
		StringBuilder strBulderTime = new StringBuilder(time); 
		String  strInTime = null;
		String hh = null;
		String mm = null;
		String ss = null;
		String[] inTime;
		if(VSMUtil.isNotEmpty(time)){
			// Expects HH:mm:ss and builds a Quartz cron expression in seconds-minutes-hours order:
			// "08:30:00" gives "00 30 08 * * ?". An empty time returns null.
			inTime = time.split(":");
			hh = inTime[0];
			mm = inTime[1];
			ss = inTime[2];
			// Quartz cron expression: daily at hh:mm:ss
			strInTime = ss+" "+mm+" "+hh+" * * ?";
		}
		return strInTime;
	}
	
	public static Date formatSetDateTime24HrsEn(Date date, String time){
		int HH = 00;
		int mm = 00;
		int ss = 00;
		int ms = 00;
		if (VSMUtil.isNotEmpty(time)) {
			// Reads fixed positions, so the input must be two-digit HH?mm?ss where the separators
			// are not checked: "14:05:30" sets 14:05:30. An empty time sets midnight, and
			// milliseconds are always 0.
			HH = (Integer.parseInt(time.substring(0, 2)));
			mm = (Integer.parseInt(time.substring(3, 5)));
			ss = (Integer.parseInt(time.substring(6, 8)));
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, HH);
		cal.set(Calendar.MINUTE, mm);
		cal.set(Calendar.SECOND, ss);
		cal.set(Calendar.MILLISECOND, ms);
		return cal.getTime();
	}

	public static void main(String args[]) {
	}	
}
