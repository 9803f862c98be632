/*
 * Checks that the homework list's second page continues from the first even when more homework is
 * published between the two loads. The helper publishes through the app's own
 * HomeworkAddController against the server that AppDriver.server() starts. The test loads the
 * first page, publishes again, scrolls to load more, then reads the texts of the last rows.
 */
package com.quavora.teacher.homework;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.bean.HomeworkAdd;
import com.quavora.teacher.controller.HomeworkAddController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.ui.HomeWorkListActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The homework list's paging (its own class: it adds homework on the server). */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkPagingTest {

    /** Publishes homework for 初一(1)班 as the app does, and waits for the server's replies. */
    private static void publish(int count) {
        // An AtomicInteger, because the anonymous callback and the wait's lambda share one mutable
        // counter, and a local int cannot be that. Only successes are counted, so a failed publish
        // leaves the wait unsatisfied.
        AtomicInteger done = new AtomicInteger();
        for (int i = 0; i < count; i++) {
            HomeworkAddController controller = new HomeworkAddController();
            controller.setApiCallBack(new ApiCallBack<HomeworkAdd>() {
                @Override
                public void onSuccess(HomeworkAdd homeworkAdd) {
                    done.incrementAndGet();
                }

                @Override
                public void onFail(String msg) {
                }
            });
            // Class 11, a numbered content and no picture. No other call in the loop sends
            // anything, so each reply counted above answers one of these calls.
            controller.setParams(11, "第" + i + "课", null);
        }
        AppDriver.waitUntil(() -> done.get() == count);
    }

    @Test
    public void theNextPageFollowsTheFirstWithoutRepeatingRowsWhenMoreArePublishedMeanwhile() throws Exception {
        AppDriver.server();
        SharedPreferencesUtils.getInstance().putInt("token", 101);
        // With the seeded two, one more than a page of five.
        publish(4);
        Activity list = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HomeWorkListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == 5);

        // Published after the first page has loaded, so the server now holds seven, newest first.
        // An offset of five would return the already shown 12月03日 row again and end at seven rows.
        publish(1);
        rows.smoothScrollBy(0, 3000);
        AppDriver.passTime(1000);
        // Waiting for at least six, then passing more time before asserting exactly six, gives a
        // duplicate or extra row the chance to arrive and fail the test.
        AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() >= 6);
        Thread.sleep(500);
        AppDriver.passTime(1000);
        assertEquals(6, rows.getAdapter().getItemCount());
        rows.scrollToPosition(5);
        AppDriver.passTime(100);
        List<String> texts = AppDriver.visibleTexts(list);
        assertEquals(List.of("12月03日", "初一(2)班"), texts.subList(texts.size() - 13, texts.size() - 11));
        assertEquals(List.of("12月02日", "初一(1)班"), texts.subList(texts.size() - 6, texts.size() - 4));
    }
}
