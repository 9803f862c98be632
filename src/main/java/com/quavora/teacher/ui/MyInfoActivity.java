/*
 * Hosts MyInfoFragment, the personal-information screen, and passes it no arguments from the
 * intent.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.MyInfoFragment;

/**
 * 个人信息
 */
public class MyInfoActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return MyInfoFragment.newInstance();
    }
}
