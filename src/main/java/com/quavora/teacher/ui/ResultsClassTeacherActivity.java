/*
 * Hosts ResultListFragment, the head-teacher grade entry screen, and creates it without intent
 * arguments.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.ResultListFragment;

/**
 * 班主任成绩录入
 */

public class ResultsClassTeacherActivity extends BaseAbsActivity {

    @Override
    protected Fragment getFragment() {
        return ResultListFragment.newInstance();
    }
}
