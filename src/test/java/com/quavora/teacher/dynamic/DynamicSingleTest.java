/*
 * Tests DynamicSingleActivity, the screen for one dynamic: loading, commenting, praising,
 * deleting, and leaving with a request in flight. Its list always has the dynamic itself at
 * position 0, with comments from position 1, newest first. That is why open() waits for 1 +
 * comments items. open() reaches the screen the way a user does, by tapping the feed row and
 * building the started intent into a controller. Other tests start the screen directly with an
 * "id" extra. comment() sends and then waits until the adapter's first data item is the new text,
 * so later assertions see the reloaded list.
 */
package com.quavora.teacher.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.adapter.DynamicSingleAdapter;
import com.quavora.teacher.ui.DynamicSingleActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One dynamic, opened from the feed: its praisers and paged comments, commenting, praising, deleting. */
@RunWith(RobolectricTestRunner.class)
public class DynamicSingleTest {

    @Before
    public void logIn() {
        Feed.logIn();
    }

    /** Taps the feed's row of this dynamic and opens what the app asks for, with its comments loaded. */
    private static ActivityController<DynamicSingleActivity> open(String content, int comments) {
        // The tap only records the intent; nextStarted() picks it up so the activity can be built
        // and set up here as a controller.
        AppDriver.click(Feed.row(Feed.list(Feed.open(), Feed.SCHOOL), content));
        ActivityController<DynamicSingleActivity> single = Robolectric.buildActivity(DynamicSingleActivity.class, AppDriver.nextStarted()).setup();
        // Waits for the header row plus the expected comment count. With 0, only the dynamic
        // itself has to be loaded.
        AppDriver.waitUntil(() -> rows(single.get()).getAdapter().getItemCount() == 1 + comments);
        return single;
    }

    private static RecyclerView rows(Activity single) {
        return single.findViewById(R.id.recycle_view);
    }

    private static String shown(Activity single, int id) {
        // Reads the text of the view with this id that AppDriver.shown finds on the screen.
        return Feed.text(AppDriver.shown(single, id), id);
    }

    /** Sends the comment and waits until the reloaded comments start with it. */
    private static void comment(Activity single, String text) {
        ((EditText) single.findViewById(R.id.et_content)).setText(text);
        AppDriver.click(single.findViewById(R.id.tv_send_comment));
        DynamicSingleAdapter comments = (DynamicSingleAdapter) rows(single).getAdapter();
        // mDataList holds comments without the header, so index 0 is the newest comment.
        AppDriver.waitUntil(() -> !comments.mDataList.isEmpty() && text.equals(comments.mDataList.get(0).content));
        // Lets the list lay out the reloaded rows before callers read views.
        AppDriver.passTime(100);
    }

    @Test
    public void opensWithItsPraisersAndCommentsNewestFirst() {
        // This dynamic is seeded with two comments.
        Activity single = open("今天语文课上同学们朗诵了古诗，表现都很棒。", 2).get();
        assertEquals("王老师", shown(single, R.id.tv_nick_name));
        assertEquals("3", shown(single, R.id.tv_praise_num));
        assertEquals("2", shown(single, R.id.tv_comment_num));
        // The praiser names are joined with a leading space before each name.
        assertEquals(" 陈女士 李老师", shown(single, R.id.tv_praise_name));
        // Position 2 is the last of the two comments, so scrolling there binds every row.
        rows(single).scrollToPosition(2);
        AppDriver.passTime(100);
        List<String> texts = AppDriver.visibleTexts(single);
        // The newer comment is laid out above the older one.
        assertTrue(texts.indexOf("孩子们都很用心。") < texts.indexOf("孩子回家也在背诵，谢谢老师！"));
        // The commenter's name sits two texts before the comment's content.
        assertEquals("陈女士", texts.get(texts.indexOf("孩子回家也在背诵，谢谢老师！") - 2));
    }

    @Test
    public void commentsBeyondTheFirstPageLoadWhenDraggedPastTheEnd() {
        // Opened directly by id, bypassing the feed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicSingleActivity.class).putExtra("id", 1);
        Activity single = AppDriver.start(intent);
        AppDriver.waitUntil(() -> AppDriver.shown(single, R.id.tv_nick_name) != null);
        // Six comments, the first sent being the oldest, "第1条".
        for (int i = 1; i <= 6; i++) {
            comment(single, "第" + i + "条");
        }
        // A page holds five: the oldest comment waits for the drag.
        assertEquals(1 + 5, rows(single).getAdapter().getItemCount());
        Feed.dragPastEnd(rows(single));
        // After the drag, the next page brings the sixth comment: header plus 6.
        AppDriver.waitUntil(() -> rows(single).getAdapter().getItemCount() == 1 + 6);
        rows(single).scrollToPosition(6);
        AppDriver.passTime(100);
        // Position 6 is the last row, which holds the oldest comment.
        assertEquals("第1条", Feed.text(rows(single).findViewHolderForAdapterPosition(6).itemView, R.id.tv_content));
    }

