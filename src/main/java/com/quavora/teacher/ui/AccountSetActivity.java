/*
 * Screen that shows account settings by overriding the base activity's getFragment hook to return
 * a new AccountSetFragment.
 */
package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.AccountSetFragment;

public class AccountSetActivity extends BaseAbsActivity {

    @Override
    protected Fragment getFragment() {
        return AccountSetFragment.newInstance();
    }


}
