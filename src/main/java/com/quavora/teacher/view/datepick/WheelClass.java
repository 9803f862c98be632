/*
 * Fills the wheel found under the nation id in a given view with the class names from a list of
 * class records, and reports the chosen index. initDatas must run before getPosition, because the
 * wheel field is only set there.
 */
package com.quavora.teacher.view.datepick;

import android.view.View;

import com.quavora.teacher.R;
import com.quavora.teacher.bean.ClassInfo;

import java.util.ArrayList;

public class WheelClass {
    private final View view;
    private ArrayList<ClassInfo> mDataList = new ArrayList<ClassInfo>();
    private WheelView mWheelClass;

    public WheelClass(View view) {
        super();
        this.view = view;
    }

    /**
     * The names array is built in the copied list's order, so wheel index i names mDataList entry
     * i.
     */
    public void initDatas(ArrayList<ClassInfo> list){
        mDataList.clear();
        mDataList.addAll(list);
        String[] classNames = new String[mDataList.size()];
        for (int i = 0; i < mDataList.size(); i++) {
            classNames[i] = mDataList.get(i).className;
        }
        mWheelClass = (WheelView) view.findViewById(R.id.wheel_nation);
        mWheelClass.setAdapter(new ArrayWheelAdapter<String>(classNames));

        mWheelClass.setCyclic(false);
        mWheelClass.setCurrentItem(2);
        mWheelClass.visibleItems = 5;
    }

    /**
     * The returned index lines up with the list order last passed to initDatas.
     */
    public int getPosition(){
        return mWheelClass.getCurrentItem();
    }
}
