/*
 * Converts a millisecond epoch timestamp string into text formatted with the given pattern.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String formatTimestamp(String timestampStr, String formatStr) {
        String formattedTimeStr = "";
        // An empty string or "0" gives an empty result; a null or non-numeric string makes
        // Long.valueOf throw NumberFormatException.
        if (!"".equals(timestampStr) && !"0".equals(timestampStr)) {
            Date date = new Date(Long.valueOf(timestampStr));
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);
            formattedTimeStr = dateFormat.format(date);
        }
        return formattedTimeStr;
    }
}
