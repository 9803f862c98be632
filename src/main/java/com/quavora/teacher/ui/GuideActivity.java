/*
 * Guide screen that hosts a new GuideFragment and shows it without the action bar.
 */
package com.quavora.teacher.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.GuideFragment;

public class GuideActivity extends BaseAbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the inherited mActionBar, so this call must follow super.onCreate, which is
        // expected to have set it.
        mActionBar.hide();
    }

    @Override
    protected Fragment getFragment() {
        return GuideFragment.newInstance();
    }

}
