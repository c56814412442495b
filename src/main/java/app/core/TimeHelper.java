/*
 * Time helpers for daily schedules: seconds until the next local midnight, and checks and parsing
 * of "HH:mm" strings. The three string methods split on colons and parse hour and minute through
 * SafeNumberParser, with 0 as the fallback. They then set those fields on a Calendar for the
 * current day, so every comparison uses today's date in the default time zone.
 */
package app.core;

import com.norvivel.zysx.bean.TimeBean;

import java.util.Calendar;
import java.util.List;

import kotlin.text.StringsKt;

public final class TimeHelper {
    public static final TimeHelper instance = new TimeHelper();

    // Seconds left until the start of the next day.
    public final long getSecondsUntilTomorrow() {
        Calendar calendar = Calendar.getInstance();
        // Adding to the day rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: at 23:59:30.250 the next midnight is 29,750 ms away, and integer division
        // truncates that to 29 seconds.
        long tomorrow = calendar.getTimeInMillis() - System.currentTimeMillis();
        return tomorrow / 1000;
    }

    // Times are given as "HH:mm" for the current day.
    public final boolean isWithinOpenHours(String openTime, String closeTime) {
        Calendar calendar = Calendar.getInstance();
        // Splitting with limit 0 keeps every part, but only the first two are used, so "09:30:15"
        // reads as 09:30. A string without a colon makes the method return false.
        List parts = StringsKt.split(openTime, new String[]{":"}, false, 0);
        if (parts.size() < 2) {
            return false;
        }
        SafeNumberParser safeNumberParser = SafeNumberParser.instance;
        // Only hour and minute are set, so seconds and milliseconds keep the values of the current
        // moment. A part that fails to parse becomes 0.
        calendar.set(Calendar.HOUR_OF_DAY, safeNumberParser.parseIntOrDefault((String) parts.get(0), 0));
        calendar.set(Calendar.MINUTE, safeNumberParser.parseIntOrDefault((String) parts.get(1), 0));
        long start = calendar.getTimeInMillis();
        List closeParts = StringsKt.split(closeTime, new String[]{":"}, false, 0);
        if (closeParts.size() < 2) {
            return false;
        }
        calendar.set(Calendar.HOUR_OF_DAY, safeNumberParser.parseIntOrDefault((String) closeParts.get(0), 0));
        calendar.set(Calendar.MINUTE, safeNumberParser.parseIntOrDefault((String) closeParts.get(1), 0));
        long end = calendar.getTimeInMillis();
        long now = System.currentTimeMillis();
        // Both ends are inclusive. A range that crosses midnight, such as 22:00 to 02:00, has its
        // end before its start on the same day, so it never matches.
        return start <= now && now <= end;
    }

    /**
     * Parses both times the same way as isWithinOpenHours but compares them only with each other,
     * never with the current time.
     */
    public final boolean isValidTimeRange(String openTime, String closeTime) {
        Calendar calendar = Calendar.getInstance();
        List parts = StringsKt.split(openTime, new String[]{":"}, false, 0);
        if (parts.size() < 2) {
            return false;
        }
        SafeNumberParser safeNumberParser = SafeNumberParser.instance;
        calendar.set(Calendar.HOUR_OF_DAY, safeNumberParser.parseIntOrDefault((String) parts.get(0), 0));
        calendar.set(Calendar.MINUTE, safeNumberParser.parseIntOrDefault((String) parts.get(1), 0));
        long start = calendar.getTimeInMillis();
        List closeParts = StringsKt.split(closeTime, new String[]{":"}, false, 0);
        if (closeParts.size() < 2) {
            return false;
        }
        calendar.set(Calendar.HOUR_OF_DAY, safeNumberParser.parseIntOrDefault((String) closeParts.get(0), 0));
        calendar.set(Calendar.MINUTE, safeNumberParser.parseIntOrDefault((String) closeParts.get(1), 0));
        // The close time must be strictly later than the open time, so 10:00 to 10:00 is not a
        // valid range.
        return calendar.getTimeInMillis() > start;
    }

    public final TimeBean parseTime(String openTime) {
        List parts = StringsKt.split(openTime, new String[]{":"}, false, 0);
        if (parts.size() < 2) {
            // A string without a colon yields a TimeBean with all three fields set to 0.
            return new TimeBean(0, 0, 0);
        }
        SafeNumberParser safeNumberParser = SafeNumberParser.instance;
        int hour = safeNumberParser.parseIntOrDefault((String) parts.get(0), 0);
        int minute = safeNumberParser.parseIntOrDefault((String) parts.get(1), 0);
        return new TimeBean(hour, minute, 0);
    }
}
