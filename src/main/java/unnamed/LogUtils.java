/*
 * Log helpers: the four level methods write to Logcat only while FontConfig.customFontEnabled is
 * true, with an empty who replaced by "null". writeToFile ignores that flag and appends a
 * separator line and a date-stamped entry to live.log in the doctor/log directory of external
 * storage, creating the directory when it is missing.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class LogUtils {

    private final static boolean enabled = false;

    /**
     * Throws even when reached through reflection, so the class is only used through its static
     * methods.
     */
    private LogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void info(String who, String message) {
        if (FontConfig.customFontEnabled) {
            if (TextUtils.isEmpty(who)) {
                who = "null";
            }

            // 消息为空时标签记为 null
            String tag = TextUtils.isEmpty(message) ? "null" : who;

            Log.i(tag, message);
        }
    }

    public static void debug(String who, String message) {
        if (FontConfig.customFontEnabled) {
            if (TextUtils.isEmpty(who)) {
                who = "null";
            }

            // 消息为空时标签记为 null
            String tag = TextUtils.isEmpty(message) ? "null" : who;

            Log.d(tag, message);
        }
    }

    public static void warn(String who, String message) {
        if (FontConfig.customFontEnabled) {
            if (TextUtils.isEmpty(who)) {
                who = "null";
            }

            // 消息为空时标签记为 null
            String tag = TextUtils.isEmpty(message) ? "null" : who;

            Log.w(tag, message);
        }
    }

    public static void error(String who, String message) {
        if (FontConfig.customFontEnabled) {
            if (TextUtils.isEmpty(who)) {
                who = "null";
            }

            // 消息为空时标签记为 null
            String tag = TextUtils.isEmpty(message) ? "null" : who;

            Log.e(tag, message);
        }
    }

    /**
     * Runs on the calling thread and opens, writes and closes the file on every call.
     */
    public static void writeToFile(String who, String message) {
        if (Environment.getExternalStorageDirectory() != null) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "doctor" + File.separator + "log";
            File dir = new File(path);
            if (!dir.exists() || !dir.isDirectory()) {
                if (!dir.mkdirs()) {
                    dir.mkdirs();
                }
            }

            // 文件超过50M 删除
            File file = new File(path + File.separator + "live.log");
            // 50 * 1024 * 1024 = 52,428,800 bytes. The check runs before the append, so the file
            // can end one entry above the limit and is deleted at the start of the next call.
            if (file.exists() && file.length() > 50 * 1024 * 1024) {
                file.delete();
            }

            // Append mode. Each call opens, writes a separator plus one entry, and closes the
            // file, also when a write fails.
            try (FileWriter fw = new FileWriter(path + File.separator + "live.log", true)) {
                fw.write("\n------------------------------------------------------------\n");
                fw.write(new Date() + "/" + who + ": " + message + "\n");
            } catch (IOException e) {
                e.printStackTrace();
                // Failures are only printed and logged; nothing is thrown to the caller.
                Log.e("ILiveLog record", "load file failed...", e.getCause());
            }
        }
    }
}
