package com.quavora.teacher.util;

import android.view.View;

public class ViewUtils {

    /**
     * true makes the views GONE, false makes them VISIBLE.
     */
    public static void setViewsGone(boolean gone, View... views) {
        for (View view : views) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * true makes the views VISIBLE, false makes them INVISIBLE (they keep their space).
     */
    public static void setViewsVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
