/*
 * Keeps at most one progress dialog in a static field, shared by every caller.
 */
package com.quavora.teacher.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared progress dialog: showing a new one closes the one still open.
 */
public class CustomProgressDialog {

    private static ProgressDialog mProgressDialog;

    public static void showProgressDialog(Context context, String message) {
        dismissProgressDialog();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(message);
        // Outside touches do not close it, so it stays up until dismissProgressDialog runs.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public static void showProgressDialog(Context context, int resId) {
        showProgressDialog(context, context.getString(resId));
    }

    public static void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when nothing was showing, so repeated calls are harmless and the old
        // dialog's context is released.
        mProgressDialog = null;
    }
}
