package app.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time conversions and labels. Server times (TokenStore's request time, create_time ...) are
 * Unix seconds; durations are seconds unless named otherwise.
 */
public class TimeUtils {

    public static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on; e.g. 65 gives "01:05",
     * 3725 gives "01:02:05". Negative counts as 0.
     */
    public static String formatTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600;
        int m = seconds / 60 % 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * A Unix time in seconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long unixSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(unixSeconds * 1000L));
    }

    /**
     * A time given as text: Unix seconds become "yyyy-MM-dd"; any other text (a date already)
     * is returned as it is, null as "".
     */
    public static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        if (t.matches("\\d+")) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(t) * 1000L));
        }
        return time;
    }

    /** The same as formatTime(int): "mm:ss" or "HH:mm:ss". */
    public static String formatDuration(int seconds) {
        return formatTime(seconds);
    }

    /**
     * The text parsed with the pattern, as Unix seconds; 0 when it does not parse.
     */
    public static long toTimestamp(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime() / 1000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parseSeconds(String time, String pattern) {
        return toTimestamp(time, pattern);
    }

    /**
     * Whole days in a number of seconds, read back in the given radix (10 for decimal).
     */
    public static Long toDays(long seconds, int radix) {
        return Long.valueOf(Long.toString(seconds / 86400L, radix), radix);
    }

    /**
     * The part of day of a Unix time: "1" morning (06-12), "2" afternoon (12-18), "3" evening
     * (18-24), "4" night (00-06).
     */
    public static String getDayPeriod(long unixSeconds) {
        Calendar c = parseTime(unixSeconds);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (hour >= 6 && hour < 12) {
            return "1";
        } else if (hour >= 12 && hour < 18) {
            return "2";
        } else if (hour >= 18) {
            return "3";
        }
        return "4";
    }

    public static Date toDate(long unixSeconds) {
        return new Date(unixSeconds * 1000L);
    }

    public static Calendar parseTime(long unixSeconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(unixSeconds * 1000L);
        return c;
    }

    /**
     * Weekday names of the 7 days ending on the date, oldest first; the last is "今天".
     */
    public static List<String> getWeekDays(Date date) {
        List<String> labels = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 7; i++) {
            labels.add(i == 6 ? "今天" : WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1]);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    /**
     * "MM.dd" labels of the 7 days ending on the given day, oldest first.
     */
    public static List<String> getDayLabels(Calendar day) {
        List<String> labels = new ArrayList<>();
        Calendar c = (Calendar) day.clone();
        c.add(Calendar.DAY_OF_MONTH, -6);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.CHINA);
        for (int i = 0; i < 7; i++) {
            labels.add(format.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    /**
     * Today's date as the number yyyyMMdd, e.g. 20240131.
     */
    public static int getToday() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Minutes split into {hours, minutes} as text, e.g. 135 gives {"2", "15"}.
     */
    public static String[] toHourMinute(int minutes) {
        if (minutes < 0) {
            minutes = 0;
        }
        return new String[]{String.valueOf(minutes / 60), String.valueOf(minutes % 60)};
    }
}
