/*
 * Plain static fields shared across the process; each stays null until some code assigns it, so
 * readers before startup see null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * Process-wide state set at start: the application context, the open activities and the version.
 */
public class ApiConfig {
    public static Context appContext;
    public static List<Activity> activityStack;
    public static String appVersionName;
}
