/*
 * Drives the timetable screen opened from the Work tab's timetable tile as seeded teacher 101,
 * stored as a class master and not a course master. The first case opens the screen slowly, waits
 * for cells under the Monday header, and checks the month, the seven day numbers, the six period
 * times and some columns' courses. It then rebuilds the fragment's view and checks that the week
 * is drawn again. The second case ends the screen while the server holds its reply and expects no
 * toast.
 */
package com.quavora.teacher.grades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.ui.CourseTableActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My timetable: this week's days, the periods, and each day's seeded courses in its column. */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    @Test
    public void showsTheTeachersSeededWeekDayByDay() throws Exception {
        WorkTile.tap(101, false, true, R.id.ll_my_kebiao);
        Activity table = WorkTile.followSlowly();
        assertEquals(CourseTableActivity.class, table.getClass());
        LinearLayout monday = table.findViewById(R.id.ll_column1);
        // Child 0 of a column is its header, so a second child means the week's cells were added.
        AppDriver.waitUntil(() -> monday.getChildCount() > 1);

        // Day k is Monday plus k days, so if Monday is the 29th of a 30-day month the Sunday
        // header reads 5 while the month label still shows Monday's month.
        LocalDate first = LocalDate.now().with(DayOfWeek.MONDAY);
        assertEquals(first.getMonthValue() + "月", WorkTile.text(table, R.id.tv_month));
        int[] days = {R.id.tv_day_w1, R.id.tv_day_w2, R.id.tv_day_w3, R.id.tv_day_w4, R.id.tv_day_w5,
                R.id.tv_day_w6, R.id.tv_day_w7};
        for (int k = 0; k < days.length; k++) {
            assertEquals(String.valueOf(first.plusDays(k).getDayOfMonth()), WorkTile.text(table, days[k]));
        }
        assertEquals(Arrays.asList("08:00", "08:55", "10:00", "10:55", "14:00", "14:55"),
                cells(table, R.id.ll_column0, R.id.tv_time));
        // Every period gets a cell in every day column; a period without a course leaves an empty
        // text, and column 6 has no courses at all.
        assertEquals(Arrays.asList("语文·1班", "语文·2班", "", "", "", ""), cells(table, R.id.ll_column1, R.id.tv_class_name));
        assertEquals(Arrays.asList("", "语文·1班", "", "", "语文·2班", ""), cells(table, R.id.ll_column4, R.id.tv_class_name));
        assertEquals(Arrays.asList("", "", "", "", "", ""), cells(table, R.id.ll_column6, R.id.tv_class_name));
        // The cells take the width of their column, laid out before the week arrived or not.
        int width = monday.getChildAt(0).getWidth();
        assertTrue(width > 0);
        // Each cell's LayoutParams width must equal the header's measured width, here after
        // followSlowly let the data arrive before the first layout.
        assertEquals(width, monday.getChildAt(1).getLayoutParams().width);

        // Shown again, as after the back stack, the table asks for the week again.
        AppDriver.recreateView(AppDriver.fragment(table), () -> { });
        // The columns are looked up again after the view is rebuilt.
        LinearLayout again = table.findViewById(R.id.ll_column1);
        AppDriver.waitUntil(() -> again.getChildCount() > 1);
        assertEquals(String.valueOf(first.getDayOfMonth()), WorkTile.text(table, R.id.tv_day_w1));
        assertEquals(Arrays.asList("语文·1班", "语文·2班", "", "", "", ""), cells(table, R.id.ll_column1, R.id.tv_class_name));
    }

    @Test
    public void leavingBeforeTheWeekArrivesEndsItsRequestQuietly() {
        WorkTile.tap(101, false, true, R.id.ll_my_kebiao);
        Intent opened = AppDriver.nextStarted();
        // The request is still pending when the screen goes from create to destroy inside
        // whileServerWaits.
        AppDriver.whileServerWaits(() -> AppDriver.open(CourseTableActivity.class, opened).pause().stop().destroy());
        assertNull(ShadowToast.getLatestToast());
    }

    /** The texts of a column's cells under its header. */
    private static List<String> cells(Activity table, int columnId, int textId) {
        LinearLayout column = table.findViewById(columnId);
        List<String> texts = new ArrayList<>();
        for (int k = 1; k < column.getChildCount(); k++) {
            View cell = column.getChildAt(k);
            texts.add(WorkTile.text(cell, textId));
        }
        return texts;
    }
}
