/*
 * Shows a single item chosen by an int id taken from the intent.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.DynamicSingleFragment;

public class DynamicSingleActivity extends BaseAbsActivity {

    @Override
    protected Fragment getFragment() {
        // A missing "id" extra yields 0, which the fragment then receives as the id.
        return DynamicSingleFragment.newInstance(getIntent().getIntExtra("id",0));
    }


}
