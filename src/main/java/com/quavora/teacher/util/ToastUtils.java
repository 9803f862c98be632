package com.quavora.teacher.util;

import android.view.View;
import android.widget.Toast;

/**
 * Short messages shown from a screen. The anchor view only supplies the context; a null anchor, a
 * view already unbound when a reply reaches a closed screen, shows nothing.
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
        if (anchor != null) {
            Toast.makeText(anchor.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showInfo(View anchor, int resId) {
        if (anchor != null) {
            Toast.makeText(anchor.getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }
}
