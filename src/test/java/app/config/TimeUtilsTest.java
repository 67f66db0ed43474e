/*
 * Pins TimeUtils' conversions between seconds and text: durations as mm:ss or hh:mm:ss,
 * Unix-second timestamps to and from date patterns, and labels for the seven days ending on a
 * given date. It needs no Android runtime, so it runs as a plain JUnit test.
 */
package app.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void durationsInSeconds() {
        assertEquals("00:00", TimeUtils.formatTime(0));
        // An int argument is a duration: 65 s gives "01:05", and hours appear only from 3600 s on,
        // 3725 s being 1 h 2 min 5 s.
        assertEquals("01:05", TimeUtils.formatTime(65));
        assertEquals("01:02:05", TimeUtils.formatTime(3725));
        assertEquals("02:05", TimeUtils.formatDuration(125));
        // 135 minutes split into whole hours and remaining minutes: 2 and 15, returned as strings.
        assertArrayEquals(new String[]{"2", "15"}, TimeUtils.toHourMinute(135));
    }

    @Test
    public void parsingAndFormattingUseUnixSeconds() {
        long t = TimeUtils.toTimestamp("2024-01-31 08:05", "yyyy-MM-dd HH:mm");
        // A long argument is a Unix-second timestamp, so the same name formats a date; a numeric
        // string gives the date alone and any other string comes back unchanged.
        assertEquals("2024-01-31 08:05", TimeUtils.formatTime(t));
        assertEquals("2024-01-31", TimeUtils.formatTime(String.valueOf(t)));
        assertEquals("2024-02-01 到期", TimeUtils.formatTime("2024-02-01 到期"));
        assertEquals(t, TimeUtils.parseSeconds("2024年01月31日 08:05", "yyyy年MM月dd日 HH:mm"));
        // Unparseable text gives 0 instead of throwing.
        assertEquals(0, TimeUtils.toTimestamp("not a date", "yyyy-MM-dd"));
        // 8 days plus 5 seconds truncates to 8 whole days.
        assertEquals(Long.valueOf(8), TimeUtils.toDays(8 * 86400L + 5, 10));
    }

    @Test
    public void dayPeriodsAndLabels() {
        long wednesdayMorning = TimeUtils.toTimestamp("2024-01-31 09:00", "yyyy-MM-dd HH:mm");
        // The day splits into four periods: 09:00 is 1, 14:00 is 2, 19:00 is 3, and 03:00 is 4.
        assertEquals("1", TimeUtils.getDayPeriod(wednesdayMorning));
        assertEquals("2", TimeUtils.getDayPeriod(wednesdayMorning + 5 * 3600));
        assertEquals("3", TimeUtils.getDayPeriod(wednesdayMorning + 10 * 3600));
        assertEquals("4", TimeUtils.getDayPeriod(wednesdayMorning - 6 * 3600));

        List<String> weekDays = TimeUtils.getWeekDays(TimeUtils.toDate(wednesdayMorning));
        assertEquals(7, weekDays.size());
        // The seven labels run from six days before up to the given day: for Wednesday 31 January
        // they start with Thursday the 25th, put Tuesday at index 5 and end with the today label.
        assertEquals("周四", weekDays.get(0));
        assertEquals("周二", weekDays.get(5));
        assertEquals("今天", weekDays.get(6));

        List<String> dayLabels = TimeUtils.getDayLabels(TimeUtils.parseTime(wednesdayMorning));
        // The same span as month.day text runs from 01.25 through 01.31.
        assertEquals("01.25", dayLabels.get(0));
        assertEquals("01.31", dayLabels.get(6));
    }
}
