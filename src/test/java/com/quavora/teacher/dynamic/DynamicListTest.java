/*
 * Tests the school page of home's dynamic tab through the Feed helpers: praise, comment, delete
 * and picture taps on individual rows. The @Before method logs in and opens home again for every
 * test, and mHome keeps that activity. school() fetches the SCHOOL page's list from mHome on each
 * call, so lookups follow whichever home is current. Feed.row scrolls the list to a row by its
 * text before returning it. Praise results are checked twice: first in the feed row, then on
 * DynamicSingleActivity, which praisesOnTheServer opens to read the count back from the server.
 */
package com.quavora.teacher.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.ui.DynamicSingleActivity;
import com.quavora.teacher.ui.PicturesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The feed's rows on home's dynamic tab: praising, commenting, deleting, and their pictures. */
@RunWith(RobolectricTestRunner.class)
public class DynamicListTest {
    /**
     * Texts of seeded dynamics; rows are located by matching these against each row's tv_content.
     */
    private static final String BLACKBOARD = "三班的黑板报完成啦。";
    private static final String ENGLISH = "英语角活动照片分享。";
    private static final String FLAG = "下周一升旗仪式请同学们穿校服。";
    private static final String POEMS = "今天语文课上同学们朗诵了古诗，表现都很棒。";

    /**
     * Replaced when a test reopens home to see the server's state.
     */
    private Activity mHome;

    @Before
    public void openFeed() {
        Feed.logIn();
        mHome = Feed.open();
    }

    private RecyclerView school() {
        return Feed.list(mHome, Feed.SCHOOL);
    }

    private void praise(String content) {
        // The tap targets the row's praise area, not the row itself, which would open the
        // dynamic's own screen.
        AppDriver.click(Feed.row(school(), content).findViewById(R.id.ll_praise));
    }

    /** The praise count that the dynamic's own screen reads from the server. */
    private String praisesOnTheServer(String content) {
        // Pending work is settled first, so praises sent in batches have reached the server before
        // the count is read there.
        AppDriver.settle();
        AppDriver.click(Feed.row(school(), content));
        Activity single = AppDriver.follow();
        assertEquals(DynamicSingleActivity.class, single.getClass());
        // The nickname appearing marks that the screen has loaded the dynamic.
        AppDriver.waitUntil(() -> AppDriver.shown(single, R.id.tv_nick_name) != null);
        return Feed.text(AppDriver.shown(single, R.id.tv_praise_num), R.id.tv_praise_num);
    }

    @Test
    public void praisesShowAtOnceAndAreSentEveryFewSecondsTogether() {
        View list = school();
        // Climbs from the list to the ancestor with id re_root_view; its child count is the
        // baseline for spotting the added heart view.
        while (list.getId() != R.id.re_root_view) {
            list = (View) list.getParent();
        }
        ViewGroup root = (ViewGroup) list;
        int children = root.getChildCount();
        // 王老师's own dynamic takes no praise from him.
        praise(POEMS);
        // The count stays at 3 for the user's own dynamic.
        assertEquals("3", Feed.text(Feed.row(school(), POEMS), R.id.tv_praise_num));
        praise(BLACKBOARD);
        // Two taps on the same dynamic count twice: the row shows 2 below.
        praise(BLACKBOARD);
        // A heart rises over the list for a praise; HeartAnimatorListener takes it away at the end.
        Feed.row(school(), ENGLISH).findViewById(R.id.ll_praise).performClick();
        // Right after the tap, exactly one view has been added to the root.
        assertEquals(children + 1, root.getChildCount());
        // When the animation ends, the root returns to its baseline child count.
        AppDriver.waitUntil(() -> root.getChildCount() == children);
        assertEquals("2", Feed.text(Feed.row(school(), BLACKBOARD), R.id.tv_praise_num));
        assertEquals("4", Feed.text(Feed.row(school(), ENGLISH), R.id.tv_praise_num));
        // One batch of both; then, a later tap on its own.
        AppDriver.passTime(3000);
        praise(BLACKBOARD);
        AppDriver.passTime(3000);

        // 3 on the server = 2 from the first batch plus 1 from the second, so both batches
        // arrived.
        assertEquals("3", praisesOnTheServer(BLACKBOARD));
        assertEquals("4", praisesOnTheServer(ENGLISH));
    }

    @Test
    public void aCommentFromTheWindowShowsUnderItsOwnRowOnly() {
        AppDriver.click(Feed.row(school(), BLACKBOARD).findViewById(R.id.ll_comment));
        // The comment box opens in a popup window rather than in the row.
        View window = Feed.popupContent();
        ((EditText) window.findViewById(R.id.et_comment)).setText("黑板报真漂亮");
        AppDriver.click(window.findViewById(R.id.tv_send));
        // The popup hides once the comment has been sent.
        AppDriver.waitUntil(() -> !window.isShown());

        View row = Feed.row(school(), BLACKBOARD);
        assertEquals("1", Feed.text(row, R.id.tv_comment_num));
        assertTrue(Feed.texts(row.findViewById(R.id.recycle_view_comment)).contains("黑板报真漂亮"));
        // The user's own page must not pick up the comment.
        assertFalse(Feed.texts(Feed.list(mHome, Feed.MINE)).contains("黑板报真漂亮"));
    }

    @Test
    public void onesOwnDynamicIsDeletedAfterAsking() {
        // Someone else's dynamic has no delete icon; the flag dynamic belongs to the user, so its
        // icon is tappable.
        assertEquals(View.GONE, Feed.row(school(), BLACKBOARD).findViewById(R.id.iv_delete_dynamic).getVisibility());
        AppDriver.click(Feed.row(school(), FLAG).findViewById(R.id.iv_delete_dynamic));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(mHome.getString(R.string.ask_delete_dynamic), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // In this dialog, the negative button is the one that confirms the delete.
        AppDriver.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        AppDriver.waitUntil(() -> Feed.find(school(), FLAG) == null);

        // A freshly opened home reloads from the server, proving the delete was not just local.
        mHome = Feed.open();
        assertNull(Feed.find(school(), FLAG));
    }

    @Test
    public void aTappedPictureOpensFullScreenAtThatPicture() {
        RecyclerView grid = Feed.row(school(), ENGLISH).findViewById(R.id.recycle_view_images);
        // Taps the third picture, at index 2, of a dynamic that has three.
        AppDriver.click(grid.getChildAt(2));
        Activity pictures = AppDriver.follow();
        assertEquals(PicturesActivity.class, pictures.getClass());
        ViewPager pager = pictures.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager opens on the tapped picture, not on the first.
        assertEquals(2, pager.getCurrentItem());
        AppDriver.click(pager.getChildAt(0));
        // A tap on a page closes the full-screen viewer.
        assertTrue(pictures.isFinishing());
    }
}
