/*
 * Hosts PublishHomeWorkFragment for publishing homework and creates it without arguments.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.PublishHomeWorkFragment;

public class PublishHomeWorkActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return PublishHomeWorkFragment.newInstance();
    }
}
