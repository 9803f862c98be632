/*
 * Tests the launch flow and the login form's own checks. Two seconds after launch, the splash goes
 * to the guide on a first start, and to login or home on later ones. The first test depends on
 * what its first launch leaves behind, since its second launch skips the guide. The last test
 * checks that bad input is refused before anything is sent.
 */
package com.quavora.teacher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: the splash hands over to the guide, the login screen or home; the login form's own checks. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheGuideOnceThenTheLoginScreen() {
        AppDriver.launch();
        AppDriver.passTime(2000);
        Activity guide = AppDriver.follow();
        assertEquals(GuideActivity.class, guide.getClass());

        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Jumps straight to the guide's last page, where the start button appears.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppDriver.waitUntil(() -> AppDriver.shown(guide, R.id.tv_start) != null);
        AppDriver.click(AppDriver.shown(guide, R.id.tv_start));
        assertEquals(LoginActivity.class, AppDriver.follow().getClass());
        // The guide finishes itself, so going back does not return to it.
        assertTrue(guide.isFinishing());

        AppDriver.launch();
        AppDriver.passTime(2000);
        // The second launch in the same test goes to login without the guide, because the guide
        // has been shown once.
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterStartOpensHomeOnlyWithAToken() {
        // Preset as after a first start, so the splash skips the guide.
        SharedPreferencesUtils.getInstance().putBoolean("guideShown", true);
        Activity splash = AppDriver.launch();
        AppDriver.passTime(2000);
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With a token of 1 stored, the same launch opens home instead of login.
        SharedPreferencesUtils.getInstance().putInt("token", 1);
        AppDriver.launch();
        AppDriver.passTime(2000);
        assertEquals(HomeActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginFormRefusesAnEmptyPhoneAndAShortPasswordWithoutSending() {
        Activity login = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TextView button = login.findViewById(R.id.tv_login);
        AppDriver.click(button);
        assertEquals(login.getString(R.string.phone_not_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_passwd)).setText("12345");
        // The password 12345 is five characters, short enough to fail the rule while the phone now
        // passes.
        AppDriver.click(button);
        assertEquals(login.getString(R.string.pswd_rule_not_correct), ShadowToast.getTextOfLatestToast());
        // The button keeps its 登录 text and stays clickable, meaning no request went out. A failed
        // send changes the text to 重新登录, as LoginTest shows.
        assertEquals("登录", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
