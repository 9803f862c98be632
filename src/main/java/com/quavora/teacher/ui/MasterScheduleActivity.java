/*
 * Hosts the master schedule screen by returning a new MasterScheduleFragment from
 * BaseAbsActivity's getFragment hook.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.MasterScheduleFragment;

public class MasterScheduleActivity extends BaseAbsActivity{
    @Override
    protected Fragment getFragment() {
        return MasterScheduleFragment.newInstance();
    }
}
