/*
 * Course timetable screen whose getFragment override returns a new CourseTableFragment created by
 * its factory method.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.CourseTableFragment;

public class CourseTableActivity extends BaseAbsActivity {

    @Override
    protected Fragment getFragment() {
        return CourseTableFragment.newInstance();
    }
}
