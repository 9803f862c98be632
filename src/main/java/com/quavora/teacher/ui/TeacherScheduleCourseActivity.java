package com.quavora.teacher.ui;

import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.bean.ScoreClassCourseLists;
import com.quavora.teacher.fragment.TeacherScheduleCourseFragment;

public class TeacherScheduleCourseActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        // ResultListFragment sends the class's ScoreClassCourseLists under "data", the course id
        // under "id" and the course name under "name".
        ScoreClassCourseLists response = getIntent().getParcelableExtra("data");
        return TeacherScheduleCourseFragment.newInstance(response, getIntent().getIntExtra("id", 0),
                getIntent().getStringExtra("name"));
    }
}
