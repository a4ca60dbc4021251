/*
 * Checks whether notification, storage, camera and microphone access is available, and opens a
 * permission settings screen. On API 23 and later, when isSpecialRom is false, the checks ask the
 * platform through checkSelfPermission; otherwise they first read a flag from the private
 * "permission" SharedPreferences and, when it is unset, probe the resource directly by creating a
 * directory, opening the camera or recording audio. Camera and microphone probes write their
 * result back to that file. Navigation is two parallel chains of vendor-specific screens, one
 * started with startActivity and one with startActivityForResult and REQUEST_CODE, where each step
 * catches a launch failure and calls the next, ending at the platform's application details
 * screen.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;

/**
 * 对外提供的工具类及静态变量
 * 6.0系统判断抽象为四个接口: 通知权限、存储权限、相机权限、麦克风权限
 */

public class PermissionUtils {

    /**
     * Name of the AppOpsManager method looked up by reflection in isNotificationEnabled.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    /**
     * Name of the static AppOpsManager field read by reflection to get the op code for
     * notifications.
     */
    private static final String OP_POST_NOTIFICATION_NAME = "OP_POST_NOTIFICATION";
    /***
     * onActivityResult的requestCode, 用来区分系统回调
     */
    public static final int REQUEST_CODE = 1312;

    /**
     * Throws even through reflection; the class only has static members.
     */
    private PermissionUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * oppo、vivo、锤子、美图手机
     *
     * @return
     */
    public static boolean isSpecialRom() {
        // Lower-cases the ROM name from SystemUtils and looks for any of four substrings. A true
        // result sends the three permission checks to their preference-and-probe branches even on
        // API 23 and later.
        return SystemUtils.getRomName().toLowerCase().contains("oppo") || SystemUtils.getRomName().toLowerCase().contains("vivo") || SystemUtils.getRomName().toLowerCase().contains("smartisan") || SystemUtils.getRomName().toLowerCase().contains("meitu");
    }

