package com.quavora.teacher.util;

import android.view.View;
import android.widget.Toast;

/**
 * Short messages shown from a screen. The anchor view only supplies the context.
 */
public class ToastUtils {
    private static ToastUtils toastUtils = null;

    private ToastUtils() {

    }

    public static synchronized ToastUtils getInstance() {
        if (toastUtils == null) {
            toastUtils = new ToastUtils();
        }
        return toastUtils;
    }

    public void showInfo(View anchor, String message) {
        Toast.makeText(anchor.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showInfo(View anchor, int resId) {
        Toast.makeText(anchor.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
