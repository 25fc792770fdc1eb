/*
 * Static helpers shared across the application: null and blank checks, null-to-text defaults,
 * number parsing and DecimalFormat rendering, string padding, bank account formatting and bean
 * logging. The reflection helpers take a list of beans and return a new list with the input
 * objects in their original order plus generated total rows, using getX/setX methods named by the
 * caller. No helper keeps state between calls. isProductionMode reads the Hibernate connection
 * settings to tell the environment, and osbConfigSystem turns that answer into a label.
 */
package th.co.norvodor.endrprint.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

import th.co.norvodor.endrprint.model.hibernate.HibernateUtil;

public class VSMUtil
{
	public static String DEPLOY_NAME = "ENDRPRINT";
	public static final int DEPLOYMENT_PHASE = 1;
		public static final int DEPLOYMENT_LIVE = 1;
		public static final int DEPLOYMENT_UAT = 2;
		public static final int DEPLOYMENT_DEV = 3;
	
	/**
	 * Compared by SystemPrintDebugMode; with LIVE selected that method prints nothing, and as a
	 * compile-time constant a change needs a rebuild.
	 */
	public static final int DEPLOYMENT_MODE = DEPLOYMENT_LIVE;
	
	public static final boolean AUTHENTICATION_AD = true;
	
	public static final boolean IP_ADDR_PRINTER_PRO = true;
private static Logger log = Logger.getLogger(VSMUtil.class);

	public static final String USER_SESSION = "USER_SESSION";

	public static final String NEW_LINE = System.getProperty("line.separator");

	public static String FORMAT_DATE = "dd/MM/yyyy";
	public static String FORMAT_DATE_TIME = "dd/MM/yyyy HH:mm:ss";
	public static Locale LOCALE = new Locale("th", "TH");
	public static Locale LOCALE_EN = new Locale("en", "EN");
	

	/**
	 * @param object use for check input object is empty;
	 */
	public static boolean isEmpty(Object object){
		// Blank text and the literal text "null" (after trimming) both count as empty, so " null "
		// gives true; any non-null object is judged by its toString.
		if(object == null || "".equals(object.toString().trim()) || "null".equals(object.toString().trim()))
			return true;
		else
			return false;
	}

	/**
	 * @param object use for check input object is not empty;
	 */
	public static boolean isNotEmpty(Object object){
		return !isEmpty(object);
	}
	
