package com.quavora.teacher.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.fragment.WorkFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleting conversations from the work tab's list (its own class: it changes the server's data). */
@RunWith(RobolectricTestRunner.class)
public class ConversationDeleteTest {

    /** The work tab's list of conversations, with its two seeded rows shown. */
    private static RecyclerView conversations() {
        AppCompatActivity home = Home.open(false);
        RecyclerView list = Home.tab(home.getSupportFragmentManager().getFragments(), WorkFragment.class, 0)
                .getView().findViewById(R.id.recycle_view);
        AppDriver.waitUntil(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void deleteRemovesTheRowAndTheServersConversation() {
        RecyclerView list = conversations();

        AppDriver.click(list.getChildAt(0).findViewById(R.id.tv_delete));
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("陈女士", Home.texts(list.getChildAt(0)).get(0));

        // A message from the other row's parent makes the tab ask the server again.
        EMClient.getInstance().chatManager().receiveTxtMessage("p301", "收到");
        AppDriver.waitUntil(() -> Home.texts(list.getChildAt(0)).contains("收到"));
        AppDriver.settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void twoDeletesTappedBeforeTheirRepliesRemoveBothRows() {
        RecyclerView list = conversations();
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        AppDriver.whileServerWaits(() -> {
            AppDriver.click(first.findViewById(R.id.tv_delete));
            AppDriver.click(second.findViewById(R.id.tv_delete));
        });
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Each case starts from the seeded conversations. */
    @After
    public void stopServer() {
        AppDriver.server().stop();
    }
}
