/*
 * Follows a class teacher's grades from the Work tab downward: the courses of each class, then one
 * course's exams, then one exam's marks and score bands. Each screen is reached by a tap and
 * picked up with AppDriver.follow. Expected figures are compared as the strings the rows display.
 * The helpers course and exam read a row's fields in a fixed order, so each expected list follows
 * that order. The last step redraws the exam's fragment and checks that the same marks and bands
 * reappear.
 */
package com.quavora.teacher.grades;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.ui.ExamSingleActivity;
import com.quavora.teacher.ui.ResultsClassTeacherActivity;
import com.quavora.teacher.ui.TeacherScheduleCourseActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Grades for a class teacher (王老师: master of 初一(1)班, teaches 语文 in 初一(1)班 and 初一(2)班): the
 * classes' courses, one course's exams, one exam's marks and score bands. The figures are worked out
 * by hand from the seeded marks.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassTeacherGradesTest {

    @Test
    public void followsACourseOfTheOwnClassDownToAnExam() {
        WorkTile.tap(101, false, true, R.id.ll_study_grade);
        Activity results = AppDriver.follow();
        assertEquals(ResultsClassTeacherActivity.class, results.getClass());
        // Lists from WorkTile.list are indexed by child position, so the first class is at 0.
        RecyclerView classes = WorkTile.list(results, 2);
        // All courses of the own class; only the taught one of the other.
        View own = classes.getChildAt(0);
        assertEquals("初一(1)班 4人 2024-2025学年", WorkTile.text(own, R.id.tv_top));
        RecyclerView courses = own.findViewById(R.id.recycle_view);
        // The user's own class has three courses, of which the first two are checked.
        assertEquals(3, courses.getChildCount());
        // Subject, average, grade rank and subject teacher, in the order course() reads them.
        assertEquals(Arrays.asList("语文", "80.1", "2", "王老师"), course(courses.getChildAt(0)));
        assertEquals(Arrays.asList("数学", "75.7", "3", "李老师"), course(courses.getChildAt(1)));
        View other = classes.getChildAt(1);
        assertEquals("初一(2)班 4人 2024-2025学年", WorkTile.text(other, R.id.tv_top));
        RecyclerView taught = other.findViewById(R.id.recycle_view);
        // In the other class, only the course this teacher teaches is listed.
        assertEquals(1, taught.getChildCount());
        assertEquals(Arrays.asList("语文", "80.1", "2", "王老师"), course(taught.getChildAt(0)));

        // Opens the second course of the own class, the maths course by another teacher.
        AppDriver.click(courses.getChildAt(1));
        Activity exams = AppDriver.follow();
        assertEquals(TeacherScheduleCourseActivity.class, exams.getClass());
        RecyclerView list = WorkTile.list(exams, 3);
        assertEquals("初一(1)班 2024-2025学年 数学", WorkTile.text(exams, R.id.tv_top));
        // Name, date and average of the first exam, in the order exam() reads them.
        assertEquals(Arrays.asList("第一次月考", "2024-09-27", "72.8"), exam(list.getChildAt(0)));
        assertEquals(Arrays.asList("第二次月考", "2024-12-06", "77.8"), exam(list.getChildAt(2)));

        // Opens the first exam of the list.
        AppDriver.click(list.getChildAt(0));
        Activity single = AppDriver.follow();
        assertEquals(ExamSingleActivity.class, single.getClass());
        // The activity title is the exam's name.
        assertEquals("第一次月考", single.getTitle().toString());
        RecyclerView marks = WorkTile.list(single, 1);
        assertEquals("第一次月考 初一(1)班 4人 数学", WorkTile.text(single, R.id.tv_top));
        assertEquals(Arrays.asList("陈一鸣", "数学", "95.0", "1", "2", "273.0", "1", "1"),
                CourseMasterGradesTest.mark(marks.getChildAt(0)));
        // Switches the exam screen to its statistics page, where the score bands are read.
        AppDriver.click(single.findViewById(R.id.tv_tongji));
        assertEquals(Arrays.asList("1", "0", "1", "1", "1"), CourseMasterGradesTest.bands(single));

        // Shown again, as after the back stack, the exam keeps its two pages and fills them anew.
        AppDriver.recreateView(AppDriver.fragment(single), () -> { });
        // The redrawn fragment still offers both pages.
        assertEquals(2, ((ViewPager) single.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(Arrays.asList("陈一鸣", "数学", "95.0", "1", "2", "273.0", "1", "1"),
                CourseMasterGradesTest.mark(WorkTile.list(single, 1).getChildAt(0)));
        // The band counts match those read before the redraw.
        assertEquals(Arrays.asList("1", "0", "1", "1", "1"), CourseMasterGradesTest.bands(single));
    }

    private static List<String> course(View row) {
        // Subject, average, grade rank and teacher, matching the order of the expected lists.
        return Arrays.asList(WorkTile.text(row, R.id.tv_subject), WorkTile.text(row, R.id.tv_average),
                WorkTile.text(row, R.id.tv_grade_rank), WorkTile.text(row, R.id.tv_subject_teacher));
    }

    private static List<String> exam(View row) {
        // Exam name, date and average score, matching the order of the expected lists.
        return Arrays.asList(WorkTile.text(row, R.id.tv_schedule_name), WorkTile.text(row, R.id.tv_schedule_date),
                WorkTile.text(row, R.id.tv_average_score));
    }
}
