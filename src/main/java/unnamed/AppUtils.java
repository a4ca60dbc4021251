/*
 * Offers static lookups of the application: a context stored by init for later getAppContext
 * calls, whether the current process is the package's main one, a manifest meta-data value as
 * text, and the version name. Apart from getAppContext, each lookup takes its own context and
 * falls back to a fixed answer when the system cannot supply one.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Application-level lookups: the process, the manifest meta-data and the version name.
 */
public class AppUtils {
    /**
     * Null until init is called; getAppContext returns whatever was stored last.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * True when this process carries the package name, as the app's main process does. A process
     * that the system does not list counts as the main one.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing manager or process list also yields true.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                // A process named like pkg:remote differs from the package name pkg, so it gives
                // false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /**
     * The application meta-data value under key, or null when it is missing.
     */
    public static String getMetaDataValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // String.valueOf turns non-text values into text, so an integer meta-data value 5
                // comes back as "5".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only printed, and the method then falls through to null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The versionName of the manifest, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, not only a missing package, gives the empty string.
            return "";
        }
    }
}
