/*
 * Shows one notification on its own: getFragment hands the SystemMessage from the "data" extra to
 * SchoolNotifySingleFragment, and onCreate restyles the toolbar.
 */
package com.quavora.teacher.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.bean.SystemMessage;
import com.quavora.teacher.fragment.SchoolNotifySingleFragment;
import com.quavora.teacher.util.ViewUtils;

/**
 * 通知单独显示
 */

public class SchoolNotifySingleActivity extends BaseAbsActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For this screen the title text turns black and the top divider line is made visible.
        mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        SystemMessage data = getIntent().getParcelableExtra("data");
        return SchoolNotifySingleFragment.newInstance(data);
    }
}
