// Stand-in for the SwipeMenu library (com.tubb.smrv): a row with a swipe menu. No swiping here: the menu stays shown to the right of the row.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds two children side by side: the first is the row's content and takes the width that the
 * second, the menu, leaves.
 */
public class SwipeHorizontalMenuLayout extends LinearLayout {
    public SwipeHorizontalMenuLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            LayoutParams params = (LayoutParams) getChildAt(0).getLayoutParams();
            params.width = 0;
            params.weight = 1;
        }
    }
}