	/**
	 * @param object list to check
	 * @return boolean
	 */
	public static boolean isNotEmptyLst(List object){
		if(null != object && object.size() > 0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * @param object list to check
	 * @return boolean
	 */
	public static boolean isEmptyLst(List object){
		// Null and a zero-size list both count as empty, the exact opposite of isNotEmptyLst.
		if(null == object){
			return true;
		}else{
			if(object.size() > 0){
				return false;
			}else{
				return true;
			}
		}
	}

	/**
	 * @param obj use for convert Object null to "" or some value
	 */
	public static String nvl(Object obj, String text) {
		// Only a null reference gets the default; an empty string or the text "null" is returned
		// as is, unlike isEmpty.
		return ((obj == null) ? text : obj.toString());
	}

	/**
	 * @param longValue data is changed to bigDecimal
	 */
	public static BigDecimal long2BigDecimal(Long longValue){

		// Built from the decimal text so the value is exact.
		return (null == longValue)? null : new BigDecimal(longValue.toString());
	}
	
	// returns zero when the value can't be parsed
	public static BigDecimal getBigDecimalByString(String val){
		// A null string or text with grouping commas such as "1,000" also lands in the catch and
		// gives zero; splitComma can strip the commas first.
		try{
			return new BigDecimal(val);
		}catch(Exception e){
			return BigDecimal.ZERO;
		}
	}
	
	public static Long string2Long(String longValue){

		// Non-numeric text is not caught here, so a NumberFormatException reaches the caller.
		return (null == longValue)? null : new Long(longValue.toString());
	}
	
	public static String toNumberFormat4Digit(BigDecimal value){
		if(value==null){
			return "";
		}
		DecimalFormat dc = new DecimalFormat("#,##0.0000");
		// Formats through double, so 1234.5 gives "1,234.5000".
		return dc.format(value.doubleValue());
	}
	
	public static String toNumberFormat2Digit(Double value){
		if(value==null)
			return "";
		
		DecimalFormat dc = new DecimalFormat("#,##0.00");
		return dc.format(value.doubleValue());
	}

	public static String toNumberFormat4Digit(Integer value){
		if(value==null)
			return "";
		
		// Pattern has no decimal places: 1234567 gives "1,234,567".
		DecimalFormat dc = new DecimalFormat("#,##0");
		return dc.format(value.doubleValue());
	}
	
	public static String toNumberFormat10K(Integer value){
		if(value==null)
			return "";
		
		// At least three integer digits and no grouping: 7 gives "007", 12345 gives "12345".
		DecimalFormat dc = new DecimalFormat("###000");
		return dc.format(value.doubleValue());
	}
	
	public static String toNumberFormatDigit(BigDecimal value,int digit){
		if(value==null){
			return "";
		}
		String digitS = "";
		// Builds one zero per requested decimal place: digit 2 gives pattern "#,##0.00", while 0
		// or a negative count leaves "#,##0" with no decimal point.
		for(int i=0;i<digit;i++){
			digitS += "0";
		}
		if(digit>0){
			digitS = "."+digitS;
		}
		DecimalFormat dc = new DecimalFormat("#,##0"+digitS);
		return dc.format(value.doubleValue());
	}

	public static String formatStringEmpty(String s) {
		if (s==null) return "";
		return s;
	}
	
	/**
	 * Picked by the compiler when the argument's static type is not String.
	 */
	public static String formatStringEmpty(Object s) {
		if (s==null) return "";
		return s.toString();
	}
	public static String toNumberFormat(BigDecimal value){
		if(value==null){
			return "";
		}
		// No decimal places, so 1234567.6 gives "1,234,568".
		DecimalFormat dc = new DecimalFormat("###,###,###");
		return dc.format(value.doubleValue());
	}

	public static void SystemPrintDebugMode(String str)
	{
		// Prints only when DEPLOYMENT_MODE is DEPLOYMENT_DEV.
		if(VSMUtil.DEPLOYMENT_MODE == VSMUtil.DEPLOYMENT_DEV)
		{
			System.out.println(str);
		}
	}
	
	//	139 ,112.00
		public static String splitComma(String amount)
		{
			String result = "";
			try
			{
				// Splitting on commas and joining the parts removes them: "139,112.00" gives
				// "139112.00". A null amount ends in the catch and yields an empty string.
				String[] tmp = amount.split(",");
				for (int aa=0; aa<tmp.length; aa++)  
				{
					result += tmp[aa];
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return result;
		}
		
	public static boolean isProductionMode(){
		try {
			 // When the properties are not yet there, getting and closing the current session is
			 // tried first, with any error ignored, before they are read below.
			 if(HibernateUtil.getHibernateProperties()==null){
				 try{
					 HibernateUtil.closeSession(HibernateUtil.getCurrentSession());
				 }catch(Exception e){}
			 }
			 // The URL is checked first for fixed host markers; the datasource name is looked at
			 // only when the URL is empty. Any exception, including properties still missing, is
			 // logged and counts as not production.
			 String url = (String)HibernateUtil.getHibernateProperties().get("connection.url");
			 if(VSMUtil.isNotEmpty(url)){
				 return ((url.indexOf("10.200.53.37")>-1) || (url.indexOf("mtlowdb")>-1))?true:false;
			 }else{
				 String dsName = (String)HibernateUtil.getHibernateProperties().get("connection.datasource");
				 if(VSMUtil.isNotEmpty(dsName)){
					 return (dsName.indexOf("jdbc/LFPOSORCL")>-1)?true:false;
				 }
				 return false;
			 }
		} catch (Exception e) {
			log.error(e.toString(),e);
			return false;
		}
	}
		
	public static String formatBankAccount(String accountNo){
		if(VSMUtil.isEmpty(accountNo)){
			return accountNo;
		}
		if(accountNo.length()!=10){
			return accountNo;
		}
		// Ten characters split 3-1-5-1: "1234567890" gives "123-4-56789-0". Empty input and other
		// lengths come back unchanged.
		return accountNo.substring(0, 3)+"-"+accountNo.substring(3, 4)+"-"+accountNo.substring(4, 9)+"-"+accountNo.substring(9, 10);
	}

	public static int length(Collection cols){
		if(cols==null) return 0;
		return cols.size();
	}
	
	/**
	 * The list must be grouped by the rollup property, since a group ends wherever two
	 * neighbouring rows differ. Each bean needs a public no-argument constructor, getters for the
	 * rollup and summary names, and summary getters and setters taking BigDecimal or Integer. Rows
	 * Branch A 10, A 5, B 3 with rollup "Branch" and summary "Amount" give A10, A5, new row A15,
	 * B3, new row B3. An empty list returns an empty list, and a null rollup value throws
	 * NullPointerException at the equals check.
	 */
	public static List rollupSubTotal(List list,String rollupName,String... summaryName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException{
		List newList = new ArrayList();
		Map<String,BigDecimal> subTotalMap = new HashMap<String,BigDecimal>();
		for(String summaryName1:summaryName){
			subTotalMap.put(summaryName1, BigDecimal.ZERO);
		}
		for(int i=0;i<list.size();i++){
			Object o1 = list.get(i);
			Class clazzRoll = o1.getClass();
			Method methodRoll = clazzRoll.getMethod("get"+rollupName);
			Object objectRoll = methodRoll.invoke(o1);
			newList.add(o1);
			for(String summaryName1:summaryName){
				Method methodCal = clazzRoll.getMethod("get"+summaryName1);
				BigDecimal cal1Value = null;
				try{
					// A getter returning Integer fails this cast and is invoked again as Integer;
					// any other return type lets the ClassCastException escape. A null result is
					// treated as zero.
					cal1Value = (BigDecimal)methodCal.invoke(o1);
				}catch(ClassCastException e){
					Integer cal1ValueInt = (Integer)methodCal.invoke(o1);
					if(cal1ValueInt!=null){
						cal1Value = new BigDecimal(cal1ValueInt);
					}
				}
				if(cal1Value==null){
					cal1Value = BigDecimal.ZERO;
				}	
				BigDecimal subTotal = subTotalMap.get(summaryName1);
				subTotal = subTotal.add(cal1Value);
				subTotalMap.put(summaryName1,subTotal);
			}
		    Object value2 = null;
		    // On the last row value2 stays null, and the last-row test below forces the final
		    // group's subtotal row.
		    if(i!=list.size()-1){
			    Object o2 = list.get(i+1);
			    value2 = methodRoll.invoke(o2);
		    }
		    
			if((!objectRoll.equals(value2))||(i==list.size()-1)){
				Object newObject = clazzRoll.newInstance();
				// The setter is matched on the runtime class of the rollup value, so a String
				// value needs setX(String).
				methodRoll = clazzRoll.getMethod("set"+rollupName,objectRoll.getClass());
				methodRoll.invoke(newObject,objectRoll);
				for(String summaryName1:summaryName){
					BigDecimal subTotal = subTotalMap.get(summaryName1);
					try{
						methodRoll = clazzRoll.getMethod("set"+summaryName1,BigDecimal.class);
						methodRoll.invoke(newObject,subTotal);
					}catch(NoSuchMethodException e){
						// For an Integer setter the total is truncated by intValue, so 15.75 is
						// stored as 15.
						methodRoll = clazzRoll.getMethod("set"+summaryName1,Integer.class);
						methodRoll.invoke(newObject,subTotal.intValue());
					}
				}
				newList.add(newObject);
				// Sums are reset after each subtotal row so the next group starts from zero.
				for(String summaryName1:summaryName){
					subTotalMap.put(summaryName1, BigDecimal.ZERO);
				}
			}
		}
		return newList;
	}
	
	
	/**
	 * Adds one row after the last input row, holding only the summed fields, built from the last
	 * row's class. Rows 10, 5, 3 give 10, 5, 3, new row 18. An empty list gets no total row.
	 */
	public static List summaryGrandTotal(List list,String... summaryName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException{
		List newList = new ArrayList();
		Map<String,BigDecimal> grandTotalMap = new HashMap<String,BigDecimal>();
		for(String summaryName1:summaryName){
			grandTotalMap.put(summaryName1, BigDecimal.ZERO);
		}
		for(int i=0;i<list.size();i++){
			Object o1 = list.get(i);
			Class clazzRoll = o1.getClass();
			newList.add(o1);
			for(String summaryName1:summaryName){
				Method methodCal = clazzRoll.getMethod("get"+summaryName1);
				BigDecimal cal1Value = null;
				try{
					cal1Value = (BigDecimal)methodCal.invoke(o1);
				}catch(ClassCastException e){
					Integer cal1ValueInt = (Integer)methodCal.invoke(o1);
					if(cal1ValueInt!=null){
						cal1Value = new BigDecimal(cal1ValueInt);
					}
				}
				if(cal1Value==null){
					cal1Value = BigDecimal.ZERO;
				}	
				BigDecimal subTotal = grandTotalMap.get(summaryName1);
				subTotal = subTotal.add(cal1Value);
				grandTotalMap.put(summaryName1,subTotal);
			}
			
			if(i==list.size()-1){
				Object newObject = clazzRoll.newInstance();
				for(String summaryName1:summaryName){
					BigDecimal grandTotal = grandTotalMap.get(summaryName1);
					try{
						Method methodRoll = clazzRoll.getMethod("set"+summaryName1,BigDecimal.class);
						methodRoll.invoke(newObject,grandTotal);
					}catch(NoSuchMethodException e){
						Method methodRoll = clazzRoll.getMethod("set"+summaryName1,Integer.class);
						methodRoll.invoke(newObject,grandTotal.intValue());
					}
				}
				newList.add(newObject);
			}
		}
		return newList;
	}
	
	/**
	 * Combines both helpers: subtotal rows per adjacent group, then one grand-total row at the
	 * end. Rows A10, A5, B3 give A10, A5, new row A15, B3, new row B3, new row 18. The same
	 * preconditions on getters, setters and constructor apply.
	 */
	public static List rollupGrandTotal(List list,String rollupName,String... summaryName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException{
		List newList = new ArrayList();
		Map<String,BigDecimal> subTotalMap = new HashMap<String,BigDecimal>();
		for(String summaryName1:summaryName){
			subTotalMap.put(summaryName1, BigDecimal.ZERO);
		}
		Map<String,BigDecimal> grandTotalMap = new HashMap<String,BigDecimal>();
		for(String summaryName1:summaryName){
			grandTotalMap.put(summaryName1, BigDecimal.ZERO);
		}
		for(int i=0;i<list.size();i++){
			Object o1 = list.get(i);
			Class clazzRoll = o1.getClass();
			Method methodRoll = clazzRoll.getMethod("get"+rollupName);
			Object objectRoll = methodRoll.invoke(o1);
			newList.add(o1);
			for(String summaryName1:summaryName){
				Method methodCal = clazzRoll.getMethod("get"+summaryName1);
				BigDecimal cal1Value = null;
				try{
					cal1Value = (BigDecimal)methodCal.invoke(o1);
				}catch(ClassCastException e){
					Integer cal1ValueInt = (Integer)methodCal.invoke(o1);
					if(cal1ValueInt!=null){
						cal1Value = new BigDecimal(cal1ValueInt);
					}
				}
				if(cal1Value==null){
					cal1Value = BigDecimal.ZERO;
				}	
				BigDecimal subTotal = subTotalMap.get(summaryName1);
				subTotal = subTotal.add(cal1Value);
				subTotalMap.put(summaryName1,subTotal);
			}
		    Object value2 = null;
		    if(i!=list.size()-1){
			    Object o2 = list.get(i+1);
			    value2 = methodRoll.invoke(o2);
		    }
		    
			if((!objectRoll.equals(value2))||(i==list.size()-1)){
				Object newObject = clazzRoll.newInstance();
				methodRoll = clazzRoll.getMethod("set"+rollupName,objectRoll.getClass());
				methodRoll.invoke(newObject,objectRoll);
				for(String summaryName1:summaryName){
					BigDecimal subTotal = subTotalMap.get(summaryName1);
					try{
						methodRoll = clazzRoll.getMethod("set"+summaryName1,BigDecimal.class);
						methodRoll.invoke(newObject,subTotal);
					}catch(NoSuchMethodException e){
						methodRoll = clazzRoll.getMethod("set"+summaryName1,Integer.class);
						methodRoll.invoke(newObject,subTotal.intValue());
					}
				}
				newList.add(newObject);
				// Each group's subtotal moves into the grand total when its row is written, then
				// the subtotal is reset.
				for(String summaryName1:summaryName){
					BigDecimal subTotal = subTotalMap.get(summaryName1);
					BigDecimal grandTotal = grandTotalMap.get(summaryName1);
					grandTotal = grandTotal.add(subTotal);
					grandTotalMap.put(summaryName1, grandTotal);
					subTotalMap.put(summaryName1, BigDecimal.ZERO);
				}
			}
			// Runs after the subtotal block in the same pass, so the last group is already inside
			// the grand totals.
			if(i==list.size()-1){
				Object newObject = clazzRoll.newInstance();
				for(String summaryName1:summaryName){
					BigDecimal grandTotal = grandTotalMap.get(summaryName1);
					try{
						methodRoll = clazzRoll.getMethod("set"+summaryName1,BigDecimal.class);
						methodRoll.invoke(newObject,grandTotal);
					}catch(NoSuchMethodException e){
						methodRoll = clazzRoll.getMethod("set"+summaryName1,Integer.class);
						methodRoll.invoke(newObject,grandTotal.intValue());
					}
				}
				newList.add(newObject);
			}
		}
		return newList;
	}
	
	/**
	 * get data in bean by specific object
	 * 
	 * @param source bean object
	 * @param beanName specific property
	 * @return data from property
	 */
	public static Object getDataInBeanByTxt(Object source, String beanName) {
		java.beans.PropertyDescriptor[] sourceProperties = null;
		
		try {
			// Properties follow JavaBeans naming, so getAmount is found under "amount".
			sourceProperties = java.beans.Introspector.getBeanInfo(source.getClass()).getPropertyDescriptors();
		}catch (java.beans.IntrospectionException ex) {
			// Introspection failure returns this message text instead of null.
			return ("" + "Couldn't derive property descriptors.");
		}
		
		Object value = null;

		for (int s = 0; s < sourceProperties.length; s++) {
			String name = sourceProperties[s].getName();

			try {
				if (beanName.equals(name)) {
					java.lang.reflect.Method read = sourceProperties[s].getReadMethod();

					// A property with no getter, or no property with that name, gives null; a
					// getter that throws also gives null.
					if (read == null) return value;
					// A null argument array calls the getter with no arguments.
					value = read.invoke(source, null);
					break;
				}
			} catch (Exception ex) {
				return null;
			}
		}
		
		return value;
	}
	
	/**
	 * print data value in bean <br>
	 * use context log4j for record log in file
	 * 
	 * @param log object of log4j
	 * @param bean data from bean
	 */
	public static void dumpBeanLogValue(org.apache.log4j.Logger log, Object bean) {
		if (bean == null) {
			log.info("*** Bean is null.");
			return;
		}
		
		try {
			// getMethods includes inherited public methods, so getClass is logged too. A
			// get-prefixed method that needs arguments throws, stopping the dump with a printed
			// stack trace.
			Method[] methode = bean.getClass().getMethods();
			
			for (int j=0; j < methode.length; j++) {
				String methodeName = methode[j].getName();

				if (methodeName.startsWith("get")) {
					String msg = "\tMethodeName=[" + methodeName + "],Value=[" + methode[j].invoke(bean, new Object[] {}) + "]";
					log.info(msg);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * print data value in collection <br>
	 * use context log4j for record log in file
	 * 
	 * @param log object of log4j
	 * @param coll data form collection
	 */
	public static void dumpCollectionLog(org.apache.log4j.Logger log, Collection coll) {
		if (coll != null) {
			Iterator iter = coll.iterator();
			
			while (iter.hasNext()) {
				Object obj = iter.next();
				// Each element is logged on its own; null elements log the bean-is-null line.
				dumpBeanLogValue(log, obj);
			}
		} else {
			log.info("*** Collection is null.");
		}
	}
	
	/**
	 * Left-pads txt with pf until it reaches length: "12", 5, "0" gives "00012". Text already at
	 * or over length is returned as is. The padding counts repetitions of pf, so a pf longer than
	 * one character overshoots the length. For null or empty txt the result is pf repeated length
	 * times.
	 */
	public static String getTxtByLengthF(String txt,int length,String pf){
		String retData = "";
		int	numFor = 0;
		if(isNotEmpty(txt)){
			numFor = (length-txt.length());
			retData = txt;
		}
		else{
			numFor = length;
		}
		for(int i=0;i<numFor;i++){
			retData = pf+retData;
		}
		return retData;
	}
	
	public static String getTxtByLengthB(String txt,int length,String pf){
		String retData = "";
		int	numFor = 0;
		if(isNotEmpty(txt)){
			// Same count as getTxtByLengthF but pads on the right: "ab", 4, "*" gives "ab**".
			numFor = (length-txt.length());
			retData = txt;
		}
		else{
			numFor = length;
		}
		for(int i=0;i<numFor;i++){
			retData=retData+pf;
		}
		return retData;
	}

	public static void main(String[] args)
	{
	}
	
	
	public static String osbConfigSystem(){
		String system = "UAT";
		// Any failure inside isProductionMode yields false, so the label falls back to "UAT".
		if(VSMUtil.isProductionMode()){
			system = "PROD";
		}
		return system;
	}
	
	


}
