/*
 * Hosts the homework list screen by returning a new HomeWorkListFragment from the getFragment hook
 * of BaseAbsActivity.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.HomeWorkListFragment;

public class HomeWorkListActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return HomeWorkListFragment.newInstance();
    }
}
