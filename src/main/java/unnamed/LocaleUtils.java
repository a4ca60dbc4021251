/*
 * Reads, applies and stores the app's language. setLocale skips a locale that is null or
 * unchanged; otherwise it writes the locale into the context's resource configuration and saves it
 * as Gson JSON in a private preferences file, where getSavedLocale reads it back. The three
 * constants give ready Locale values for Chinese, English and Russian.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Locale;

@NBSInstrumented
public class LocaleUtils {

    public static final Locale CHINESE = Locale.CHINESE;
    public static final Locale ENGLISH = Locale.ENGLISH;
    public static final Locale RUSSIAN = new Locale("ru");

    private static final String PREFS_FILE_NAME = "LOCALE_FILE";
    private static final String PREF_KEY_LOCALE = "LOCALE_KEY";

    public static Locale getSavedLocale(Context context) {
        // When nothing has been saved, the empty default is parsed; Gson returns null for empty
        // text, so callers must handle a null Locale.
        return deserializeLocale(context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_LOCALE, ""));
    }

    public static Locale getCurrentLocale(Context context) {
        // From Android N onward, the configuration holds a list of locales and the first one is
        // used; older versions keep a single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getResources().getConfiguration().getLocales().get(0) : context.getResources().getConfiguration().locale;
    }

    public static void saveLocale(Context context, Locale locale) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_KEY_LOCALE, serializeLocale(locale));
        // apply writes to disk in the background and returns at once.
        editor.apply();
    }

    private static String serializeLocale(Locale locale) {
        Gson gson = new Gson();
        return NBSGsonInstrumentation.toJson(gson, locale);
    }

    private static Locale deserializeLocale(String locale) {
        Gson gson = new Gson();
        return (Locale) NBSGsonInstrumentation.fromJson(gson, locale, Locale.class);
    }

    public static void setLocale(Context context, Locale locale) {
        // Nothing happens, not even saving, when locale is null or already current.
        if (!LocaleUtils.isLocaleChanged(context, locale)) {
            return;
        }

        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // This changes only this context's Resources, and strings loaded after this call use the
        // new locale.
        context.getResources().updateConfiguration(configuration, displayMetrics);
        LocaleUtils.saveLocale(context, locale);
    }

    public static boolean isLocaleChanged(Context context, Locale locale) {
        if (locale == null) {
            return false;
        }

        // Locale.equals compares language, country and variant, so CHINESE ("zh") counts as a
        // change from a current "zh_CN".
        return !LocaleUtils.getCurrentLocale(context).equals(locale);
    }
}
