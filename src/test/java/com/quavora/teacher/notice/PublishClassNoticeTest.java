/*
 * Tests the class notice publish screen: picking a class from a wheel in a popup, typing content,
 * publishing, and the refusals when class or content is missing. Helpers act through the Toolbar's
 * menu and the popup, as a user would. The first test starts from the CLASS list, so it can watch
 * the new notice arrive at the top. The second starts the publish screen on its own.
 */
package com.quavora.teacher.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.ui.MessageNotifyActivity;
import com.quavora.teacher.ui.PublicClassNotifyActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;
import com.quavora.teacher.view.datepick.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a class notice: the class from the wheel popup, the typed content, the screen's own checks. */
@RunWith(RobolectricTestRunner.class)
public class PublishClassNoticeTest {

    /** Logged in as the seeded 王老师 (101), whose classes are 初一(1)班 and 初一(2)班. */
    @Before
    public void logIn() {
        AppDriver.server();
        SharedPreferencesUtils.getInstance().putInt("token", 101);
        SharedPreferencesUtils.getInstance().putInt("schoolId", 1);
    }

    /**
     * Performs the item through the Toolbar's Menu, as a tap on that item would.
     */
    private static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** Opens the class popup, turns its wheel to the position and presses OK. */
    private static void chooseClass(Activity publish, int position) {
        AppDriver.click(publish.findViewById(R.id.rl_select_class));
        // Read only once the application has a popup showing, since the click may not show it at
        // once.
        AppDriver.waitUntil(() -> popup() != null && popup().isShowing());
        PopupWindow popup = popup();
        ((WheelView) popup.getContentView().findViewById(R.id.wheel_nation)).setCurrentItem(position);
        AppDriver.click(popup.getContentView().findViewById(R.id.tv_confirm));
        // OK must also dismiss the popup.
        assertFalse(popup.isShowing());
    }

    /**
     * The application's most recent popup, or null before any has been shown.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aPublishedNoticeShowsAtTheTopOfTheClassList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNotifyActivity.class);
        intent.putExtra("type", "CLASS");
        Activity list = AppDriver.start(intent);
        RecyclerView rows = (RecyclerView) AppDriver.shown(list, R.id.recycle_view);
        // Both seeded notices must load first, so that a third row after publishing can only be
        // the new one.
        AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == 2);

        menu(list, R.id.menu_add_class_notify);
        Activity publish = AppDriver.follow();
        assertEquals(PublicClassNotifyActivity.class, publish.getClass());
        chooseClass(publish, 0);
        // Wheel position 0 is the first class, shown on the class row after OK.
        assertEquals("初一(1)班", ((TextView) publish.findViewById(R.id.tv_class)).getText().toString());
        ((EditText) publish.findViewById(R.id.et_input_content)).setText("周五 春游 请带水&午餐");
        // The content has spaces and an ampersand, and the list must show it back unchanged.
        menu(publish, R.id.menu_publish_class_notify);
        // Right after publishing, the latest dialog is the progress dialog, shown while the
        // request is out.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The screen finishing must also close the progress dialog, after which the list reloads
        // to three rows.
        AppDriver.waitUntil(publish::isFinishing);
        assertFalse(progress.isShowing());
        AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // The new notice is row 0, sent under the logged-in teacher's name.
        assertEquals("王老师", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_send_name)).getText().toString());
        assertEquals("周五 春游 请带水&午餐", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void publishingWithoutAClassOrWithoutContentIsRefused() {
        // Started on its own, with no class chosen.
        Activity publish = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PublicClassNotifyActivity.class));
        // Shown again, as after the back stack, the screen still takes its class from the popup.
        AppDriver.recreateView(AppDriver.fragment(publish), () -> { });
        ((EditText) publish.findViewById(R.id.et_input_content)).setText("明天放假");
        menu(publish, R.id.menu_publish_class_notify);
        // The content is filled in, so only the missing class can cause this refusal.
        assertEquals("请先选择班级~", ShadowToast.getTextOfLatestToast());

        // Position 1 picks the second class, then the content is emptied to reach the content
        // check.
        chooseClass(publish, 1);
        assertEquals("初一(2)班", ((TextView) publish.findViewById(R.id.tv_class)).getText().toString());
        ((EditText) publish.findViewById(R.id.et_input_content)).setText("");
        menu(publish, R.id.menu_publish_class_notify);
        assertEquals("请填写通知的内容~", ShadowToast.getTextOfLatestToast());
        // No dialog showing and the screen still open mean nothing was sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(publish.isFinishing());
    }
}
