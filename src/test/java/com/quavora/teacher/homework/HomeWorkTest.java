/*
 * Drives the homework screens end to end under Robolectric, against the server from
 * AppDriver.server(). It covers the list opened from the home screen's tile, one homework's
 * student table, publishing with a picture, leaving screens mid-request and the publish screen's
 * refusals. logIn runs before each test and stores what a teacher's login leaves, so every screen
 * acts as that teacher. openList, rows and row read the list's RecyclerView. fill, publish and
 * pickClass walk the publish screen as a user would. fill returns the ActivityController, so a
 * test can end that screen's lifecycle itself.
 */
package com.quavora.teacher.homework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.bean.HomeWork;
import com.quavora.teacher.fragment.HomeWorkListFragment;
import com.quavora.teacher.server.SchoolServer;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.ui.HomeWorkListActivity;
import com.quavora.teacher.ui.HomeWorkSingleActivity;
import com.quavora.teacher.ui.PublishHomeWorkActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;
import com.quavora.teacher.view.datepick.WheelView;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Homework from the Work tab's tile: the list, one homework with its students, publishing one. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkTest {

    /**
     * Kept from logIn so a test can stop the server or read back a file it received.
     */
    private SchoolServer mServer;

    @Before
    public void logIn() {
        mServer = AppDriver.server();
        // What a login of 王老师 (id 101, teaches 初一(1)班 and 初一(2)班) stores.
        SharedPreferencesUtils.getInstance().putInt("token", 101);
        SharedPreferencesUtils.getInstance().putInt("schoolId", 1);
        SharedPreferencesUtils.getInstance().putString("userName", "王老师");
    }

    /**
     * Enters through HomeActivity's tile rather than starting the list directly. It asserts the
     * tile led to HomeWorkListActivity and returns only once at least one row has loaded.
     */
    private static Activity openList() {
        Activity home = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppDriver.click(AppDriver.shown(home, R.id.ll_home_work));
        Activity list = AppDriver.follow();
        assertEquals(HomeWorkListActivity.class, list.getClass());
        AppDriver.waitUntil(() -> rows(list) > 0);
        return list;
    }

    /**
     * Counts adapter items, so rows scrolled out of view are included, unlike with row below.
     */
    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.recycle_view)).getAdapter().getItemCount();
    }

    /** The row of the list whose date reads day, e.g. "12月03日". */
    private static View row(Activity list, String day) {
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // Searches only the RecyclerView's attached children. A row off screen is not found and
        // ends the test with an AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (day.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_day)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + day);
    }

    @Test
    public void listShowsTheTeachersOwnHomeworkNewestFirst() {
        Activity list = openList();
        List<String> texts = AppDriver.visibleTexts(list);
        int at = texts.indexOf("12月03日");
        // Thirteen texts from the 12月03日 row: six per row, counts included, plus the 2024年 label
        // between the two rows, newest first.
        assertEquals(List.of("12月03日", "初一(2)班", "已查收：", "2", "已检查：", "1", "2024年", "12月02日", "初一(1)班", "已查收：", "3", "已检查：", "2"),
                texts.subList(at, at + 13));
        // 张老师's homework for 初一(1)班 of 12月04日 is not his.
        assertFalse(texts.contains("12月04日"));
    }

    @Test
    public void leavingTheListBeforeItLoadsEndsItsRequestQuietly() {
        // The list is created and destroyed while the server holds back its reply. No toast
        // afterwards means the abandoned request showed no error.
        AppDriver.whileServerWaits(() -> AppDriver.open(HomeWorkListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeWorkListActivity.class)).pause().stop().destroy());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void oneHomeworkOpensWithEachStudentsReadAndCheckStatus() {
        AppDriver.click(row(openList(), "12月03日"));
        Activity single = AppDriver.follow();
        assertEquals(HomeWorkSingleActivity.class, single.getClass());
        List<String> texts = AppDriver.visibleTexts(single);
        int at = texts.indexOf("完成练习册第12页。");
        assertEquals(List.of("完成练习册第12页。", "学生", "查收", "检查", "郑浩", "已查收", "已检查", "孙丽", "已查收", "未检查", "钱程", "未查收", "未检查"),
                texts.subList(at, at + 13));
        // The picture view must actually be shown, not merely exist in the layout.
        assertTrue(single.findViewById(R.id.iv_pic).isShown());
    }

    @Test
    public void publishedHomeworkUploadsItsPictureAndShowsAtTheTopOfTheList() throws Exception {
        Activity list = openList();
        int shown = rows(list);
        // A few bytes written to a temp file; the same bytes must later come back from the
        // server's upload store.
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        File file = File.createTempFile("homework", ".jpg");
        Files.write(file.toPath(), picture);
        // A second publish works as the first once the first screen is destroyed.
        publish(list, "预习第四课", file);
        AppDriver.waitUntil(() -> rows(list) == shown + 1);
        publish(list, "预习第五课", file);
        AppDriver.waitUntil(() -> rows(list) == shown + 2);

        LocalDate today = LocalDate.now();
        List<String> texts = AppDriver.visibleTexts(list);
        // Rows show month and day padded to two digits, e.g. 3 December gives 12月03日, so today's
        // row is looked up the same way.
        String day = String.format("%02d月%02d日", today.getMonthValue(), today.getDayOfMonth());
        // The first row with today's date has the first class, picked at wheel position 0 in fill,
        // and zero reads and checks.
        assertEquals(List.of(day, "初一(1)班", "已查收：", "0", "已检查：", "0"), texts.subList(texts.indexOf(day), texts.indexOf(day) + 6));
        // row returns the topmost match, so the homework it opens must be the later publish. That
        // confirms newest first, and its imageUrl must name the uploaded bytes.
        AppDriver.click(row(list, day));
        HomeWork homeWork = AppDriver.nextStarted().getParcelableExtra("data");
        assertEquals("预习第五课", homeWork.content);
        assertArrayEquals(picture, mServer.uploadedFile(homeWork.imageUrl));
    }

    /** Publishes from the list's menu for the first class with the picture, then destroys the finished screen. */
    private static void publish(Activity list, String content, File file) {
        ActivityController<PublishHomeWorkActivity> controller = fill(list, content, file);
        Activity publish = controller.get();
        // The shadow clicks the menu item directly. The screen finishing is the sign the publish
        // reply was handled.
        shadowOf(publish).clickMenuItem(R.id.menu_publish_class_notify);
        AppDriver.waitUntil(publish::isFinishing);
        // The test opened this controller, so only the test ends its lifecycle. Without this, the
        // first publish screen would still be alive during the second publish.
        controller.pause().stop().destroy();
    }

    /** Opens the publish screen from the list's menu and fills it in for the first class with the picture. */
    private static ActivityController<PublishHomeWorkActivity> fill(Activity list, String content, File file) {
        // The list's add item only starts an intent. The test checks its target, then opens the
        // screen itself so it holds the controller.
        shadowOf(list).clickMenuItem(R.id.menu_add_class_notify);
        Intent opened = AppDriver.nextStarted();
        assertEquals(PublishHomeWorkActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<PublishHomeWorkActivity> controller = AppDriver.open(PublishHomeWorkActivity.class, opened);
        Activity publish = controller.get();

        pickClass(publish, 0);
        ((EditText) publish.findViewById(R.id.et_input_content)).setText(content);
        AppDriver.click(publish.findViewById(R.id.rl_add_pic));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the picture dialog must start an ACTION_GET_CONTENT pick, as the next line
        // asserts.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returns a file Uri as the picker's result, giving the screen the picture it uploads on
        // publish.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return controller;
    }

    @Test
    public void leavingAPublishWhileItsPictureIsOnItsWayPublishesNothing() throws Exception {
        Activity list = openList();
        int shown = rows(list);
        File file = File.createTempFile("homework", ".jpg");
        Files.write(file.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 4, 5, 6});
        ActivityController<PublishHomeWorkActivity> publish = fill(list, "预习第六课", file);
        // Publish is pressed and the screen destroyed while the server withholds its reply, so the
        // screen is gone before any answer.
        AppDriver.whileServerWaits(() -> {
            shadowOf(publish.get()).clickMenuItem(R.id.menu_publish_class_notify);
            publish.pause().stop().destroy();
        });
        AppDriver.settle();
        // A fresh list, opened after settling, must show the same count as before: nothing was
        // published.
        Activity again = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HomeWorkListActivity.class));
        AppDriver.waitUntil(() -> rows(again) > 0);
        AppDriver.settle();
        assertEquals(shown, rows(again));
    }

    @Test
    public void aRefreshThatFailsStopsItsSpinner() {
        Activity list = openList();
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh_layout);
        // Stopping the server makes the refresh request fail.
        mServer.stop();
        // Pulled down, as SwipeRefreshLayout reports it once its spinner has slid in.
        swipe.setRefreshing(true);
        ((HomeWorkListFragment) AppDriver.fragment(list)).onDataRefresh();
        // The spinner must switch off and the network_error toast appear, so a failed refresh does
        // not leave it spinning.
        AppDriver.waitUntil(() -> !swipe.isRefreshing());
        assertEquals(list.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishingWithoutClassOrContentIsRefusedOnTheScreen() {
        // Started directly, with no class picked, so the first publish stops at the class check.
        Activity publish = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PublishHomeWorkActivity.class));
        shadowOf(publish).clickMenuItem(R.id.menu_publish_class_notify);
        assertEquals("请先选择班级~", ShadowToast.getTextOfLatestToast());
        // Shown again, as after the back stack, the screen still takes its class from the wheel.
        AppDriver.recreateView(AppDriver.fragment(publish), () -> { });

        // Position 1 picks the second class. The content stays empty, so the content check is
        // reached next.
        pickClass(publish, 1);
        shadowOf(publish).clickMenuItem(R.id.menu_publish_class_notify);
        assertEquals("请填写作业的内容~", ShadowToast.getTextOfLatestToast());
        // Nothing was sent: no "正在布置作业..." dialog after the class list's.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the class row, turns the wheel to the class at this position and confirms. */
    private static void pickClass(Activity publish, int position) {
        AppDriver.click(publish.findViewById(R.id.rl_select_class));
        // The popup is read only once the application reports one, as it may not exist right after
        // the click.
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) window.getContentView().findViewById(R.id.wheel_nation)).setCurrentItem(position);
        // Confirming takes the wheel's current item as the screen's class.
        AppDriver.click(window.getContentView().findViewById(R.id.tv_confirm));
    }
}