    @Test
    public void aCommentIsSentShownFirstAndTheBoxCleared() {
        Activity single = open("周末带孩子去了科技馆。", 1).get();
        // Sending with an empty box only shows a toast.
        AppDriver.click(single.findViewById(R.id.tv_send_comment));
        assertEquals("请输入您要评论的内容~", ShadowToast.getTextOfLatestToast());

        comment(single, "很棒的活动");
        // Position 1, just under the header, is the newest comment.
        View first = rows(single).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("王老师", Feed.text(first, R.id.tv_name));
        assertEquals("很棒的活动", Feed.text(first, R.id.tv_content));
        assertEquals("", ((EditText) single.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void praisesCountAtOnceAndReachTheServerWhenTheScreenIsLeft() {
        ActivityController<DynamicSingleActivity> single = open("三班的黑板报完成啦。", 0);
        // No delete icon: this dynamic is not the user's own.
        assertNull(AppDriver.shown(single.get(), R.id.iv_delete_dynamic));
        AppDriver.click(AppDriver.shown(single.get(), R.id.ll_praise));
        AppDriver.click(AppDriver.shown(single.get(), R.id.ll_praise));
        // Two taps show 2 at once, and the user joins the praiser names.
        assertEquals("2", shown(single.get(), R.id.tv_praise_num));
        assertEquals(" 王老师", shown(single.get(), R.id.tv_praise_name));
        // The praises are sent when the screen goes away, so it is fully destroyed before the
        // server is checked.
        single.pause().stop().destroy();
        AppDriver.settle();

        // Reopens the dynamic by id and reads its count from the server.
        Activity again = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), DynamicSingleActivity.class).putExtra("id", 5));
        AppDriver.waitUntil(() -> AppDriver.shown(again, R.id.ll_praise_records) != null);
        assertEquals("2", shown(again, R.id.tv_praise_num));
        assertEquals(" 王老师", shown(again, R.id.tv_praise_name));
    }

    @Test
    public void onesOwnDynamicIsDeletedAfterAskingAndTheScreenCloses() {
        Activity single = open("下周一升旗仪式请同学们穿校服。", 0).get();
        AppDriver.click(AppDriver.shown(single, R.id.iv_delete_dynamic));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(single.getString(R.string.ask_delete_dynamic),
                ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // As in the feed, the negative button confirms the delete.
        AppDriver.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        // After the delete, the screen finishes.
        AppDriver.waitUntil(single::isFinishing);

        // Opening the deleted dynamic by id is answered with a toast saying it does not exist.
        Activity again = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), DynamicSingleActivity.class).putExtra("id", 6));
        AppDriver.waitUntil(() -> "动态不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A comment on it is refused as well, and sending stays open for the next one.
        ((EditText) again.findViewById(R.id.et_content)).setText("收到");
        AppDriver.click(again.findViewById(R.id.tv_send_comment));
        // The most recent dialog is the one shown while the comment is being sent.
        Dialog sending = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil(() -> !sending.isShowing());
        // After the refusal, the send button is clickable again.
        assertTrue(again.findViewById(R.id.tv_send_comment).isClickable());
    }

    @Test
    public void leavingWhileACommentIsOnItsWayEndsItQuietly() {
        ActivityController<DynamicSingleActivity> single = AppDriver.open(DynamicSingleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicSingleActivity.class).putExtra("id", 4));
        AppDriver.waitUntil(() -> AppDriver.shown(single.get(), R.id.tv_nick_name) != null);
        ((EditText) single.get().findViewById(R.id.et_content)).setText("照片真好看");
        // The server holds its reply while the send is tapped and the screen destroyed, so the
        // reply arrives after the activity is gone.
        AppDriver.whileServerWaits(() -> {
            AppDriver.click(single.get().findViewById(R.id.tv_send_comment));
            single.pause().stop().destroy();
        });
        // No dialog is left showing on the destroyed screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