    /**
     * 判断通知权限开启/关闭
     *
     * @param activity
     * @return true 开启 false 关闭
     */
    public static boolean isNotificationEnabled(Activity activity) {
        // Looks up checkOpNoThrow(int, int, String) and the notification op constant by
        // reflection, then asks whether this app's uid and package are MODE_ALLOWED for that op.
        AppOpsManager mAppOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);
            // The field is static, so the object passed to get is ignored; the boxed value is the
            // op code passed as the first argument below.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Reached only when one of the caught reflective exceptions occurs, and the check then
        // reports disabled; other runtime exceptions are not caught and reach the caller.
        return false;
    }


    /**
     * 判断存储权限开启/关闭
     *
     * @param activity
     * @return true 开启 false 关闭
     */
    public static boolean isStoragePermissionGranted(Activity activity) {
        // Starts as true, but each branch below assigns the final value.
        boolean permissionGranted = true;
        // 6.0以上设备使用系统接口判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isSpecialRom()) {
            // Read and write access are checked separately, and both must be granted for true.
            boolean permission1 = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean permission2 = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // 这里把读和写权限拆开, 不知道读权限有什么用...
            if (permission1 && permission2) {
                permissionGranted = true;
            } else {
                permissionGranted = false;
            }
        }
        // 国产机权限问题处理
        else {
            // The "permission" preferences file holds the storage, camera and audio flags shared
            // by the three checks; a stored true skips the probe.
            SharedPreferences pre = activity.getSharedPreferences("permission", Context.MODE_PRIVATE);
            boolean b = pre.getBoolean("storage", false);
            LogUtils.error("PermissionUtil", "storage: " + b);
            if (b) {
                permissionGranted = true;
            }
            // 使用技巧判断
            else {
                try {
                    // The directory name uses Unix time in seconds, e.g. a clock value of
                    // 1,234,567 ms gives permission_1234.
                    String path = Environment.getExternalStorageDirectory() + File.separator + "permission_" + System.currentTimeMillis() / 1000;
                    File file = new File(path);
                    // An existing path with that name is deleted and counts as writable storage.
                    if (file != null && file.exists()) {
                        file.delete();
                        permissionGranted = true;
                    } else {
                        // The result of mkdirs is not used; a new File for the same path is
                        // checked with exists instead.
                        file.mkdirs();
                        File file1 = new File(path);
                        if (file1 != null && file1.exists()) {
                            permissionGranted = true;
                        } else {
                            permissionGranted = false;
                        }

                        // The probe directory is removed only when it was created.
                        if (permissionGranted) {
                            file1.delete();
                        }
                    }
                }
                // 这里无法开启文件会报错, 说明没有权限
                catch (Exception e) {
                    // Any exception from the probe, such as a SecurityException, is read as no
                    // access.
                    permissionGranted = false;
                }
            }
        }
        // This branch never writes the storage flag, so every call with the flag unset repeats the
        // probe.
        return permissionGranted;
    }

    /**
     * 判断相机权限是否开启
     *
     * @param activity
     * @return true 开启 false 关闭
     */
    public static boolean isCameraPermissionGranted(Activity activity) {
        // Starts as false; only a granted platform check, a stored flag or a successful probe
        // makes it true.
        boolean permissionGranted = false;
        // 6.0以上设备使用系统接口判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isSpecialRom()) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
            } else {
                permissionGranted = true;
            }
        }
        // OPPO、VIVO、锤子、美图机器camera权限问题处理
        else {
            SharedPreferences pre = activity.getSharedPreferences("permission", Context.MODE_PRIVATE);
            boolean b = pre.getBoolean("camera", false);
            LogUtils.error("PermissionUtil", "checkCameraPermission: " + b);
            if (b) {
                permissionGranted = true;
            }
            // 使用技巧判断
            else {
                // Probe: open the default camera and write its parameters back. Camera.open()
                // returns null when there is no back-facing camera, so getParameters then throws
                // and the result is false.
                Camera con = null;
                try {
                    con = Camera.open();
                    Camera.Parameters mParameters = con.getParameters();
                    con.setParameters(mParameters);
                    permissionGranted = true;
                }
                // 没有权限会异常
                catch (Exception e) {
                    permissionGranted = false;
                }
                // commit writes synchronously. A stored true makes later calls skip the probe; a
                // stored false does not, so the probe repeats.
                pre.edit().putBoolean("camera", permissionGranted).commit();

                // Runs after the flag is written and only when open returned a camera; an
                // exception from release is only printed.
                if (con != null) {
                    try {
                        con.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return permissionGranted;
    }

    /**
     * 判断麦克风权限开启/关闭
     *
     * @param activity
     * @return true 开启 false 关闭
     */
    public static boolean isMicPermissionGranted(Activity activity) {
        // Starts as true and is cleared only by a denied platform check or a failed probe.
        boolean permissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isSpecialRom()) {
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
            }
        }
        // 国产机mic权限问题处理
        else {
            SharedPreferences pre = activity.getSharedPreferences("permission", Context.MODE_PRIVATE);
            boolean b = pre.getBoolean("audio", false);
            LogUtils.error("PermissionUtil", "checkMicPermission: " + b);
            if (b) {
                permissionGranted = true;
            }
            // 使用技巧判断
            else {
                // Probe: record with AudioRecorder and treat an empty output file as no microphone
                // access.
                AudioRecorder tRecorder = new AudioRecorder(activity);
                tRecorder.prepare();
                tRecorder.start();
                String audioPath = tRecorder.getFilePath();
                File file = new File(audioPath);

                // channel.size() is the file length in bytes. Zero stores false; anything larger
                // stores true and keeps the default true. try-with-resources closes the channel.
                try (FileChannel channel = new FileInputStream(file).getChannel()) {
                    if (channel.size() == 0) {
                        pre.edit().putBoolean("audio", false).commit();
                        permissionGranted = false;
                    } else {
                        pre.edit().putBoolean("audio", true).commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pre.edit().putBoolean("audio", false).commit();
                    permissionGranted = false;
                } finally {
                    // Stops the recorder once the file has been checked, on both the success and
                    // the exception path.
                    tRecorder.stop();
                }
            }
        }

        return permissionGranted;
    }

    /**
     * 判断相机及麦克风权限
     *
     * @param activity
     * @return true 开启 false 关闭
     */
    public static boolean isCameraAndMicGranted(Activity activity) {
        // Short-circuits: when the camera check returns false, the microphone probe and its
        // preference write do not run.
        return isCameraPermissionGranted(activity) && isMicPermissionGranted(activity);
    }

    /**
     * 判断全部权限
     *
     * @param activity
     * @return true 开启 false 关闭
     */
    public static boolean isAllPermissionGranted(Activity activity) {
        // Runs storage, then camera, then microphone and stops at the first false, so later probes
        // and their preference writes are skipped.
        return isStoragePermissionGranted(activity) && isCameraPermissionGranted(activity) && isMicPermissionGranted(activity);
    }


    /**
     * 打开设置界面
     *
     * @param activity
     */
    public static void openPermissionSettings(Context activity) {
        // Enters the non-result chain at its first screen; nothing comes back to onActivityResult.
        gotoMiuiPermission(activity);
    }

    /**
     * 打开设置界面
     *
     * @param activity
     */
    public static void openMiuiPermissionForResult(Activity activity) {
        // Goes through the ForResult chain, so the result arrives with REQUEST_CODE.
        gotoMiuiPermissionForResult(activity);
    }

    /**
     * Miui的权限管理页面
     */
    public static void gotoMiuiPermission(Context activity) {
        LogUtils.error("PermissionUtil", "gotoMiuiPermission");
        Intent i = new Intent("miui.intent.action.LICENSE_MANAGER");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context such as the
        // application context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.MainAcitivty"));// MainAcitivty为miui中负责权限管理的Activity;
        // A null context is replaced by AppUtils.getAppContext(), and the replaced context is the
        // one passed down the rest of the chain.
        if (activity == null) {
            activity = AppUtils.getAppContext();
        }
        i.putExtra("extra_pkgname", activity.getApplicationContext().getPackageName());
        try {
            // startActivity throws, for example ActivityNotFoundException, when no matching
            // activity is installed; the catch moves on to the next screen.
            activity.startActivity(i);
        }
        // 失败-跳到魅族权限管理
        catch (Exception e) {
            e.printStackTrace();
            gotoMeizuPermission(activity);
        }
    }


    /**
     * Miui的权限管理页面
     */
    public static void gotoMiuiPermissionForResult(Activity activity) {
        // Unlike the non-result chain, no FLAG_ACTIVITY_NEW_TASK is added, because the platform
        // does not allow that flag when a result is requested.
        Intent i = new Intent("miui.intent.action.LICENSE_MANAGER");
        i.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.MainAcitivty"));// MainAcitivty为miui中负责权限管理的Activity;
        i.putExtra("extra_pkgname", activity.getApplicationContext().getPackageName());
        try {
            // The screen's result comes back to this activity's onActivityResult with
            // REQUEST_CODE.
            activity.startActivityForResult(i, REQUEST_CODE);
        }
        // 失败-跳到魅族权限管理
        catch (Exception e) {
            e.printStackTrace();
            gotoMeizuPermissionForResult(activity);
        }
    }

    /**
     * Flyme的权限管理页面
     */
    public static void gotoMeizuPermission(Context activity) {
        LogUtils.error("PermissionUtil", "gotoMeizuPermission");
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package extra comes from the context itself here, not from getApplicationContext().
        intent.putExtra("packageName", activity.getPackageName());
        try {
            activity.startActivity(intent);
        }
        // 失败-跳到华为权限管理
        catch (Exception e) {
            e.printStackTrace();
            gotoHuaweiPermission(activity);
        }
    }

    /**
     * Flyme的权限管理页面
     */
    public static void gotoMeizuPermissionForResult(Activity activity) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", activity.getApplicationContext().getPackageName());
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
        // 失败-跳到华为权限管理
        catch (Exception e) {
            e.printStackTrace();
            gotoHuaweiPermissionForResult(activity);
        }
    }

    /**
     * 华为的权限管理页面
     */
    public static void gotoHuaweiPermission(Context context) {
        // The log call and intent setup are inside the try, so an exception from any of them also
        // moves on to the next screen.
        try {
            LogUtils.error("PermissionUtil", "gotoHuaweiPermission");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            // Only an explicit component is set, with no action; the launch succeeds only if that
            // exact activity exists and is exported.
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoOppoPermission(context); //跳转至Oppo应用权限页
        }
    }

    /**
     * 华为的权限管理页面
     */
    public static void gotoHuaweiPermissionForResult(Activity activity) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            gotoOppoPermissionForResult(activity); //跳转至Oppo应用权限页
        }
    }

    /**
     * OPPO的权限管理页面
     */
    public static void gotoOppoPermission(Context context) {
        try {
            LogUtils.error("PermissionUtil", "gotoOppoPermission");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");//OPPO权限管理
            intent.setComponent(comp);
            // A failure here passes the same context to the next step.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoVivoPermission(context); //跳转至Vivo应用权限页
        }
    }

    /**
     * OPPO的权限管理页面
     */
    public static void gotoOppoPermissionForResult(Activity activity) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");//OPPO权限管理
            intent.setComponent(comp);
            // Same component as the non-result variant, started for a result with REQUEST_CODE.
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            gotoVivoPermissionForResult(activity); //跳转至Vivo应用权限页
        }
    }

    /**
     * VIVO的权限管理页面
     */
    public static void gotoVivoPermission(Context context) {
        try {
            LogUtils.error("PermissionUtil", "gotoVivoPermission");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.PurviewTabActivity");//vivo权限管理
            intent.setComponent(comp);
            // A failure here moves to the last vendor screen before the generic settings page.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoMeituPermission(context); //跳转至美图应用权限页
        }
    }

    /**
     * VIVO的权限管理页面
     */
    public static void gotoVivoPermissionForResult(Activity activity) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.PurviewTabActivity");//vivo权限管理
            intent.setComponent(comp);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            gotoMeituPermissionForResult(activity); //跳转至美图应用权限页
        }
    }

    /**
     * 美图的权限管理页面
     */
    public static void gotoMeituPermission(Context context) {
        try {
            LogUtils.error("PermissionUtil", "gotoMeituPermission");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.mediatek.security", "com.mediatek.security.ui.PermissionControlPageActivity");//美图权限管理
            intent.setComponent(comp);
            // A failure falls back to the platform's application details screen, the end of the
            // chain.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoAppSettings(context); //跳转至应用权限页
        }
    }

    /**
     * 美图的权限管理页面
     */
    public static void gotoMeituPermissionForResult(Activity activity) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.mediatek.security", "com.mediatek.security.ui.PermissionControlPageActivity");//美图权限管理
            intent.setComponent(comp);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            gotoAppSettingsForResult(activity); //跳转至应用权限页
        }
    }


    /**
     * Applicatoin 设置界面
     */
    public static void gotoAppSettings(Context context) {
        // End of the non-result chain: there is no catch, so a failure here propagates through
        // every earlier catch block to the original caller.
        LogUtils.error("PermissionUtil", "toSetting");
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's package name selects its details page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * Applicatoin 设置界面
     */
    public static void gotoAppSettingsForResult(Activity activity) {
        Intent intent = new Intent();
        // GINGERBREAD is the level right after FROYO, so the two branches together cover every SDK
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        // End of the result chain; like gotoAppSettings it has no catch, so a launch failure
        // reaches the caller.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

}
