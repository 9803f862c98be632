/*
 * Checks the class and school notice lists and the single notice each opens, against the server
 * from AppDriver.server(). logIn stores a logged-in class master's preferences before each test,
 * and loadedList waits for the first rows. The class test enters through HomeActivity's tile, and
 * the school test starts MessageNotifyActivity with a type extra. Both compare every visible text
 * in order, so any added, missing or reordered text fails.
 */
package com.quavora.teacher.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.ui.ClassNotifySingleActivity;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.ui.MessageNotifyActivity;
import com.quavora.teacher.ui.SchoolNotifySingleActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The class and school notice lists from the Work tab's tiles, and a notice opened from each. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {

    /** Logged in as the seeded 王老师 (101), who teaches classes 11 and 12 and is master of 11. */
    @Before
    public void logIn() {
        AppDriver.server();
        SharedPreferencesUtils.getInstance().putInt("token", 101);
        SharedPreferencesUtils.getInstance().putInt("schoolId", 1);
        // Chat login details and the classMaster flag are stored as a login would, beside the
        // token and school.
        SharedPreferencesUtils.getInstance().putString("hxUserName", "t101");
        SharedPreferencesUtils.getInstance().putString("hxPassword", "hx101");
        SharedPreferencesUtils.getInstance().putBoolean("classMaster", true);
    }

    private static RecyclerView loadedList(Activity list) {
        RecyclerView rows = (RecyclerView) AppDriver.shown(list, R.id.recycle_view);
        // Returns once any row has loaded; the assertions that follow expect the whole list of two
        // notices.
        AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    @Test
    public void classTileListsTheNoticesOfTheTeachersClassesAndOpensOne() {
        Activity home = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppDriver.click(AppDriver.shown(home, R.id.rl_class_notify));
        Activity list = AppDriver.follow();
        RecyclerView rows = loadedList(list);

        // Toolbar title, the 新增 menu text, then date, sender, content and link for each notice,
        // newest first. The 2024-12-04 notice comes from another teacher but is listed for this
        // teacher's class.
        assertEquals(Arrays.asList("班级通知", "新增",
                "2024-12-04", "张老师", "本周英语作业请在周四前提交。", "阅读全文",
                "2024-12-03", "王老师", "明天上午进行语文单元测验，请家长督促孩子复习。", "阅读全文"),
                AppDriver.visibleTexts(list));

        // Row 0 is the newest notice; its own screen shows the full time to the second.
        AppDriver.click(rows.getChildAt(0));
        Activity notice = AppDriver.follow();
        assertEquals(ClassNotifySingleActivity.class, notice.getClass());
        assertEquals(Arrays.asList("班级通知", "张老师", "2024-12-04 17:30:00", "本周英语作业请在周四前提交。"),
                AppDriver.visibleTexts(notice));
    }

    @Test
    public void schoolListShowsTheSchoolNoticesWithoutTheAddMenuAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNotifyActivity.class);
        // The type extra chooses which list this activity shows: SCHOOL here, CLASS in
        // PublishClassNoticeTest.
        intent.putExtra("type", "SCHOOL");
        Activity list = AppDriver.start(intent);
        RecyclerView rows = loadedList(list);

        assertEquals(Arrays.asList("学校通知",
                "2024-12-20", "王老师", "元旦假期安排：1月1日放假一天。", "立即查看",
                "2024-12-02", "李老师", "本周五下午召开全体教师会议。", "立即查看"),
                AppDriver.visibleTexts(list));
        // The school list's toolbar menu has no add item, unlike the class list's.
        assertNull(((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_add_class_notify));

        // Row 1 is the older notice, so the opened screen must carry that row's sender and time.
        AppDriver.click(rows.getChildAt(1));
        Activity notice = AppDriver.follow();
        assertEquals(SchoolNotifySingleActivity.class, notice.getClass());
        assertEquals(Arrays.asList("学校通知", "李老师", "2024-12-02 08:30:00", "本周五下午召开全体教师会议。"),
                AppDriver.visibleTexts(notice));
    }
}
