/*
 * Sets up the process-wide application in two stages. When the base context is attached, it starts
 * the push and instrumentation hooks. In onCreate it records the static instance and then, in the
 * main process only, sets up analytics, the shared app context, fonts, locale, toasts and the
 * version name. Analytics picks its server and its logging from the debuggable flag and reports
 * the install channel read from manifest metadata. The saved locale is applied at start-up and
 * again on each configuration change.
 */
package com.zendedex.family.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.AppUtils;
import unnamed.FontConfig;
import unnamed.LocaleUtils;
import unnamed.LogUtils;
import unnamed.ToastUtils;

@NBSInstrumented
public class FamilyEducationApp extends MultiDexApplication {


    static final String sensorsUrlDefault = "http://statistics.example:8106/sa?project=default";
    static final String sensorsUrlProduct = "http://statistics.example:8106/sa?project=product";
    public final static String sensorsAppKey = "SENSORS_APP_KEY_PLACEHOLDER";
    /**
     * Assigned in onCreate, so getInstance returns null before then, including during
     * attachBaseContext.
     */
    private static FamilyEducationApp instance = null;
    public static FamilyEducationApp getInstance() {
        return instance;
    }
    @Override
    protected void attachBaseContext(Context base) {
        // The begin and end instrumentation calls wrap the attach-time setup, so new attach work
        // belongs between them.
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        AppUtils.init(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }

    private void initSensors() {

        try {
            // The server and the SDK logging both follow isDebuggable. A debuggable build sends to
            // the default project URL with logging on, and a release build sends to the product
            // URL with logging off.
            SAConfigOptions saConfigOptions = new SAConfigOptions(isDebuggable(this) ? sensorsUrlDefault : sensorsUrlProduct);
            saConfigOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                    | SensorsAnalyticsAutoTrackEventType.APP_END | SensorsAnalyticsAutoTrackEventType.APP_CLICK
                    | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN).enableLog(isDebuggable(this)).enableTrackAppCrash();

            SensorsDataAPI.startWithConfigOptions(this, saConfigOptions);
            JSONObject superProperties = new JSONObject();
            superProperties.put("appName", getAppName(this));
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);

            JSONObject properties = new JSONObject();
            // The channel comes from the UMENG_CHANNEL metadata entry and is sent as
            // download_channel with the AppInstall event.
            String channel = AppUtils.getMetaDataValue(this, "UMENG_CHANNEL");
            Log.i("APP", channel);
            properties.put("download_channel", channel);
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static CharSequence getAppName(Context context) {
        // Returns an empty label when the context or the package manager is null, or when the
        // lookup throws.
        CharSequence result = "";
        try {
            if (context == null) {
                return result;
            }

            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return result;
            }
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            result = applicationInfo.loadLabel(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;

        try {
            // Tests the FLAG_DEBUGGABLE bit. If that bit is set in flags, the AND is nonzero and
            // the result is true. Any exception leaves the result false.
            debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return debuggable;
    }

    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        // Set before the process check, so every process of the app gets a non-null instance, not
        // only the main one.
        instance = this;
        // Everything below runs only in the main process. Other processes stop after setting the
        // instance.
        if (AppUtils.isMainProcess(this)) {
            FontConfig.setCustomFontEnabled(true);
            // Paired with the endTime log below to time the main-process setup.
            LogUtils.error("Application", "startTime: " + System.currentTimeMillis());
            initSensors();
            ApiConfig.appContext = getApplicationContext();
            FontConfig.regularTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/SourceHanSansCN-Normal.otf");      //设置正常字体
            FontConfig.boldTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/SourceHanSansCN-Regular.otf");       //设置加粗字体
            LocaleUtils.setLocale(this, LocaleUtils.getSavedLocale(this));
            ToastUtils.init(this, false);
            PackageManager manager = getPackageManager();
            try {
                // If the package lookup fails, appVersionName keeps whatever value it held before.
                ApiConfig.appVersionName = manager.getPackageInfo(this.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
            LogUtils.error("Application", "endTime: " + System.currentTimeMillis());
        }
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With no saved locale, only the handling in super applies.
        Locale savedLocale = LocaleUtils.getSavedLocale(this);
        if (savedLocale != null) {
            Locale.setDefault(savedLocale);
            // Copies newConfig so the incoming object is not modified.
            Configuration config = new Configuration(newConfig);
            // setLocale is used from API 17 on. Older versions assign the locale field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(savedLocale);
            } else {
                config.locale = savedLocale;
            }
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

    }
}
