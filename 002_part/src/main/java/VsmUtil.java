import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.BreakIterator;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VsmUtil {
	// Thai vowel and tone marks that take no width of their own on a line
	static final char[] thaiMarks = { 0x0e38, 0x0e39, 0x0e36, 0x0e37, 0x0e31, 0x0e4d, 0x0e35, 0x0e4a, 0x0E49, 0x0E47, 0x0E48, 0x0E4b, 0x0e3a, 0x0e34, 0x0e4c };
	public static Locale LOCALE_TH = new Locale("th", "TH");
	public static Locale LOCALE_EN = new Locale("en", "EN");
	public static String[] THAI_NUM = { "๐", "๑", "๒", "๓", "๔", "๕", "๖", "๗", "๘", "๙" };
	public static String[] EN_NUM = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };

	private static final String[] NUMBER_SCALES = { "ล้าน", "สิบ", "ร้อย", "พัน", "หมื่น", "แสน", "" };
	private static final String[] DIGIT_WORDS = { "ศูนย์", "หนึ่ง", "สอง", "สาม", "สี่", "ห้า", "หก", "เจ็ด", "แปด", "เก้า" };

	private BigDecimal amount;
	private String amountText;

	public VsmUtil(double bath) {
		this.amount = new BigDecimal(bath);
	}

	public VsmUtil(float bath) {
		this.amount = new BigDecimal(bath);
	}

	public VsmUtil(int bath) {
		this.amount = new BigDecimal(bath);
	}

	public VsmUtil(long bath) {
		this.amount = new BigDecimal(bath);
	}

	public VsmUtil(String bath) {
		this.amount = new BigDecimal(bath);
	}

	/**
	 * Goes through the decimal text, so a Double keeps its printed digits rather than its binary
	 * expansion.
	 */
	public VsmUtil(Number bath) {
		this.amount = new BigDecimal(String.valueOf(bath));
	}

	public static boolean isEmpty(Object obj) {
		if (null == obj || "".equals(obj.toString().trim())) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isNotEmpty(Object obj) {
		return !isEmpty(obj);
	}

	/**
	 * Inserts a newline before any line-break segment that brings the running width to width or
	 * more. The count then restarts at that segment's width. An empty string returns "".
	 */
	public static String wordwrap(String string, int width) {

		BreakIterator breakIter = BreakIterator.getLineInstance(new Locale("th"));
		breakIter.setText(string);
		int totallen = 0;
		StringBuffer strBuffer = new StringBuffer("");
		int start = breakIter.first();
		int end = breakIter.next();
		while (end != BreakIterator.DONE) {
			String tertiary = string.substring(start, end);
			totallen += wordlen(tertiary);
			if (totallen >= width) {
				strBuffer.append("\n");
				totallen = wordlen(tertiary);
			}
			strBuffer.append(tertiary);
			start = end;
			end = breakIter.next();
		}
		return strBuffer.toString();
	}

	/**
	 * Counts display width: Thai marks that sit above or below a letter are not counted.
	 */
	public static int wordlen(String string) {
		int len = string.length();

		for (int i = 0; i < string.length(); i++) {
			for (int j = 0; j < thaiMarks.length; j++) {
				if (string.charAt(i) == thaiMarks[j]) {
					len--;
					break;
				}
			}
		}
		return len;
	}

	public static String getDateThai(Date timestamp) {
		String strDate = null;
		if (isNotEmpty(timestamp)) {
			String strFormatDate = "dd MMMM yyyy";
			SimpleDateFormat formatter = new SimpleDateFormat(strFormatDate, LOCALE_TH);
			strDate = formatter.format(timestamp);
		}
		return strDate;
	}

	public static String getMonthAndYearThai(Date timestamp) {
		String strDate = null;
		if (isNotEmpty(timestamp)) {
			String strFormatTime = "MMMM yyyy";
			SimpleDateFormat formatter = new SimpleDateFormat(strFormatTime, LOCALE_TH);
			strDate = formatter.format(timestamp);
		}
		return strDate;
	}

	public static String getMonthThaiAndYearEn(Date timestamp) {
		String strDate = null;
		if (isNotEmpty(timestamp)) {
			String strFormatYearTh = "MMMM";
			String strFormatYearEn = "yyyy";
			SimpleDateFormat formatter = new SimpleDateFormat(strFormatYearTh, LOCALE_TH);
			SimpleDateFormat formatter2 = new SimpleDateFormat(strFormatYearEn, LOCALE_EN);
			String strDateTh = formatter.format(timestamp);
			String strDateEn = formatter2.format(timestamp);
			strDate = strDateTh + " " + strDateEn;
		}
		return strDate;
	}

	/**
	 * Keeps the time of day and changes only the day.
	 */
	public static Date getMaxDateOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendar.getTime();
	}

	/**
	 * Only a length of 10 is grouped 3-1-5-1, for example 123-4-56789-0. Other lengths return the
	 * input unchanged.
	 */
	public static String getBankAccountFormat(String accountNo, int len) {
		String result = null;
		if (isNotEmpty(accountNo) && isNotEmpty(len)) {
			result = accountNo;
			if (len == 10) {
				result = String.format("%s-%s-%s-%s", accountNo.substring(0, 3), accountNo.substring(3, 4), accountNo.substring(4, 9), accountNo.substring(9, 10));
			}
		}
		return result;
	}

	/**
	 * The pattern always yields two decimals. Only digits and commas are copied as Thai digits,
	 * and a zero fraction is dropped, so 1234.00 gives ๑,๒๓๔.
	 */
	public static String getThaiNumber(BigDecimal amount) {
		DecimalFormat df = new DecimalFormat("#,###,###,##0.00");
		String news = new String(df.format(amount)).toString();
		String[] nComma = news.toString().split("\\.");
		int len = nComma[0].length();
		int len1 = 0;
		if (isNotEmpty(nComma[1])) {
			len1 = nComma[1].length();
		}

		String nBTh = nComma[0].toString();
		String nAddTh = "";
		String nAddTh1 = "";
		String nBTh1 = "";
		for (int i = 0; i < len; i++) {
			String ss = nBTh.charAt(i) + "";
			if (ss.equals(",")) {
				nAddTh += ",";
			}
			for (int j = 0; j < 10; j++) {
				nBTh1 = EN_NUM[j];
				if (ss.equals(nBTh1)) {
					nAddTh += ss.replace(nBTh1, THAI_NUM[j]);

				}
			}
		}
		if (Integer.parseInt(nComma[1]) > 0) {
			for (int i = 0; i < len1; i++) {
				String ss = nComma[1].charAt(i) + "";
				for (int j = 0; j < 10; j++) {
					nBTh1 = EN_NUM[j];
					if (ss.equals(nBTh1)) {
						nAddTh1 += ss.replace(nBTh1, THAI_NUM[j]);
					}
				}
			}
			nAddTh1 = "." + nAddTh1;
		}
		nAddTh = nAddTh + nAddTh1;
		return nAddTh;
	}

	/**
	 * The text is built on first call and then reused.
	 */
	public String toString() {
		if (null == amountText) {
			synchronized (this) {
				if (null == amountText) {
					amountText = getBathThai(amount);
				}
			}
		}
		return amountText;
	}

	/**
	 * Rounds to two decimals before splitting. For example, 1234.567 has precision 7 and scale 3,
	 * giving 6 digits and 1234.57. The sign is read from the original amount because bd holds the
	 * absolute value.
	 */
	public static String getBathThai(BigDecimal amount) {
		StringBuffer stringBuffer = new StringBuffer();

		BigDecimal bd = amount.abs();

		int precision = bd.precision();
		int scale = bd.scale();
		// keep the integer digits plus two decimal places
		int roundPrecision = precision - scale + 2;
		MathContext mc = new MathContext(roundPrecision, RoundingMode.HALF_UP);
		bd = bd.round(mc);

		// The whole part becomes baht. The fraction is moved two places right to become satang, so
		// .57 gives 57.
		BigDecimal[] modulusAndRemainder = bd.divideAndRemainder(BigDecimal.ONE);
		boolean isNegative = amount.compareTo(BigDecimal.ZERO) == -1;

		modulusAndRemainder[0] = modulusAndRemainder[0].setScale(0);
		modulusAndRemainder[1] = modulusAndRemainder[1].movePointRight(2);

		if (isNegative) {
			stringBuffer.append("ลบ");
		}
		stringBuffer.append(getNumberText(modulusAndRemainder[0].toBigIntegerExact()));
		stringBuffer.append("บาท");

		// A zero fraction is written as an exact amount, so 0 gives only the baht word plus this
		// suffix, since getNumberText returns an empty string for zero.
		if (0 == modulusAndRemainder[1].compareTo(BigDecimal.ZERO)) {
			stringBuffer.append("ถ้วน");
		} else {
			stringBuffer.append(getNumberText(modulusAndRemainder[1].toBigIntegerExact()));
			stringBuffer.append("สตางค์");
		}

		return stringBuffer.toString();
	}

	// Spells out a whole number in Thai words, repeating the million scale every six digits
	private static String getNumberText(BigInteger value) {
		StringBuffer stringBuffer = new StringBuffer();
		char[] digits = value.toString().toCharArray();
		for (int index = digits.length; index > 0; index--) {
			int valueInt = Integer.parseInt(String.valueOf(digits[digits.length - index]));
			String text = DIGIT_WORDS[valueInt];

			int position = index > 1 ? (index - 1) % 6 : 6;
			// A 2 in the tens place takes a special word.
			if (1 == position && 2 == valueInt) {
				text = "ยี่";
			}

			// A 1 in the tens place writes only สิบ. A 1 in the units place reads เอ็ด unless it
			// is the leading digit, so 21 ends in เอ็ด while 1 is หนึ่ง.
			if (1 == valueInt) {
				switch (position) {
				case 0:
				case 6:
					stringBuffer.append(index < digits.length ? "เอ็ด" : text);
					break;

				case 1:
					break;

				default:
					stringBuffer.append(text);
				}
			} else if (0 == valueInt) {
				if (0 != position) {
					continue;
				} else {
					stringBuffer.append(NUMBER_SCALES[position]);
					continue;
				}
			} else {
				stringBuffer.append(text);
			}

			stringBuffer.append(NUMBER_SCALES[position]);
		}
		return stringBuffer.toString();
	}

	/**
	 * Day and month come from an English formatter, while the year comes from the th_TH locale,
	 * whose JDK calendar is Buddhist.
	 */
	public static String getYearThai(Date date) throws Exception {
		if (isNotEmpty(date)) {
			String strFormatDateEn = "dd/MM/";
			String strFormatDateTh = "yyyy";
			SimpleDateFormat formatter = new SimpleDateFormat(strFormatDateEn, new Locale("en", "en"));
			SimpleDateFormat formatterTh = new SimpleDateFormat(strFormatDateTh, new Locale("th", "th"));
			String strDate = formatter.format(date);
			String strDate2 = formatterTh.format(date);
			return strDate + "" + strDate2;
		}
		return null;
	}

	/**
	 * A comma is added only after the text so far is non-blank, so leading blank elements get no
	 * separator.
	 */
	public static String formatConcat(List list) {
		String s = "";
		for (int i = 0; i < list.size(); i++) {
			if (isNotEmpty(s)) {
				s += ",";
			}
			s += list.get(i);
		}
		return s;
	}

	public static String getYearThai1(Date date) throws Exception {
		if (isNotEmpty(date)) {
			String strFormatDateEn = "dd/MM/";
			String strFormatDateTh = "yy";
			SimpleDateFormat formatter = new SimpleDateFormat(strFormatDateEn, new Locale("en", "en"));
			SimpleDateFormat formatterTh = new SimpleDateFormat(strFormatDateTh, new Locale("th", "th"));
			String strDate = formatter.format(date);
			String strDate2 = formatterTh.format(date);
			return strDate + "" + strDate2;
		}
		return null;
	}

	public static String getDayInWeekThai(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar numbers the days Sunday = 1 through Saturday = 7.
		switch (cal.get(Calendar.DAY_OF_WEEK)) {
		case 1:
			return "อาทิตย์";
		case 2:
			return "จันทร์";
		case 3:
			return "อังคาร";
		case 4:
			return "พุธ";
		case 5:
			return "พฤหัสบดี";
		case 6:
			return "ศุกร์";
		case 7:
			return "เสาร์";
		default:
			return null;
		}
	}

	public static Date toDate(String string) throws Exception {
		return toDate(string, "dd/MM/yyyy");
	}

	public static String toFormatString(Date date, String pattern) {
		String strDate = null;
		if (isNotEmpty(date)) {
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			strDate = formatter.format(date);
		}
		return strDate;
	}

	public static Date toDate(String string, String pattern) throws Exception {
		Date date = null;
		if (isNotEmpty(string)) {
			SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
			date = formatter.parse(string);
		}
		return date;
	}

	/**
	 * Same as wordwrap but separates with ":". Colons already in the text also act as separators
	 * in wordCutting.
	 */
	public static String wordAppend(String string, int width) {

		BreakIterator breakIter = BreakIterator.getLineInstance(new Locale("th"));
		breakIter.setText(string);
		int totallen = 0;
		StringBuffer strBuffer = new StringBuffer("");
		int start = breakIter.first();
		int end = breakIter.next();
		while (end != BreakIterator.DONE) {
			String tertiary = string.substring(start, end);
			totallen += wordlen(tertiary);
			if (totallen >= width) {
				strBuffer.append(":");
				totallen = wordlen(tertiary);
			}
			strBuffer.append(tertiary);
			start = end;
			end = breakIter.next();
		}
		return strBuffer.toString();
	}

	/**
	 * split picks the zero-based piece. An index past the last piece throws.
	 */
	public static String wordCutting(String word, int width, int split) {
		String array[] = wordAppend(word, width).split(":");
		return array[split];
	}

	/**
	 * BigDecimal.equals is scale-sensitive, so 2.0 and 2.00 differ.
	 */
	public boolean equals(Object obj) {
		return amount.equals(((VsmUtil) obj).amount);
	}

	public static void main(String[] args) {
		System.out.println(getBathThai(new BigDecimal("25023400")));
		System.out.println(getBankAccountFormat("1234567890", 10));

	}
}
