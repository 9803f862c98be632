/*
 * Hosts the name input screen, giving InputNameFragment the "data" string extra from the intent,
 * or null when it is absent.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.InputNameFragment;

public class InputNameActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return InputNameFragment.newInstance(getIntent().getStringExtra("data"));
    }
}
