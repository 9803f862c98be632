/*
 * Hosts ModifyPassFragment, the password-change screen, and passes it no intent extras.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.ModifyPassFragment;

/**
 * 修改密码
 */
public class ModifyPassActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return ModifyPassFragment.newInstance();
    }
}
