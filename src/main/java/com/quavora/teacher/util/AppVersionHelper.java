package com.quavora.teacher.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionHelper {

    /**
     * The installed versionCode of this app, 0 if the package info cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
