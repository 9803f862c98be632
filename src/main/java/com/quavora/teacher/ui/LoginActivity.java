/*
 * Hosts the login screen by returning a new LoginFragment from BaseAbsActivity's getFragment hook.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.LoginFragment;

public class LoginActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return LoginFragment.newInstance();
    }
}
