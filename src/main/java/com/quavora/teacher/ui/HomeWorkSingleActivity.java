/*
 * Hosts one homework item, giving HomeWorkSingleFragment the HomeWork parcelable stored in the
 * "data" intent extra; it passes null when that extra is absent.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.bean.HomeWork;
import com.quavora.teacher.fragment.HomeWorkSingleFragment;

public class HomeWorkSingleActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return HomeWorkSingleFragment.newInstance((HomeWork) getIntent().getParcelableExtra("data"));
    }
}
