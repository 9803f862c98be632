/*
 * Drives the home screen through Robolectric as one logged-in teacher: chats are opened from the
 * colleague list on the contact tab, and the Work tab's list of conversations is checked. home()
 * writes the login values into SharedPreferencesUtils before HomeActivity opens, so each test
 * starts from the same account. chatWith and backToWorkTab work as a pair. The first stops the
 * home controller and follows the ChatActivity the tap started. The second presses back on that
 * chat and restarts and resumes the same controller, as a real return to home would. rowOf sees
 * only rows currently laid out, so callers poll with AppDriver.waitUntil until a row appears.
 */
package com.quavora.teacher.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.fragment.ContactFragment;
import com.quavora.teacher.fragment.ContactListFragment;
import com.quavora.teacher.fragment.WorkFragment;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;

import comm.hyphenate.chatuidemo.ui.ChatActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Chatting with a colleague from the contact tab; the chat then shows on the Work tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Home as 王老师 (id 101, chat name t101) after what his login stores; he chats with 陈女士 and 李老师. */
    private static ActivityController<HomeActivity> home() {
        // The server from AppDriver is set up before any preference is written and before
        // HomeActivity opens, so the screen's first requests have somewhere to go.
        AppDriver.server();
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getInstance();
        preferences.putInt("token", 101);
        preferences.putInt("schoolId", 1);
        preferences.putString("userName", "王老师");
        // The chat account name and password are stored beside the school login; the conversation
        // ids used below, t102 and t103, follow the same form.
        preferences.putString("hxUserName", "t101");
        preferences.putString("hxPassword", "hx101");
        // The controller is returned rather than the activity so that tests can pause, stop,
        // restart and resume this same HomeActivity around each chat screen.
        return AppDriver.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /**
     * fragment() throws an AssertionError naming WorkFragment if that tab's fragment is not
     * attached, instead of failing later on a null view.
     */
    private static RecyclerView chats(HomeActivity home) {
        return fragment(home.getSupportFragmentManager().getFragments(), WorkFragment.class).getView().findViewById(R.id.recycle_view);
    }

    /**
     * Sends a blank message and then two real ones. The Work tab should then show one new
     * conversation with the last text. After that row is deleted, a further message should bring
     * the conversation back.
     */
    @Test
    public void twoMessagesToAContactShowOnTheWorkTabWithTheLastOneAndComeBackAfterADelete() {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();

        Activity chat = chatWith(controller, "张老师");
        EditText field = chat.findViewById(R.id.et_content);
        View send = chat.findViewById(R.id.btn_send);
        // Only spaces: the send is ignored, so the conversation with t103, the account of the
        // colleague opened here, still holds zero messages.
        field.setText("  ");
        AppDriver.click(send);
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("t103").getAllMessages().size());
        field.setText("明天上午开会");
        AppDriver.click(send);
        field.setText("记得带教案");
        AppDriver.click(send);
        // A successful send empties the input box.
        assertEquals("", field.getText().toString());
        ListView messages = chat.findViewById(R.id.lv_messages);
        // Exactly two rows: the whitespace-only attempt added nothing.
        assertEquals(2, messages.getAdapter().getCount());
        List<String> texts = AppDriver.visibleTexts(chat);
        // The text laid out just before a message is its header, which starts with the sender's
        // name and two spaces. If the message is missing, indexOf gives -1 and get(-2) throws
        // rather than passing.
        assertTrue(texts.toString(), texts.get(texts.indexOf("明天上午开会") - 1).startsWith("王老师  "));
        assertTrue(texts.toString(), texts.contains("记得带教案"));

        RecyclerView chats = backToWorkTab(controller, chat);
        // The Work tab's list fills asynchronously after returning, so the row is polled for.
        AppDriver.waitUntil(() -> rowOf(chats, "张老师") != null);
        assertEquals("记得带教案", ((TextView) rowOf(chats, "张老师").findViewById(R.id.tv_content)).getText().toString());
        // Three rows: the two conversations the account already has plus the new one.
        assertEquals(3, chats.getAdapter().getItemCount());

        // Deleted on the Work tab, the conversation is added again by the next chat.
        AppDriver.click(rowOf(chats, "张老师").findViewById(R.id.tv_delete));
        // Deleting the row leaves only the two earlier conversations.
        AppDriver.waitUntil(() -> chats.getAdapter().getItemCount() == 2);
        chat = chatWith(controller, "张老师");
        ((EditText) chat.findViewById(R.id.et_content)).setText("会议改到十点");
        AppDriver.click(chat.findViewById(R.id.btn_send));
        backToWorkTab(controller, chat);
        AppDriver.waitUntil(() -> rowOf(chats, "张老师") != null);
        // The restored row shows the newest message, not the ones sent before the delete.
        assertEquals("会议改到十点", ((TextView) rowOf(chats, "张老师").findViewById(R.id.tv_content)).getText().toString());
    }

    /** Taps the colleague on the contact tab and opens the chat that the tap asks for. */
    private static Activity chatWith(ActivityController<HomeActivity> controller, String name) {
        HomeActivity home = controller.get();
        // Switching to the contact tab creates the fragments searched below.
        AppDriver.click(home.findViewById(R.id.rl_contact));
        // The colleagues' page comes first of the contact tab's two lists.
        RecyclerView colleagues = fragment(fragment(home.getSupportFragmentManager().getFragments(), ContactFragment.class)
                .getChildFragmentManager().getFragments(), ContactListFragment.class).getView().findViewById(R.id.recycle_view);
        // The colleague list loads asynchronously; rowOf returns null until the row is bound.
        AppDriver.waitUntil(() -> rowOf(colleagues, name) != null);
        AppDriver.click(rowOf(colleagues, name));
        // Home is paused and stopped, as Android does when the chat covers it; backToWorkTab later
        // restarts and resumes it.
        controller.pause().stop();
        // follow() yields the activity the row tap started.
        Activity chat = AppDriver.follow();
        assertEquals(ChatActivity.class, chat.getClass());
        // The toolbar title must be the tapped colleague's name.
        assertEquals(name, ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
        return chat;
    }

    /**
     * Closes the chat, brings home back through restart and resume, selects the Work tab and
     * returns that tab's conversation list.
     */
    private static RecyclerView backToWorkTab(ActivityController<HomeActivity> controller, Activity chat) {
        chat.onBackPressed();
        controller.restart().resume();
        AppDriver.click(controller.get().findViewById(R.id.rl_work));
        return chats(controller.get());
    }

    /**
     * An incoming message should raise an unread badge of 1 on the sender's Work-tab row; opening
     * and leaving that chat should hide the badge again.
     */
    @Test
    public void aReceivedMessageIsUnreadOnTheWorkTabUntilItsChatIsOpened() {
        ActivityController<HomeActivity> controller = home();
        RecyclerView chats = chats(controller.get());
        // The existing row is awaited first, so later changes to it come from the received
        // message.
        AppDriver.waitUntil(() -> rowOf(chats, "李老师") != null);
        // Delivers a text message into the conversation with t102 as if it came from that account.
        EMClient.getInstance().chatManager().receiveTxtMessage("t102", "下午的课调到第三节");
        // The row and its badge update asynchronously, so both the row and a badge text of "1" are
        // awaited.
        AppDriver.waitUntil(() -> rowOf(chats, "李老师") != null
                && ((TextView) rowOf(chats, "李老师").findViewById(R.id.tv_unread_message)).getText().toString().equals("1"));
        assertEquals("下午的课调到第三节", ((TextView) rowOf(chats, "李老师").findViewById(R.id.tv_content)).getText().toString());

        AppDriver.click(rowOf(chats, "李老师"));
        controller.pause().stop();
        Activity chat = AppDriver.follow();
        List<String> texts = AppDriver.visibleTexts(chat);
        // The received message's header names the sender, as in the sending test.
        assertTrue(texts.toString(), texts.get(texts.indexOf("下午的课调到第三节") - 1).startsWith("李老师  "));
        chat.onBackPressed();
        controller.restart().resume();
        // isShown is false once the badge or any ancestor is hidden, so this passes whether the
        // badge is gone or emptied.
        AppDriver.waitUntil(() -> rowOf(chats, "李老师") != null
                && !rowOf(chats, "李老师").findViewById(R.id.tv_unread_message).isShown());
    }

    /**
     * Returns the first fragment of the given type. It throws an AssertionError naming the type
     * when none is attached.
     */
    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of the list that names this person. */
    private static View rowOf(RecyclerView list, String name) {
        // Only current children are scanned, so rows scrolled off screen or not yet bound are not
        // found; children without tv_name are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_name);
            if (shown != null && name.equals(shown.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
