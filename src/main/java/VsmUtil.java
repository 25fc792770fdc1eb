/*
 * Thai-language formatting helpers: spelling an amount as Thai baht and satang words, turning
 * ASCII digits into Thai numerals, formatting dates with Thai month names and years, splitting
 * Thai text by visible width, and hyphenating bank accounts. An instance wraps one BigDecimal
 * amount; its toString spells that amount through getBathThai and caches the text, and equals and
 * hashCode follow the amount alone. getBathThai splits the rounded amount into baht and satang and
 * passes each part to getNumberText, which reads digits left to right and adds Thai scale words.
 * wordwrap and wordAppend share wordlen, which skips the marks listed in ch, so widths count only
 * characters that take space.
 */
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.BreakIterator;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VsmUtil {
	// Thai vowel and tone marks that take no width of their own
	static final char[] ch = {3640,3641,3638,3639,3633,3661,3637,3658,3657,3655,3656,3659,3642,3636,3660};

	public static Locale LOCALE_TH = new Locale("th", "TH");
	public static Locale LOCALE_EN = new Locale("en", "EN");

	public static  String[] THAI_NUM = {"๐","๑","๒","๓","๔","๕","๖","๗","๘","๙"};
	public static  String[] EN_NUM = {"0","1","2","3","4","5","6","7","8","9"};

	// Scale words indexed by (position - 1) % 6; the last entry is for the units digit.
	private static final String[] NUMBER_SCALES = {
		"ล้าน"
		,  "สิบ"
		,  "ร้อย"
		,  "พัน"
		,  "หมื่น"
		,  "แสน"
		,  ""
	};

	/**
	 * Indexed by digit value, so DIGIT_WORDS[7] is the word for seven.
	 */
	private static final String[] DIGIT_WORDS = {
		"ศูนย์"
		,"หนึ่ง"
		,"สอง"
		,"สาม"
		,"สี่"
		,"ห้า"
		,"หก"
		,"เจ็ด"
		,"แปด"
		,"เก้า"
	};



	// +++ Member Fields
	private BigDecimal amount;
	/**
	 * Set on the first toString call and reused afterwards; amount is assigned only in the
	 * constructors, so the cached text matches it.
	 */
	private String amountText;

	// +++ Constructors
	public VsmUtil(double val){
		// new BigDecimal(double) keeps the exact binary value, so 0.1 becomes a long expansion;
		// getBathThai rounds it to two places later.
		this.amount = new BigDecimal(val);
	}

	public VsmUtil(float val){
		this.amount = new BigDecimal(val);
	}

	public VsmUtil(int val){
		this.amount = new BigDecimal(val);
	}

	public VsmUtil(long val){
		this.amount = new BigDecimal(val);
	}

	public VsmUtil(String val){
		this.amount = new BigDecimal(val);
	}

	public VsmUtil(Number val){
		// Goes through the decimal string form, so a Double 0.1 becomes exactly 0.1 rather than
		// its binary expansion.
		this.amount = new BigDecimal(String.valueOf(val));
	}

	/**
	 * Null, or anything whose toString is blank after trimming, counts as empty; a boxed int is
	 * never empty.
	 */
	public static boolean isEmpty(Object value) {
		if (null != value && !"".equals(value.toString().trim())) {
			return false;
		}
		return true;
	}

	public static boolean isNotEmpty(Object value) {
		return !isEmpty(value);
	}

	/**
	 * The newline goes before the word that makes the running width reach w, and the count
	 * restarts at that word's width; with w=10 and word widths 4, 4, 3, the third word starts a
	 * new line with a count of 3.
	 */
	public static String wordwrap(String str,int w){
		BreakIterator boundary = BreakIterator.getLineInstance(new Locale("th"));
		boundary.setText(str);
		int start = boundary.first();
		int end = boundary.next();
		int sum = 0;
		StringBuffer line = new StringBuffer("");
		while (end != BreakIterator.DONE) {
			String word = str.substring(start,end);
			sum = sum + wordlen(word);

			if(sum >= w){
				line.append("\n");
				sum =  wordlen(word);
			}
			line.append(word);
			start = end;
			end = boundary.next();
		}
		return line.toString();
	}

	/**
	 * Starts from the full length and subtracts one for each character found in ch, so a
	 * three-character string holding one such mark measures 2.
	 */
	public static int wordlen(String str){
		int aft = str.length();
		int a ; 
		for(a=0;a<str.length();a++){
			int b;
			int ifelse = 1;
			for(b=0;b<ch.length;b++){
				if(str.charAt(a)==ch[b]){
					ifelse = 0;
					break;
				}
			}
			if(ifelse == 0){
				aft = aft-1;
				ifelse = 1;
			}
		}
		return aft;
	}

	public static String getDateThai(Date date) {
		if(isNotEmpty(date)) {
			String pattern = "dd MMMM yyyy";
			SimpleDateFormat formatter = new SimpleDateFormat(pattern, LOCALE_TH);
			return formatter.format(date);
		}
		return null;
	}


	public static String getMonthAndYearThai(Date date) {
		if(isNotEmpty(date)) {
			String pattern = "MMMM yyyy";
			SimpleDateFormat formatter = new SimpleDateFormat(pattern, LOCALE_TH);
			return formatter.format(date);
		}
		return null;
	}

	public static String getMonthThaiAndYearEn(Date date) {
		if(isNotEmpty(date)) {
			String pattern = "MMMM";
			String pattern2 = "yyyy";
			SimpleDateFormat formatter = new SimpleDateFormat(pattern, LOCALE_TH);
			// Only the year goes through LOCALE_EN, so the month name is Thai while the year uses
			// that locale's digits and calendar.
			SimpleDateFormat formatter2 = new SimpleDateFormat(pattern2, LOCALE_EN);
			String formattedMonth = formatter.format(date);
			String formattedYear = formatter2.format(date);
			return formattedMonth+" "+formattedYear;
		}
		return null;
	}

	/**
	 * Keeps the time of day; only the day field moves to the month's last day, which is 29 for a
	 * February in a leap year.
	 */
	public static Date getMaxDateOfMonth(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return cal.getTime();
	}

	/**
	 * The split follows len, not the actual length of number; with len 10, "0891094566" becomes
	 * 089-1-09456-6, and any other len returns number unchanged.
	 */
	public static String getBankAccountFormat(String number,int len) {
		if(isNotEmpty(number) && isNotEmpty(len)) {
			String str = number;
			if(len==10){
				str = String.format("%s-%s-%s-%s", number.substring(0, 3),number.substring(3, 4),number.substring(4, 9),number.substring(9, 10));
			}
			return str;
		}
		return null;
	}

	/**
	 * Formats with grouping and two decimals, then maps each ASCII digit to its Thai numeral while
	 * keeping commas and the minus sign, so 1234.5 gives ๑,๒๓๔.๕๐.
	 */
	public static String getThaiNumber(BigDecimal num) {
		DecimalFormat formatter = new DecimalFormat("#,###,###,##0.00");
		String n = new String(formatter.format(num)).toString();
		String[] nArray =  n.toString().split("\\.");

		int len = nArray[0].length();
		int len2 = 0;
		if(isNotEmpty(nArray[1])) {
			len2 = nArray[1].length();
		}

		String text=nArray[0].toString();
		String outputBaht = "";
		String outputStang = "";
		String input = "";
		for (int i = 0; i < len; i++) {
			String item = text.charAt(i) + "";
			if(item.equals(",") || item.equals("-")) {
				outputBaht = outputBaht + item;
			} 
			for (int k = 0; k < 10; k++) {
				input = EN_NUM[k];           
				if (item.equals(input))
					outputBaht = outputBaht + item.replace(input, THAI_NUM[k]);
			}
		}
		// The pattern always yields two fraction digits, so .00 is dropped entirely while .50
		// keeps its trailing zero.
		if(Integer.parseInt(nArray[1])>0) {
			for (int i = 0; i < len2; i++) {
				String item = nArray[1].charAt(i) + "";

				for (int k = 0; k < 10; k++) {
					input = EN_NUM[k];           
					if (item.equals(input))
						outputStang = outputStang + item.replace(input, THAI_NUM[k]);
				}
			}
			outputStang="."+outputStang;
		}

		return outputBaht+outputStang;
	}

	@Override
	public String toString(){
		// The inner check stops a second thread from recomputing the text after it waited on the
		// lock.
		if (null == amountText){
			synchronized(this){
				if (null == amountText){
					amountText = getBathThai(amount);
				}
			}
		}
		return amountText;
	}

	public static String getBathThai(BigDecimal amount)
	{
		StringBuffer stringBuffer = new StringBuffer();
		BigDecimal amt = amount.abs();

		// Keeps two decimal places, HALF_UP, so 12.345 gives 12.35 and 0.001 gives 0.00.
		BigDecimal rounded = amt.setScale(2, RoundingMode.HALF_UP);

		// With 12.35, the quotient is 12 and the remainder 0.35; moving the point two places turns
		// 0.35 into 35 satang.
		BigDecimal[] splitDecimal = rounded.divideAndRemainder( BigDecimal.ONE );

		// The sign comes from the original amount, while the words are built from its absolute
		// value with ลบ in front.
		boolean isNegative = -1 == amount.compareTo(BigDecimal.ZERO);
		splitDecimal[0] = splitDecimal[0].setScale(0);
		splitDecimal[1] = splitDecimal[1].movePointRight(2);

		if ( isNegative ) stringBuffer.append( "ลบ" );

		stringBuffer.append( getNumberText( splitDecimal[0].toBigIntegerExact() ) );
		stringBuffer.append( "บาท" );

		if ( 0 == splitDecimal[1].compareTo( BigDecimal.ZERO ) )

			stringBuffer.append( "ถ้วน" );
		else
		{
			stringBuffer.append( getNumberText( splitDecimal[1].toBigIntegerExact() ) );
			stringBuffer.append( "สตางค์" );
		}
		return( stringBuffer.toString() );
	}

	/**
	 * Day and month use the English locale and the year is formatted separately under the Thai
	 * locale, then the two are joined with no separator.
	 */
	public static String getYearThai(Date date) throws Exception {
		if(isNotEmpty(date)) {
			String pattern = "dd/MM/";
			String pattern2 = "yyyy";
			SimpleDateFormat formatter = new SimpleDateFormat(pattern, new Locale("en", "en"));
			SimpleDateFormat formatter2 = new SimpleDateFormat(pattern2, new Locale("th", "th"));	
			String formattedDate = formatter.format(date);
			String formattedYear = formatter2.format(date);
			return formattedDate+""+formattedYear;
		}
		return null;
	}

	/**
	 * A comma is added only once concat is non-blank, so for elements "" and "a" the result is "a"
	 * with no leading comma.
	 */
	public static String formatConcat(List val) {
		String concat = "";
		for(int i=0 ;i<val.size();i++) {
			if(isNotEmpty(concat)) {
				concat += ",";
			}
			concat += val.get(i);
		}
		return concat;
	}

	/**
	 * Same as getYearThai but with a two-digit year.
	 */
	public static String getYearThai1(Date date) throws Exception {
		if(isNotEmpty(date)) {
			String pattern = "dd/MM/";
			String pattern2 = "yy";
			SimpleDateFormat formatter = new SimpleDateFormat(pattern, new Locale("en", "en"));
			SimpleDateFormat formatter2 = new SimpleDateFormat(pattern2, new Locale("th", "th"));	
			String formattedDate = formatter.format(date);
			String formattedYear = formatter2.format(date);
			return formattedDate+""+formattedYear;
		}
		return null;
	}
	public static String getDayInWeekThai(Date input) {

		// Create a calendar and set its date.
		Calendar cal = Calendar.getInstance();
		cal.setTime(input);

		// Use the calendar field to determine the day of the week.
		switch(cal.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
				return "อาทิตย์";
			case Calendar.MONDAY:
				return "จันทร์";
			case Calendar.TUESDAY:
				return "อังคาร";
			case Calendar.WEDNESDAY:
				return "พุธ";
			case Calendar.THURSDAY:
				return "พฤหัสบดี";  
			case Calendar.FRIDAY:
				return "ศุกร์";
			case Calendar.SATURDAY:
				return "เสาร์";
			default:
				return null;
		}

	}



	public static Date toDate(String strdate) throws Exception {
		return toDate(strdate, "dd/MM/yyyy");
	}

	/**
	 * Uses the default locale, unlike toDate, which parses with Locale.US.
	 */
	public static String toFormatString(Date strdate,String format){
		String strD = null;
		if(isNotEmpty(strdate)){
			SimpleDateFormat frmt = new SimpleDateFormat(format);
			strD = frmt.format(strdate);
		}
		return strD;
	}

	/**
	 * Blank or null input returns null; text that does not match format makes parse throw a
	 * ParseException.
	 */
	public static Date toDate(String strdate, String format) throws Exception {
		Date d = null;
		if(isNotEmpty(strdate)){
			SimpleDateFormat frmt = new SimpleDateFormat(format, Locale.US);
			d = frmt.parse(strdate);
		}
		return d;
	}
        /**
         * Same width rule as wordwrap, but segments are joined with ':' so that wordCutting can
         * split them again.
         */
        public static String wordAppend(String str,int w){
            BreakIterator boundary = BreakIterator.getLineInstance(new Locale("th"));
            boundary.setText(str);
            int start = boundary.first();
		int end = boundary.next();
		int sum = 0;
		StringBuffer line = new StringBuffer("");
		while (end != BreakIterator.DONE) {
			String word = str.substring(start,end);
			sum = sum + wordlen(word);

			if(sum >= w){
				line.append(":");
				sum =  wordlen(word);
			}
			line.append(word);
			start = end;
			end = boundary.next();
		}
		return line.toString();
        
        }
        /**
         * Returns the segment at index countSlip; a ':' already in str also splits there, and an
         * index past the last segment throws ArrayIndexOutOfBoundsException.
         */
        public static String wordCutting(String str,int len,int countSlip){
           String line = wordAppend(str,len);
           String[] segments = line.split(":");
           return segments[countSlip];
        }
	/**
	 * For 25023400 this builds ยี่สิบ, ห้าล้าน, skips the zero, then สองหมื่น, สามพัน, สี่ร้อย,
	 * and the last two zeros add nothing.
	 */
	private static String getNumberText( BigInteger number )
	{
		StringBuffer stringBuffer = new StringBuffer();
		char[] digits = number.toString().toCharArray();

		for ( int size = digits.length ; 0 < size ; --size )
		{
			int digitPosition = Integer.parseInt( String.valueOf( digits[ digits.length - size ] ) );

			String digitWord = DIGIT_WORDS[ digitPosition ];

			// Any digit left of the units place takes index (size-1)%6, so scales repeat every six
			// places and index 0 brings in ล้าน; the units digit takes the empty last entry.
			int powerScale = 1 < size ?
					( size - 1 ) % 6 : ( NUMBER_SCALES.length - 1);

			if ( ( 1 == powerScale && 2 == digitPosition ) )
				// 20 is ยี่สิบ, not สองสิบ.
				digitWord = "ยี่";
			// A one at the tens place writes only สิบ, so 11 gives สิบเอ็ด, 1 alone gives หนึ่ง,
			// and 1000001 gives หนึ่งล้านเอ็ด.
			if ( 1 == digitPosition)
			{
				switch (powerScale) {
				case 0:
				case 6: // A one in a units place after other digits is read as เอ็ด.
					stringBuffer.append( size < (digits.length) ? "เอ็ด" : digitWord );
					break; 
				case 1: // Special case: 10 is สิบ, not หนึ่งสิบ

					break;
				default:
					stringBuffer.append( digitWord );
				}
			}
			else if ( 0 == digitPosition)
			{
				// Zeros are silent, except that the million scale is still written.
				if ( 0 != powerScale )
				{
					continue;
				}
				else {
					// This keeps ล้าน when its own digit is zero, so 10000000 reads สิบล้าน.
					stringBuffer.append(NUMBER_SCALES[ powerScale ]);
					continue;
				}
			}
			else
			{
				stringBuffer.append( digitWord );
			}

			stringBuffer.append( NUMBER_SCALES[ powerScale ] );
		}

		return( stringBuffer.toString() );
	}


	/**
	 * Determines whether another instance has the same amount.
	 */
	@Override
	public boolean equals( Object o )
	{
		// BigDecimal.equals also compares scale, so wrappers of 1.0 and 1.00 are not equal.
		return( o instanceof VsmUtil && amount.equals( ((VsmUtil) o).amount ) );
	}

	@Override
	public int hashCode()
	{
		return( amount.hashCode() );
	}

	public static void main(String argv[]){
		System.out.println(getBathThai(new BigDecimal("25023400")));
               System.out.println(getBankAccountFormat("0891094566",10));
	}
}
