/*
 * Tests the login screen against the server from AppDriver.server(): a seeded teacher's phone and
 * password, leaving the screen while the request is out, and a wrong password. Each test types
 * into the form through logIn and presses the login button. Results are read from
 * SharedPreferencesUtils, the next started activity and the latest toast.
 */
package com.quavora.teacher.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.ui.LoginActivity;
import com.quavora.teacher.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Logging in through LoginFragment against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set in openLoginScreen, and replaced in the test that opens its own controller, so logIn
     * types into whichever screen is current.
     */
    private Activity mLogin;

    @Before
    public void openLoginScreen() {
        AppDriver.server();
        mLogin = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private void logIn(String phone, String password) {
        ((EditText) mLogin.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) mLogin.findViewById(R.id.et_passwd)).setText(password);
        AppDriver.click(mLogin.findViewById(R.id.tv_login));
    }

    @Test
    public void aSeededTeacherLogsInAndHomeOpens() {
        logIn("13800000002", "abc123");
        // Phone 13800000002 belongs to the seeded teacher 102. The finished login screen signals
        // the reply was handled, after which the token, chat user name, display name and
        // courseMaster flag must be stored and HomeActivity started.
        AppDriver.waitUntil(() -> mLogin.isFinishing());
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getInstance();
        assertEquals(102, preferences.getInt("token"));
        assertEquals("t102", preferences.getString("hxUserName"));
        assertEquals("李老师", preferences.getString("userName"));
        assertTrue(preferences.getBoolean("courseMaster"));
        assertEquals(HomeActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingWhileTheLoginIsOnItsWayEndsItQuietly() {
        ActivityController<LoginActivity> login = AppDriver.open(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        mLogin = login.get();
        // Login is pressed and the screen destroyed while the server holds its reply. The token
        // must stay 0 and no toast may appear.
        AppDriver.whileServerWaits(() -> {
            logIn("13800000002", "abc123");
            login.pause().stop().destroy();
        });
        assertEquals(0, SharedPreferencesUtils.getInstance().getInt("token"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheButtonWorksAgain() {
        logIn("13800000001", "wrong-password");
        TextView button = mLogin.findViewById(R.id.tv_login);
        // The button becoming clickable again signals the failed reply was handled. After that it
        // reads 重新登录, the server's text is the toast, no token is stored and the screen stays
        // open.
        AppDriver.waitUntil(() -> button.isClickable());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("重新登录", button.getText().toString());
        assertEquals(0, SharedPreferencesUtils.getInstance().getInt("token"));
        assertFalse(mLogin.isFinishing());
    }
}
