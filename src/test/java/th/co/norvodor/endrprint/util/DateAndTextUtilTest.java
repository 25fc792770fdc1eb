/*
 * Each test compares exact output against one fixed instant: 5 January 2020 at 10:20:30 in the
 * default time zone.
 */
package th.co.norvodor.endrprint.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The date and text helpers of DateUtil and VSMUtil that the print files and screens rest on. */
public class DateAndTextUtilTest {
	private static final Date FIFTH_OF_JANUARY_2020 = new GregorianCalendar(2020, Calendar.JANUARY, 5, 10, 20, 30).getTime();

	@Test
	public void thaiDatesAreOfTheGivenDate() {
		// The Thai form gives the Buddhist year, 2020 + 543 = 2563, and keeps the day's leading
		// zero.
		assertEquals("05 มกราคม 2563", DateUtil.getDateThai(FIFTH_OF_JANUARY_2020));
		assertEquals("มกราคม 2563", DateUtil.getMonthYearThai(FIFTH_OF_JANUARY_2020));
	}

	@Test
	public void timesAndDayEndsKeepTheGivenDay() {
		Calendar time = Calendar.getInstance();
		time.setTime(DateUtil.formatSetDateTime24HrsEn(FIFTH_OF_JANUARY_2020, "14:35:50"));
		// The clock part 10:20:30 is replaced by 14:35:50, and the day stays 5.
		assertEquals("5 14 35 50", time.get(Calendar.DAY_OF_MONTH) + " " + time.get(Calendar.HOUR_OF_DAY) + " "
				+ time.get(Calendar.MINUTE) + " " + time.get(Calendar.SECOND));
		// The day's end is midnight of the 6th minus one millisecond, which is 23:59:59.999 on the
		// 5th.
		assertEquals(new GregorianCalendar(2020, Calendar.JANUARY, 6).getTime().getTime() - 1,
				DateUtil.getMaxDateOfDay(FIFTH_OF_JANUARY_2020).getTime());
	}

	@Test
	public void accountNumbersAndPaddingKeepEveryCharacter() {
		// The twelve digits are split into groups of 2-3-1-5-1.
		assertEquals("12-345-6-78901-2", DateUtil.getBankAccountFormat12Digit("123456789012"));
		assertEquals("00012", VSMUtil.getTxtByLengthF("12", 5, "0"));
		// Empty input is still padded to the full length.
		assertEquals("00000", VSMUtil.getTxtByLengthF("", 5, "0"));
		assertEquals("   ", VSMUtil.getTxtByLengthB("", 3, " "));
	}
}
