/*
 * Shows a notification list whose kind comes from the "type" intent extra; the same string picks
 * the title in onCreate and is handed to MessageNotifyFragment in getFragment.
 */
package com.quavora.teacher.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.fragment.MessageNotifyFragment;

/**
 * 消息通知
 */

public class MessageNotifyActivity extends BaseAbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        // Putting the constant first keeps a missing extra from throwing; a type other than CLASS,
        // SCHOOL or SYSTEM leaves the title unchanged.
        if ("CLASS".equals(type)) {
            setTitle(R.string.message_class);
        }
        if ("SCHOOL".equals(type)) {
            setTitle(R.string.message_school);
        }
        if ("SYSTEM".equals(type)) {
            setTitle(R.string.message_system);
        }
    }

    @Override
    protected Fragment getFragment() {
        return MessageNotifyFragment.newInstance(getIntent().getStringExtra("type"));
    }
}
