/*
 * Holds app-wide typefaces and a custom-font switch in static fields. The setters only store
 * values and the getters return them, so nothing is loaded or checked here.
 */
package unnamed;

import android.graphics.Typeface;

public class FontConfig {
    public static Typeface regularTypeface;
    public static Typeface boldTypeface;
    /**
     * Stays off until setCustomFontEnabled(true) is called; both typeface fields stay null until
     * their setters run.
     */
    public static boolean customFontEnabled = false;


    public static void setCustomFontEnabled(boolean enabled) {
        customFontEnabled = enabled;
    }

    public static boolean getCustomFontEnabled() {
        return customFontEnabled;
    }

    public static Typeface getRegularTypeface() {
        return regularTypeface;
    }

    public static void setRegularTypeface(Typeface regularTypeface) {
        FontConfig.regularTypeface = regularTypeface;
    }

    public static Typeface getBoldTypeface() {
        return boldTypeface;
    }

    public static void setBoldTypeface(Typeface boldTypeface) {
        FontConfig.boldTypeface = boldTypeface;
    }
}
