/*
 * Reads and writes app-wide settings in SharedPreferences reached through the FamilyEducationApp
 * instance. Most values live in the file named by PREFS_NAME; only setStringSecondary and
 * getStringSecondary use the other file. Typed helpers fix a key and the private mode, while the
 * generic setters and getters take both as arguments. Both kinds use the same file, so a key
 * written one way can be read the other. Writes go through apply, which updates the in-memory
 * values at once and saves to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendedex.family.platform.FamilyEducationApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrefsUtil {

    /**
     * Kept apart from PREFS_NAME, so clearAll leaves the keys stored here in place.
     */
    private static final String SECONDARY_PREFS_NAME = "XMWSettings1";
    private static final String PREFS_NAME = "XMWSettings";

    public static final String LOGIN = "Login";

    private PrefsUtil() {
    }

    /**
     * 设置支付状态
     *
     * @param isPay 是否已支付
     */
    public static void setPaid(boolean isPay) {
        SharedPreferences.Editor editor = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_pay", isPay);
        editor.apply();
    }

    public static void setPayedCoursePackageCount(int count) {
        SharedPreferences.Editor editor = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("payed_course_pacage_count", count);
        editor.apply();
    }

    public static void setChildName(String childName) {
        SharedPreferences.Editor editor = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("child_name", childName);
        editor.apply();
    }

    /**
     * 判断是否为第一次安装
     */
    public static boolean isFirstInstall() {
        SharedPreferences preferences = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to true when the key was never written, so a fresh install, or any state after
        // clearAll, reads as a first install until setNotFirstInstall runs.
        return preferences.getBoolean("IsFirstInstall", true);
    }

    /**
     * 设置非第一次安装
     */
    public static void setNotFirstInstall() {
        SharedPreferences.Editor editor = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean("IsFirstInstall", false);
        editor.apply();
    }

    public static boolean isLoggedIn() {
        SharedPreferences preferences = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // False until setLoggedIn(true) runs, and false again after clearAll.
        return preferences.getBoolean("isLogin", false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor editor = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("isLogin", loggedIn);
        editor.apply();
    }

    /**
     * @return 获取Token
     */
    public static String getToken() {
        SharedPreferences preferences = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // UserSession stores this key through setString, so both paths see one token; null when
        // absent.
        return preferences.getString("TOKEN", null);
    }

    /**
     * @return 获取用户id
     */
    public static Long getUserId() {
        // -999L marks a missing key and is mapped to null, so an id actually stored as -999 also
        // reads as null.
        long id = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong("UserID", -999L);
        if (-999L == id) {
            return null;
        }
        return id;
    }

    /**
     * @return 获取用户名
     */
    public static String getUserName() {
        return FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("UserName", null);
    }

    /**
     * @return 获取手机号
     */
    public static String getPhoneNumber() {
        return FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("PhoneNumber", null);
    }

    /**
     * @return 获取SSJG
     */
    public static Long getSsjg() {
        // Unlike getUserId, the -999L default is returned as it is rather than turned into null.
        return FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong("SSJG", -999L);
    }

    /**
     * mode is passed straight to getSharedPreferences; UserSession always passes
     * Context.MODE_PRIVATE.
     */
    public static void setString(int mode, String key, String value) {
        SharedPreferences.Editor editor = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, mode).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setStringSecondary(int mode, String key, String value) {
        SharedPreferences.Editor editor = FamilyEducationApp.getInstance().getSharedPreferences(SECONDARY_PREFS_NAME, mode).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setLong(int mode, String key, Long value) {
        SharedPreferences.Editor editor = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, mode).edit();
        // value is unboxed here, so a null Long throws NullPointerException.
        editor.putLong(key, value);
        editor.apply();
    }

    public static String getString(int mode, String key) {
        SharedPreferences sharedPreferences = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, mode);
        // Null when the key is absent, including after clearAll.
        return sharedPreferences.getString(key, null);
    }

    public static String getStringSecondary(int mode, String key) {
        SharedPreferences sharedPreferences = FamilyEducationApp.getInstance().getSharedPreferences(SECONDARY_PREFS_NAME, mode);
        return sharedPreferences.getString(key, null);
    }

    public static void setBoolean(int mode, String key, Boolean value) {
        SharedPreferences.Editor editor = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, mode).edit();
        // As with setLong, a null Boolean fails on unboxing.
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(int mode, String key, boolean defValue) {
        SharedPreferences sharedPreferences = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, mode);
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static String readAssetFile(String filePath) {
        StringBuilder sb = new StringBuilder();
        try {
            // Opens the named file under the app's assets; a missing path raises IOException and
            // lands in the catch.
            InputStream is = FamilyEducationApp.getInstance().getAssets().open(filePath);
            // No charset is given, so the platform default decodes the bytes.
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line terminators and nothing adds them back, so lines run
                // together: an asset holding "a", a newline, then "b" returns "ab".
                sb.append(line);
            }
            br.close();
            isr.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file gives null, not the part read before the failure.
            return null;
        }
        return sb.toString();
    }

    /**
     * 清除记录
     */
    public static void clearAll() {
        SharedPreferences.Editor editor = FamilyEducationApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Empties only the PREFS_NAME file, so login state, token, ids, names and the
        // first-install flag all revert to their read defaults.
        editor.clear();
        editor.apply();
    }

}
