/*
 * Shows one class notification, passed in through the launching intent, by handing that
 * SystemMessage to a new ClassNotifySingleFragment.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.bean.SystemMessage;
import com.quavora.teacher.fragment.ClassNotifySingleFragment;

public class ClassNotifySingleActivity extends BaseAbsActivity {

    @Override
    protected Fragment getFragment() {
        // Reads the Parcelable under the "data" key; if the caller set none, null is passed on to
        // the fragment.
        SystemMessage message = getIntent().getParcelableExtra("data") ;
        return ClassNotifySingleFragment.newInstance(message);
    }

}
