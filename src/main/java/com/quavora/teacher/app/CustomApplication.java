/*
 * Loads a native library and sets up multidex. In onCreate it publishes itself and an API client
 * through static fields, then starts the Hyphenate chat client, EaseUI, the chat helper and
 * Bugtags crash reporting. It also holds shared UI sizes and the last known location for other
 * classes to read and write. The key getters build an MD5 string from the app's own signing
 * certificates and hand it to SystemConfig. The static accessors return null until onCreate has
 * run, so objects that read them in field initializers, such as controllers, must be built only
 * after that.
 */
package com.quavora.teacher.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.quavora.teacher.listener.ApiInterface;
import com.quavora.teacher.util.MD5;
import com.quavora.teacher.util.SharedPreferencesUtils;
import com.quavora.teacher.util.SystemConfig;

import comm.hyphenate.chatuidemo.DemoHelper;

public class CustomApplication extends MultiDexApplication {
    public static CustomApplication mApplicationContext = null;

    public static ApiInterface mRequestService = null;

    private double mLatitude = 0;
    private double mLongitude = 0;

    private int mTabHeight;

    private int mToolBarHeight;

    static {
        // Runs once when the class is loaded, before attachBaseContext and onCreate, so native
        // methods can be used from the first lifecycle call.
        System.loadLibrary("jxtteacher");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files right after the base context is attached, before
        // onCreate touches classes that may live in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the static accessors work for everything initialized below it.
        mApplicationContext = this;
        SharedPreferencesUtils.getInstance().Builder(mApplicationContext);
        mRequestService = AppClientConfig.getApiClient();

        EMOptions options = new EMOptions();
// 添加好友时需要验证
        options.setAcceptInvitationAlways(false);

        // The chat client is initialized before EaseUI, which receives the same options, and
        // before the helper that is set up after both.
        EMClient.getInstance().init(mApplicationContext, options);
        EMClient.getInstance().setDebugMode(true);
        EaseUI.getInstance().init(mApplicationContext, options);

        DemoHelper.getInstance().init(mApplicationContext);

        BugtagsOptions options1 = new BugtagsOptions.Builder().
                trackingLocation(true).//是否获取位置
                trackingCrashLog(true).//是否收集闪退
                trackingConsoleLog(true).//是否收集console log
                trackingUserSteps(true).//是否跟踪用户操作步骤
                crashWithScreenshot(true).//收集闪退是否附带截图
                versionName("1.1.1").//自定义版本名称
                versionCode(3).//自定义版本号
                trackingNetworkURLFilter("(.*)").//自定义网络请求跟踪 URL 规则，是一个正则表达式
                enableUserSignIn(true).//是否开启登录用户功能
                startAsync(false).//是否异步初始化 SDK
                startCallback(null).//SDK 初始化完成的异步回调
                remoteConfigDataMode(0).//请求远程配置数据模式
                remoteConfigCallback(null).//远程配置数据回调
                enableCapturePlus(false).//是否开启实验功能
                build();

        // Started last, and synchronously because startAsync is false, with the options built
        // above.
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0, options1);
    }

    public static CustomApplication getCustomApplicationContext() {
        return mApplicationContext;
    }

    public static ApiInterface getRequestService() {
        return mRequestService;
    }

    public int getToolBarHeight() {
        return mToolBarHeight;
    }

    public void setToolBarHeight(int toolBarHeight) {
        mToolBarHeight = toolBarHeight;
    }

    public int getTabHeight() {
        return mTabHeight;
    }

    public void setTabHeight(int tabHeight) {
        mTabHeight = tabHeight;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    private String getAppInfo(String packageName) {
        // Joins one MD5 digest per signing certificate, in the order the package manager returns
        // them. It returns null when there are no certificates or the package cannot be found.
        Signature[] signatures = getRawSignature(this, packageName);
        if ((signatures == null) || (signatures.length == 0)) {
            return null;
        }
        StringBuffer strAppInfo = new StringBuffer();
        for (int i = 0; i < signatures.length; i++) {
            strAppInfo.append(MD5.getMessageDigest(signatures[i].toByteArray()));
        }
        return strAppInfo.toString();
    }

    /**
     * Returns null for a null or empty name, for a package that is not found (the lookup exception
     * is caught and ignored), or when no PackageInfo comes back.
     */
    private Signature[] getRawSignature(Context context, String packageName) {
        if ((packageName == null) || (packageName.length() == 0)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return null;
            }
            return packageInfo.signatures;


        } catch (PackageManager.NameNotFoundException e) {

        }
        return null;
    }

    public String getGoogleKey() {
        // Recomputes the signature string on every call and passes it to SystemConfig even when it
        // is null.
        return SystemConfig.getInstance().getGoogleKey(getAppInfo(getPackageName()), false);
    }

    public String getGoogleSc() {
        return SystemConfig.getInstance().getGoogleSc(getAppInfo(getPackageName()), false);
    }

}
