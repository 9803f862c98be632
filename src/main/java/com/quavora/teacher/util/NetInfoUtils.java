/*
 * Checks connectivity once through the activity's ConnectivityManager; nothing is cached between
 * calls.
 */
package com.quavora.teacher.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetInfoUtils {

    /**
     * True when there is an active, connected network.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no default network, which the check treats as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
