package com.quavora.teacher.fragment;

import android.os.Bundle;

import com.quavora.teacher.bean.SystemMessage;

/**
 * 学校通知详情: the sender, time and full text of one school notice, shown as a class notice is.
 */
public class SchoolNotifySingleFragment extends ClassNotifySingleFragment {

    public static SchoolNotifySingleFragment newInstance(SystemMessage message) {
        SchoolNotifySingleFragment fragment = new SchoolNotifySingleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", message);
        fragment.setArguments(bundle);
        return fragment;
    }
}
