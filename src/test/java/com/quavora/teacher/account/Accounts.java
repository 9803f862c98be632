package com.quavora.teacher.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.fragment.MineFragment;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the account tests: a seeded teacher logged in, home on its Mine tab. */
final class Accounts {
    private Accounts() {
    }

    /** Stores what LoginFragment.onSuccess stores for the teacher, opens home and its Mine tab. */
    static Activity homeOnMineTab(int teacherId, String nickName, String headImageUrl) {
        AppDriver.server();
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance();
        sp.putInt("token", teacherId);
        sp.putString("userName", nickName);
        sp.putString("userAvatar", headImageUrl);
        sp.putString("userHeadImage", headImageUrl);
        sp.putString("hxUserName", "t" + teacherId);
        sp.putString("hxPassword", "hx" + teacherId);
        sp.putInt("schoolId", 1);
        Activity home = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppDriver.click(home.findViewById(R.id.rl_mine));
        AppDriver.waitUntil(() -> AppDriver.shows(home, nickName));
        return home;
    }

    /** Taps the view with this id on the Mine tab (dynamics on another tab use the same ids). */
    static void tapOnMineTab(Activity home, int id) {
        AppDriver.click(mineTab(home).getView().findViewById(id));
    }

    static Fragment mineTab(Activity home) {
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
