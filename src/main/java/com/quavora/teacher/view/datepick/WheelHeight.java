/*
 * Shows heights from 140 to 260 cm on a non-cyclic wheel labelled cm and returns the chosen
 * height.
 */
package com.quavora.teacher.view.datepick;

import android.view.View;

import com.quavora.teacher.R;

public class WheelHeight {

    private View view;
    private WheelView mWvHeight;

    // 最小身高
    private static final int MIN_HEIGHT = 140;
    // 最大身高
    private static final int MAX_HEIGHT = 260;

    /**
     * Holds 260 - 140 + 1 = 121 slots, one per centimetre with both ends included.
     */
    private Integer[] mHeights = new Integer[MAX_HEIGHT-MIN_HEIGHT+1];

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public WheelHeight(View view) {
        super();
        this.view = view;
        setView(view);
        initData();
    }

    private void initData() {

        for (int i = 0; i < MAX_HEIGHT-MIN_HEIGHT+1; i++) {
            // Index i holds i + 140: index 0 gives 140 and index 120 gives 260.
            mHeights[i] = i + MIN_HEIGHT;
        }

        mWvHeight = (WheelView) view.findViewById(R.id.wheel_height);
        mWvHeight.setLabel("cm");

        mWvHeight.setAdapter(new ArrayWheelAdapter<Integer>(mHeights));
        // Start index is 260 - 140 - 100 = 20, which holds 160 cm.
        mWvHeight.setCurrentItem(MAX_HEIGHT-MIN_HEIGHT-100);
        mWvHeight.setCyclic(false);

    }

    /**
     * Reads back the height stored at the wheel's current index.
     */
    public Integer getHeight() {
        return mHeights[mWvHeight.getCurrentItem()];
    }
}
