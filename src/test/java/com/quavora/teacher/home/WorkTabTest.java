/*
 * Checks the Work tab of the home screen as seeded teacher 101 and where its tiles and rows lead.
 * Its conversation list is built from the server's conversations and the chat client's stored
 * messages and unread counts. The first case seeds a message before opening and sends another
 * while the tab is shown. The second taps each tile and the first row, reading the intent each
 * starts, then opens home as a course master to reach the grade tile's other target.
 */
package com.quavora.teacher.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.fragment.WorkFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The work tab: the conversation list from the server with the chat client's messages, its tiles and rows. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabTest {

    @Test
    public void conversationsComeFromTheServerWithTheLastMessageAndUnreadCount() {
        // Received before home opens, this message becomes the second row's last message and
        // unread count when the list loads.
        EMClient.getInstance().chatManager().receiveTxtMessage("p301", "老师好");
        AppCompatActivity home = Home.open(false);
        RecyclerView list = Home.tab(home.getSupportFragmentManager().getFragments(), WorkFragment.class, 0)
                .getView().findViewById(R.id.recycle_view);
        AppDriver.waitUntil(() -> list.getChildCount() == 2);
        // Settling after two rows appear lets binding finish so the item count and texts are
        // final.
        AppDriver.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Texts come in the order name, time, last message, unread count and delete label; a row
        // with no message has an empty message text and no count, since Home.texts skips views
        // that are not visible.
        assertEquals(Arrays.asList("李老师", "2024-12-03 09:00", "", "删除"), Home.texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("陈女士", "2024-12-02 12:05", "老师好", "1", "删除"), Home.texts(list.getChildAt(1)));

        // A message arriving while the tab is shown reaches its row.
        EMClient.getInstance().chatManager().receiveTxtMessage("t102", "明天开会");
        AppDriver.waitUntil(() -> Home.texts(list.getChildAt(0)).contains("明天开会"));
        assertEquals(Arrays.asList("李老师", "2024-12-03 09:00", "明天开会", "1", "删除"), Home.texts(list.getChildAt(0)));
    }

    @Test
    public void tilesAndRowsOpenTheirScreens() {
        AppCompatActivity home = Home.open(false);
        WorkFragment work = Home.tab(home.getSupportFragmentManager().getFragments(), WorkFragment.class, 0);
        // Each tile pairs by index with the ids below: the screen it must start and its type
        // extra, null where the tile sends none.
        String[][] tiles = {{"MessageNotifyActivity", "CLASS"}, {"MessageNotifyActivity", "SCHOOL"},
                {"CourseTableActivity", null}, {"HomeWorkListActivity", null}, {"ResultsClassTeacherActivity", null}};
        int[] ids = {R.id.rl_class_notify, R.id.rl_school_public, R.id.ll_my_kebiao, R.id.ll_home_work, R.id.ll_study_grade};
        for (int i = 0; i < ids.length; i++) {
            AppDriver.click(work.getView().findViewById(ids[i]));
            Intent opened = AppDriver.nextStarted();
            assertEquals(Arrays.toString(tiles[i]), "com.quavora.teacher.ui." + tiles[i][0], opened.getComponent().getClassName());
            assertEquals(tiles[i][1], opened.getStringExtra("type"));
        }

        RecyclerView list = work.getView().findViewById(R.id.recycle_view);
        AppDriver.waitUntil(() -> list.getChildCount() == 2);
        AppDriver.click(list.getChildAt(0));
        Intent chat = AppDriver.nextStarted();
        assertEquals("comm.hyphenate.chatuidemo.ui.ChatActivity", chat.getComponent().getClassName());
        assertEquals("t102", chat.getStringExtra("userId"));
        assertEquals(102, chat.getIntExtra("id", 0));
        assertEquals("李老师", chat.getStringExtra("name"));
        // userName is the stored name of the signed-in teacher, unlike name, which is the
        // colleague's.
        assertEquals("王老师", chat.getStringExtra("userName"));
        assertEquals(101, chat.getIntExtra("token", 0));

        // With the course-master flag the grade tile starts the master schedule screen instead of
        // the class teacher results screen.
        AppCompatActivity masterHome = Home.open(true);
        AppDriver.click(Home.tab(masterHome.getSupportFragmentManager().getFragments(), WorkFragment.class, 0)
                .getView().findViewById(R.id.ll_study_grade));
        assertEquals("com.quavora.teacher.ui.MasterScheduleActivity", AppDriver.nextStarted().getComponent().getClassName());
    }
}
