/*
 * Launch screen: hides the action bar, hosts SplashFragment, and overrides onBackPressed with an
 * empty body so the back key does nothing here.
 */
package com.quavora.teacher.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.SplashFragment;

/**
 * 启动页面
 */
public class SplashActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected Fragment getFragment() {
        return SplashFragment.newInstance();
    }
}
