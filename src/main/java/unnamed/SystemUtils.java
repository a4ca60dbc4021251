/*
 * Reports the device manufacturer from Build.MANUFACTURER, returning "" in place of null so
 * callers can compare it without a null check.
 */
package unnamed;

import android.os.Build;

public class SystemUtils {
    /**
     * The maker's name for the ROM, such as "oppo" or "vivo", as the device reports it.
     */
    public static String getRomName() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }
}
