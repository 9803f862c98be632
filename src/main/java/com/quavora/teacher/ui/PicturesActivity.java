/*
 * Full-screen picture viewer: onCreate hides the action bar, toolbar and top line, and getFragment
 * passes the intent's Materials list and start index to PicturesFragment.
 */
package com.quavora.teacher.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.bean.Materials;
import com.quavora.teacher.fragment.PicturesFragment;
import com.quavora.teacher.util.ViewUtils;

import java.util.ArrayList;

public class PicturesActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();
        ViewUtils.setViewsGone(true, mToolbar, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        ArrayList<Materials> listData = getIntent().getParcelableArrayListExtra("data");
        // The start index is read from the "id" extra and is 0 when that extra is absent.
        int position = getIntent().getIntExtra("id", 0);
        return PicturesFragment.newInstance(listData, position);
    }

}
