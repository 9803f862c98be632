package com.quavora.teacher.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.quavora.teacher.R;
import com.quavora.teacher.bean.ClassInfo;
import com.quavora.teacher.param.SelectClassParam;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.view.datepick.WheelClass;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 选择班级的弹出窗体: a wheel of class names at the bottom of the screen. OK posts a
 * SelectClassParam holding the wheel's position in the list given here, then closes.
 */
public class SelectClassWindow {
    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private WheelClass mWheelClass;

    public SelectClassWindow(Activity activity, ArrayList<ClassInfo> classInfos) {
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_select_class, null);
        mWheelClass = new WheelClass(view);
        mWheelClass.initDatas(classInfos);

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectClassParam param = new SelectClassParam();
                param.position = mWheelClass.getPosition();
                EventBus.getDefault().post(param);
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the window close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * The anchor's keyboard is hidden first so it does not cover the window.
     */
    public void showPopWindow(EditText anchor) {
        Utils.getInstance().hideSoftKeyboard(mActivity, anchor);
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
