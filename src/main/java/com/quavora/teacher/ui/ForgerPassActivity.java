/*
 * Password recovery screen whose getFragment override returns a new ForgerPassFragment built by
 * its factory method.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.ForgerPassFragment;

public class ForgerPassActivity extends BaseAbsActivity {

    @Override
    protected Fragment getFragment() {
        return ForgerPassFragment.newInstance();
    }


}
