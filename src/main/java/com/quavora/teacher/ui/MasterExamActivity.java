package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.bean.ExamSchedule;
import com.quavora.teacher.fragment.MasterExamFragment;

public class MasterExamActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        // MasterScheduleFragment sends the tapped ExamSchedule under "data" and its header text
        // under "name".
        ExamSchedule examSchedule = getIntent().getParcelableExtra("data");
        return MasterExamFragment.newInstance(getIntent().getStringExtra("name"), examSchedule);
    }
}
