package com.quavora.teacher.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.ui.AccountSetActivity;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.ui.LoginActivity;
import com.quavora.teacher.ui.ModifyPassActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account settings from the Mine tab: changing the password, logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * Taps inside the Mine fragment's view, because another tab uses the same ids.
     */
    private static Activity settings(Activity home) {
        Accounts.tapOnMineTab(home, R.id.rl_account_setting);
        Activity settings = AppDriver.follow();
        assertEquals(AccountSetActivity.class, settings.getClass());
        return settings;
    }

    private static Activity modifyPass(Activity home) {
        AppDriver.click(settings(home).findViewById(R.id.rl_modify_pass));
        Activity modify = AppDriver.follow();
        assertEquals(ModifyPassActivity.class, modify.getClass());
        return modify;
    }

    @Test
    public void aChangedPasswordClosesHomeOpensLoginAndLogsIn() {
        Activity home = Accounts.homeOnMineTab(102, "李老师", "seed/t102.jpg");
        Activity modify = modifyPass(home);
        Accounts.type(modify, R.id.et_old_passwd, "abc123");
        Accounts.type(modify, R.id.et_new_password, "changed 7");
        AppDriver.click(modify.findViewById(R.id.tv_confirm));
        // The change needs a server reply, so the test runs the looper until home finishes; by
        // then the modify screen must be finishing too.
        AppDriver.waitUntil(home::isFinishing);
        assertTrue(modify.isFinishing());

        // nextStarted takes the intent off the queue, so the test keeps it and starts it itself
        // rather than calling follow.
        Intent opened = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        Activity login = AppDriver.start(opened);
        Accounts.type(login, R.id.et_phone, "13800000002");
        Accounts.type(login, R.id.et_passwd, "changed 7");
        // Logging in with the new password shows that the server stored the change, not just that
        // the screens moved on.
        AppDriver.click(login.findViewById(R.id.tv_login));
        AppDriver.waitUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndHomeStays() {
        Activity home = Accounts.homeOnMineTab(101, "王老师", "seed/t101.jpg");
        Activity modify = modifyPass(home);
        Accounts.type(modify, R.id.et_old_passwd, "654321");
        Accounts.type(modify, R.id.et_new_password, "changed 8");
        AppDriver.click(modify.findViewById(R.id.tv_confirm));
        // 654321 does not match the old password, so the server's refusal toast is awaited; both
        // screens must then stay open.
        AppDriver.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(home.isFinishing());
        assertFalse(modify.isFinishing());
    }

    @Test
    public void loggingOutClearsTheUserClosesHomeAndOpensLogin() {
        Activity home = Accounts.homeOnMineTab(104, "赵老师", "");
        Activity settings = settings(home);
        AppDriver.click(settings.findViewById(R.id.rl_login_out));
        // These are checked right after the click without waiting, so logging out must clear the
        // stored user synchronously, with no server round trip.
        assertEquals(0, SharedPreferencesUtils.getInstance().getInt("token"));
        assertEquals("", SharedPreferencesUtils.getInstance().getString("hxUserName"));
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
