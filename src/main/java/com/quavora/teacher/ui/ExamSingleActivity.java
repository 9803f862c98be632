/*
 * Hosts ExamSingleFragment for either a teacher's course score list or a master's grade view, both
 * arriving as intent extras, and titles the screen from whichever is present.
 */
package com.quavora.teacher.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavora.teacher.base.BaseAbsActivity;
import com.quavora.teacher.bean.ScoreClassCourseLists;
import com.quavora.teacher.bean.ScoreGradeTeacherMasterLooks;
import com.quavora.teacher.fragment.ExamSingleFragment;

public class ExamSingleActivity extends BaseAbsActivity {

    private ScoreClassCourseLists mTeacherResponse ;
    private ScoreGradeTeacherMasterLooks mMaster ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTeacherResponse = getIntent().getParcelableExtra("teacher");
        mMaster = getIntent().getParcelableExtra("master");
        // Teacher data wins when both extras are set, so the title is the "scheduleName" string
        // rather than the class name; with neither, the title stays unchanged.
        if(mTeacherResponse!=null){
            setTitle(getIntent().getStringExtra("scheduleName"));
        } else if(mMaster!=null){
            setTitle(mMaster.className);
        }
    }

    @Override
    protected Fragment getFragment() {
        // Extras are read again here instead of from the fields, so this does not rely on onCreate
        // having stored them; missing ids become 0, missing objects or strings null.
        ScoreClassCourseLists teacherResponse = getIntent().getParcelableExtra("teacher");
        ScoreGradeTeacherMasterLooks masterLooks = getIntent().getParcelableExtra("master");
        int scheduleId = getIntent().getIntExtra("id",0) ;
        int courseId = getIntent().getIntExtra("id2",0) ;
        String scheduleName = getIntent().getStringExtra("scheduleName") ;
        String courseName = getIntent().getStringExtra("course_name");
        return ExamSingleFragment.newInstance(teacherResponse,masterLooks,scheduleId,courseId,courseName,scheduleName);
    }
}
