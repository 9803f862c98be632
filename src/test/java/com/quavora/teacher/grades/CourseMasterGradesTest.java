package com.quavora.teacher.grades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.adapter.MasterExamAdapter;
import com.quavora.teacher.bean.ScoreGradeTeacherMasterLooks;
import com.quavora.teacher.ui.ExamSingleActivity;
import com.quavora.teacher.ui.MasterExamActivity;
import com.quavora.teacher.ui.MasterScheduleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Grades for a course master (李老师, 数学 of 初一年级): the grade's exams, one exam over the classes,
 * one class's marks and score bands. The figures are worked out by hand from the seeded marks.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseMasterGradesTest {

    @Test
    public void followsAnExamFromTheGradeDownToAClass() throws Exception {
        WorkTile.tap(102, true, false, R.id.ll_study_grade);
        Activity schedules = AppDriver.follow();
        assertEquals(MasterScheduleActivity.class, schedules.getClass());
        RecyclerView exams = WorkTile.list(schedules, 3);
        assertEquals("初一年级 2024-2025学年 数学", WorkTile.text(schedules, R.id.tv_top));
        // Classes with and without 数学 marks: 初一(3)班 has none in the last exam.
        assertEquals(Arrays.asList("第一次月考", "3", "0"), schedule(exams.getChildAt(0)));
        assertEquals(Arrays.asList("第二次月考", "2", "1"), schedule(exams.getChildAt(2)));

        AppDriver.click(exams.getChildAt(1));
        Activity exam = AppDriver.follow();
        assertEquals(MasterExamActivity.class, exam.getClass());
        RecyclerView classes = WorkTile.list(exam, 3);
        assertTrue(WorkTile.text(exam, R.id.tv_top).startsWith("期中考试 平均分：80.0 测评人数：11"));
        assertEquals(Arrays.asList("初一(1)班", "4", "76.5", "3", "李老师", "王老师"), look(classes.getChildAt(0)));
        assertEquals(Arrays.asList("初一(3)班", "3", "85.0", "1", "李老师", "赵老师"), look(classes.getChildAt(2)));
        // A row rebound to a class without names shows them blank, not those of the class it showed.
        MasterExamAdapter adapter = (MasterExamAdapter) classes.getAdapter();
        ArrayList<ScoreGradeTeacherMasterLooks> rows = new ArrayList<>(adapter.mDataList);
        rows.set(0, new ScoreGradeTeacherMasterLooks());
        adapter.addItems(rows);
        AppDriver.passTime(100);
        assertEquals(Arrays.asList("", "0", "0.0", "0", "", ""), look(classes.getChildAt(0)));

        AppDriver.click(classes.getChildAt(1));
        // The marks may come back before the pager has made its pages.
        Activity single = WorkTile.followSlowly();
        assertEquals(ExamSingleActivity.class, single.getClass());
        assertEquals("初一(2)班", single.getTitle().toString());
        RecyclerView marks = WorkTile.list(single, 2);
        assertEquals("期中考试 初一(2)班 4人", WorkTile.text(single, R.id.tv_top));
        // Best mark first; ranks in class and grade, for the mark and for the exam's total.
        assertEquals(Arrays.asList("孙丽", "数学", "94.0", "1", "3", "271.0", "1", "2"), mark(marks.getChildAt(0)));
        assertEquals(Arrays.asList("郑浩", "数学", "86.0", "2", "4", "247.0", "3", "6"), mark(marks.getChildAt(1)));

        AppDriver.click(single.findViewById(R.id.tv_tongji));
        assertEquals(1, ((ViewPager) single.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(Arrays.asList("1", "1", "1", "1", "0"), bands(single));
    }

    private static List<String> schedule(View row) {
        return Arrays.asList(WorkTile.text(row, R.id.tv_schedule_name),
                WorkTile.ring(row, R.id.rProBar_upload), WorkTile.ring(row, R.id.rProBar_un_upload));
    }

    private static List<String> look(View row) {
        return Arrays.asList(WorkTile.text(row, R.id.tv_class_name), WorkTile.text(row, R.id.tv_people_num),
                WorkTile.text(row, R.id.tv_average), WorkTile.text(row, R.id.tv_grade_rank),
                WorkTile.text(row, R.id.tv_subject_teacher), WorkTile.text(row, R.id.tv_class_master));
    }

    static List<String> mark(View row) {
        return Arrays.asList(WorkTile.text(row, R.id.tv_name), WorkTile.text(row, R.id.tv_subject),
                WorkTile.text(row, R.id.tv_subject_points), WorkTile.text(row, R.id.tv_subject_class_rank),
                WorkTile.text(row, R.id.tv_subject_grade_rank), WorkTile.text(row, R.id.tv_total_points),
                WorkTile.text(row, R.id.tv_total_class_rank), WorkTile.text(row, R.id.tv_total_grade_rank));
    }

    /** 90 and up, 80-89, 70-79, 60-69, under 60. */
    static List<String> bands(Activity single) {
        return Arrays.asList(WorkTile.text(single, R.id.tv_90_up), WorkTile.text(single, R.id.tv_80_up),
                WorkTile.text(single, R.id.tv_70_up), WorkTile.text(single, R.id.tv_60_up),
                WorkTile.text(single, R.id.tv_60_down));
    }
}
