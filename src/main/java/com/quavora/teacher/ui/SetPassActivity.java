/*
 * Hosts SetPassFragment and passes it the "phone" and "data" intent extras unchanged, in that
 * order.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.SetPassFragment;

/**
 * 设置密码
 */

public class SetPassActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return SetPassFragment.newInstance(getIntent().getStringExtra("phone"), getIntent().getStringExtra("data"));
    }
}
