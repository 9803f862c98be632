/*
 * Shared helpers for screens: a permission check, starting a screen from the application context,
 * dp-to-pixel conversion, screen width and hiding the soft keyboard. Each helper but the static
 * findDeniedPermissions is reached through the lazily created singleton from getInstance. None of
 * the helpers keeps state between calls.
 */
package com.quavora.teacher.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quavora.teacher.app.CustomApplication;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    private static Utils utils = null;

    private Utils() {

    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance; the first call
     * creates it and later calls return that same one.
     */
    public static synchronized Utils getInstance() {
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }

    /**
     * 找出尚未授权的权限
     *
     * @return the permissions not granted yet, empty when all are granted
     */
    public static List<String> findDeniedPermissions(Activity activity, String... permissions) {
        // Permissions are checked in the order given and the result keeps that order; passing no
        // permissions gives an empty list.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    public void startNewActivity(Class<?> cls) {
        startNewActivity(cls, null);
    }

    /**
     * Starts from the application context, so the new screen opens in a new task when none is
     * running. A null bundle adds no extras.
     */
    public void startNewActivity(Class<?> cls, Bundle bundle) {
        Context context = CustomApplication.getCustomApplicationContext();
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an activity needs this flag; without it
        // the platform refuses the start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public int dip2px(Context context, int dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds instead of truncating: at density 1.5, 3 dp gives 4.5
        // + 0.5 = 5.0, so 5 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
