/*
 * Maps an epoch time to the Chinese weekday abbreviation of its day, using a Calendar in the
 * default zone and locale.
 */
package unnamed;

import java.util.Calendar;

public class WeekUtils {
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The Chinese name of the weekday of the given epoch milliseconds, in the default time zone.
     */
    public static String getChineseWeekday(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // array, which starts at Sunday.
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
