/*
 * Hosts PublicClassNotifyFragment, the screen for sending a class notification, and passes it no
 * intent arguments.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.PublicClassNotifyFragment;

/**
 * 班级通知发送
 */

public class PublicClassNotifyActivity extends BaseAbsActivity {

    @Override
    protected Fragment getFragment() {
        return PublicClassNotifyFragment.newInstance();
    }
}
