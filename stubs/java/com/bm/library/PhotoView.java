// Stand-in for the PhotoView library (com.bm.library): a zoomable ImageView. No zoom gestures here: a plain ImageView.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Turns on the zoom gestures, which this stand-in does not have.
     */
    public void enable() {
    }
}
