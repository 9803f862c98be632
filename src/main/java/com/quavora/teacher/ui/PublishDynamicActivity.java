/*
 * Hosts PublishDynamicFragment for posting to the circle feed; nothing from the intent is
 * forwarded.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.PublishDynamicFragment;

/**
 * 圈子发布动态的Activity
 */
public class PublishDynamicActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return PublishDynamicFragment.newInstance();
    }
}
