/*
 * Opens the home screen as seeded teacher 101 through Home.open, or through Home.start when a case
 * must destroy it, and checks each tab against the server's seeded data. Those tabs are the
 * school's and the teacher's own dynamics with paging, the colleagues and parents with the pager
 * toggle and chat intent, and the profile rows. Other cases cover the version check against the
 * installed versionCode, the forced-logout dialog and what it clears from the stored login, and
 * leaving with two back presses. Server replies arrive asynchronously, so each case waits on a
 * condition or passes time before it reads views.
 */
package com.quavora.teacher.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.fragment.ContactFragment;
import com.quavora.teacher.fragment.ContactListFragment;
import com.quavora.teacher.fragment.DynamicListAllFragment;
import com.quavora.teacher.fragment.DynamicListFragment;
import com.quavora.teacher.fragment.MineFragment;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's tabs filled from the server, the version check, the forced logout and leaving with back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void dynamicTabShowsTheSchoolsDynamicsPageByPageAndTheTeachersOwn() {
        AppCompatActivity home = Home.open(false);
        // Selecting the bottom item retitles the toolbar and paints that item's label in the main
        // color.
        AppDriver.click(home.findViewById(R.id.rl_dynamic));
        assertEquals("动态", ((TextView) home.findViewById(R.id.tv_center_title)).getText().toString());
        assertEquals(ContextCompat.getColor(home, R.color.app_main_color),
                ((TextView) home.findViewById(R.id.tv_dynamic)).getCurrentTextColor());
        // The tab's two pages are DynamicListAllFragment instances in its child manager; index 0
        // is the school's list and index 1 the teacher's own, matching the order of the tab
        // labels.
        DynamicListFragment tab = Home.tab(home.getSupportFragmentManager().getFragments(), DynamicListFragment.class, 0);
        assertEquals(Arrays.asList("校园圈", "我发布的"), Home.texts(tab.getView().findViewById(R.id.tab_layout)));
        RecyclerView school = Home.tab(tab.getChildFragmentManager().getFragments(), DynamicListAllFragment.class, 0).mRecycleView;
        RecyclerView mine = Home.tab(tab.getChildFragmentManager().getFragments(), DynamicListAllFragment.class, 1).mRecycleView;
        AppDriver.waitUntil(() -> school.getChildCount() > 0 && mine.getChildCount() > 0);
        // Settling after both lists have rows lets the remaining rows bind before their texts are
        // read.
        AppDriver.settle();
        assertTrue(Home.texts(school.getChildAt(0)).containsAll(Arrays.asList("王老师", "2024-12-06 08:00", "下周一升旗仪式请同学们穿校服。")));
        assertTrue(Home.texts(school.getChildAt(1)).containsAll(Arrays.asList("赵老师", "三班的黑板报完成啦。")));
        assertEquals(2, mine.getAdapter().getItemCount());
        assertTrue(Home.texts(mine).containsAll(Arrays.asList("下周一升旗仪式请同学们穿校服。", "今天语文课上同学们朗诵了古诗，表现都很棒。")));

        // The server pages by 5: reaching the bottom of the school's 6 dynamics loads the last one.
        assertEquals(5, school.getAdapter().getItemCount());
        // Position 4 is the last row of the first page of 5; reaching it makes the list ask for
        // page two, which adds the sixth.
        school.smoothScrollToPosition(4);
        AppDriver.waitUntil(() -> {
            // The scroll's frames and the list's pause before loading more pass in steps.
            AppDriver.passTime(100);
            return school.getAdapter().getItemCount() == 6;
        });

        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_publish_dynamic, 0);
        // The publish menu item starts the publishing screen.
        assertEquals("com.quavora.teacher.ui.PublishDynamicActivity", AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void contactTabShowsColleaguesAndParentsAndOpensAChat() {
        AppCompatActivity home = Home.open(false);
        AppDriver.click(home.findViewById(R.id.rl_contact));
        ContactFragment tab = Home.tab(home.getSupportFragmentManager().getFragments(), ContactFragment.class, 0);
        RecyclerView colleagues = Home.tab(tab.getChildFragmentManager().getFragments(), ContactListFragment.class, 0).mRecycleView;
        RecyclerView parents = Home.tab(tab.getChildFragmentManager().getFragments(), ContactListFragment.class, 1).mRecycleView;
        // Each list starts with a head row, so more than one child means entries were bound.
        AppDriver.waitUntil(() -> colleagues.getChildCount() > 1 && parents.getChildCount() > 1);
        assertEquals(Arrays.asList("同事", "王老师", "李老师", "张老师", "赵老师"), Home.texts(colleagues));
        // The parents of the students in 王老师's two classes, after the head row.
        assertEquals(9, parents.getAdapter().getItemCount());
        // Row 1 is the first parent, showing the student's name in brackets as a second text.
        assertEquals(Arrays.asList("陈女士", "（陈一鸣的家长）"), Home.texts(parents.getChildAt(1)));

        TextView colleague = home.findViewById(R.id.tv_colleague);
        TextView parent = home.findViewById(R.id.tv_parents);
        ViewPager pages = tab.getView().findViewById(R.id.view_pager);
        // Tapping the parents toggle selects page 1 and turns its label white.
        AppDriver.click(parent);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(ContextCompat.getColor(home, R.color.white), parent.getCurrentTextColor());
        // A swipe back to the colleagues moves the toggle with it.
        pages.setCurrentItem(0);
        // Passing time lets the page change finish so the pager's listener recolors both toggles.
        AppDriver.passTime(1000);
        assertEquals(ContextCompat.getColor(home, R.color.white), colleague.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(home, R.color.grey_text_color), parent.getCurrentTextColor());

        // Child 2 of the colleagues list is the second colleague after the head row; the chat
        // intent carries that colleague's chat name t102 and id 102 with the signed-in teacher's
        // token.
        AppDriver.click(colleagues.getChildAt(2));
        Intent chat = AppDriver.nextStarted();
        assertEquals("comm.hyphenate.chatuidemo.ui.ChatActivity", chat.getComponent().getClassName());
        assertEquals("t102", chat.getStringExtra("userId"));
        assertEquals(102, chat.getIntExtra("id", 0));
        assertEquals("李老师", chat.getStringExtra("name"));
        assertEquals(101, chat.getIntExtra("token", 0));
    }

    @Test
    public void mineTabShowsTheProfileAndOpensItsRows() {
        AppCompatActivity home = Home.open(false);
        AppDriver.click(home.findViewById(R.id.rl_mine));
        MineFragment tab = Home.tab(home.getSupportFragmentManager().getFragments(), MineFragment.class, 0);
        TextView name = tab.getView().findViewById(R.id.tv_name);
        // The profile name is filled once the server answers, so the case waits for non-empty
        // text.
        AppDriver.waitUntil(() -> name.length() > 0);
        assertEquals("王老师", name.getText().toString());

        AppDriver.click(tab.getView().findViewById(R.id.ll_info));
        assertEquals("com.quavora.teacher.ui.MyInfoActivity", AppDriver.nextStarted().getComponent().getClassName());
        // Each profile row starts its own screen, read from the last started intent.
        AppDriver.click(tab.getView().findViewById(R.id.rl_account_setting));
        assertEquals("com.quavora.teacher.ui.AccountSetActivity", AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOnTheServerShowsADialogAndTheSameVersionNothing() {
        // The server holds versionCode 3, the one installed.
        Home.open(false);
        AppDriver.settle();
        // With equal version codes the check shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Lowering the installed versionCode to 2 makes the server's 3 newer, and a fresh home
        // screen runs the check again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        Home.open(false);
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("发现新版本", "最新版本：1.1.1\n修复已知问题", "确定"),
                Home.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void signingInElsewhereShowsTheExitDialogWhoseButtonOpensTheLoginScreen() {
        ActivityController<HomeActivity> first = Home.start(false);
        AppCompatActivity home = first.get();
        // The another-device error from the chat client brings up the logout dialog, which appears
        // after a short pass of time.
        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        AppDriver.passTime(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("下线通知", "您的账号已在其他设备登录", "确定"), Home.texts(dialog.getWindow().getDecorView()));

        // Its only button is the negative one; it clears the stored token and chat user name,
        // starts login and finishes home.
        AppDriver.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("com.quavora.teacher.ui.LoginActivity", AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals(0, SharedPreferencesUtils.getInstance().getInt("token"));
        assertEquals("", SharedPreferencesUtils.getInstance().getString("hxUserName"));

        // With the finished home destroyed and a new login, the next forced logout shows one dialog.
        first.pause().stop().destroy();
        Home.open(false);
        // Counting the shown dialogs first keeps earlier dialogs out of the check.
        int shown = ShadowDialog.getShownDialogs().size();
        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        AppDriver.passTime(100);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        AppCompatActivity home = Home.open(false);
        // A first back press only shows the exit hint.
        home.onBackPressed();
        assertEquals(home.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // HomeActivity reads the real clock.
        Thread.sleep(2100);
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals(home.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A second press inside the window finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
