package com.quavora.teacher.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Reaches the home screen as seeded teacher 王老师 (id 101) after the login stored what it stores. */
final class Home {
    private Home() {
    }

    static AppCompatActivity open(boolean courseMaster) {
        return start(courseMaster).get();
    }

    /** As open, with the controller that ends the screen as Android does. */
    static ActivityController<HomeActivity> start(boolean courseMaster) {
        AppDriver.server();
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getInstance();
        preferences.putString("hxUserName", "t101");
        preferences.putString("hxPassword", "hx101");
        preferences.putString("userAvatar", "seed/t101.jpg");
        preferences.putInt("token", 101);
        preferences.putString("phone", "13800000001");
        preferences.putString("userName", "王老师");
        preferences.putString("userHeadImage", "seed/t101.jpg");
        preferences.putInt("schoolId", 1);
        preferences.putString("schoolName", "启明实验中学");
        preferences.putBoolean("courseMaster", courseMaster);
        preferences.putBoolean("classMaster", true);
        return AppDriver.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** The tab (or page inside a tab) of this type. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(List<Fragment> fragments, Class<T> type, int index) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && index-- == 0) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts that the view and its children hold, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
