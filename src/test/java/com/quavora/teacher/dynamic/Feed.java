package com.quavora.teacher.dynamic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.fragment.DynamicListFragment;
import com.quavora.teacher.server.SchoolServer;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The class feed as seeded teacher 王老师 (id 101) reaches it: home's dynamic tab and its rows. */
final class Feed {
    static final int SCHOOL = 0;
    static final int MINE = 1;

    private Feed() {
    }

    /** Stores what a login of 王老师 stores. */
    static SchoolServer logIn() {
        SchoolServer server = AppDriver.server();
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getInstance();
        preferences.putInt("token", 101);
        preferences.putInt("schoolId", 1);
        preferences.putString("userName", "王老师");
        preferences.putString("userHeadImage", "seed/t101.jpg");
        return server;
    }

    /** Home with its dynamic tab chosen and the school's dynamics loaded. */
    static Activity open() {
        Activity home = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppDriver.click(home.findViewById(R.id.rl_dynamic));
        AppDriver.waitUntil(() -> list(home, SCHOOL).getAdapter().getItemCount() > 0);
        return home;
    }

    /** The list of the dynamic tab's page SCHOOL or MINE. */
    static RecyclerView list(Activity home, int page) {
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DynamicListFragment) {
                return fragment.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.recycle_view);
            }
        }
        throw new AssertionError("no dynamic tab");
    }

    /** Scrolls the list to the row whose text is content and returns it. */
    static View row(RecyclerView list, String content) {
        View row = find(list, content);
        if (row == null) {
            throw new AssertionError("no row of " + content);
        }
        return row;
    }

    /** The row whose text is content, scrolled to, or null. */
    static View find(RecyclerView list, String content) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.passTime(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (content.equals(((TextView) row.findViewById(R.id.tv_content)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls to the last row and drags on, slowly, as a finger does to see more. */
    static void dragPastEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.passTime(100);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - 100, 0));
        AppDriver.passTime(1000);
    }

    /** The screen that the app opened last, once its first replies are in. */
    static Activity follow() {
        Activity screen = AppDriver.follow();
        AppDriver.passTime(100);
        return screen;
    }

    /** The texts of the view and its children, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static View popupContent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
