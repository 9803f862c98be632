/*
 * Shows one of two fixed string lists on a wheel, picked by a type code: 0 gives family relations
 * and 1 gives occupations. getString maps the selected index back through the same list. Any other
 * type sets no adapter and makes getString return an empty string.
 */
package com.quavora.teacher.view.datepick;

import android.view.View;

import com.quavora.teacher.R;

public class WheelProfesParent {
    private final View view;
    private String[] familys;
    private String[] professions;

    private WheelView mWheelString;
    private int mType;

    public WheelProfesParent(View view, int type) {
        super();
        this.view = view;
        mType = type;
        initData();
    }

    private void initData() {
        familys = new String[]{"爷爷","奶奶","爸爸","妈妈","外公","外婆"};

        professions = new String[]{"文案策划","程序员","UI设计","美术编辑","厨师"};

        mWheelString = (WheelView) view.findViewById(R.id.wheel_string);

        if (mType == 0) {
            mWheelString.setAdapter(new ArrayWheelAdapter<String>(familys));
        }else if (mType == 1){
            mWheelString.setAdapter(new ArrayWheelAdapter<String>(professions));
        }
        mWheelString.setCyclic(false);
        // The later call sets the start index to 2, the third entry: 爸爸 for family or UI设计 for
        // occupation.
        mWheelString.setCurrentItem(1);
        mWheelString.setCurrentItem(2);
        mWheelString.visibleItems = 5;
    }
    public String getString(){
        // The type is checked again here, so the index is read from the same array the adapter was
        // built from.
        return mType == 0?familys[mWheelString.getCurrentItem()]:mType == 1?professions[mWheelString.getCurrentItem()]:"";
    }
}
