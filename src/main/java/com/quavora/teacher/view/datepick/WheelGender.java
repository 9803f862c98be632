/*
 * Binds a two-item, non-cyclic gender wheel in the given view and maps its selected index back to
 * the gender string.
 */
package com.quavora.teacher.view.datepick;

import android.view.View;

import com.quavora.teacher.R;

public class WheelGender {

    private View view;
    private WheelView mWvGender;

    final String[] mArrayGender = {"男", "女"};

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * initData runs here, so the view must already contain the wheel_gender wheel.
     */
    public WheelGender(View view) {
        super();

        this.view = view;
        setView(view);
        initData();
    }

    private void initData() {
        mWvGender = (WheelView) view.findViewById(R.id.wheel_gender);
        mWvGender.setAdapter(new ArrayWheelAdapter<String>(mArrayGender));
        mWvGender.setCurrentItem(0);
        mWvGender.setCyclic(false);
    }

    /**
     * The index can only be 0 or 1, matching the two array entries.
     */
    public String getGender() {
        return mArrayGender[mWvGender.getCurrentItem()];
    }
}
