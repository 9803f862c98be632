package com.quavora.teacher.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quavora.teacher.AppDriver;
import com.quavora.teacher.R;
import com.quavora.teacher.server.SchoolServer;
import com.quavora.teacher.ui.ForgerPassActivity;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.ui.LoginActivity;
import com.quavora.teacher.ui.SetPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The forgotten password: an SMS code, then the new password typed twice; then logging in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgottenPasswordTest {

    /** Asks a code for the phone on the forgotten-password screen and moves on with it, or with a wrong one. */
    private static Activity askCode(String phone, boolean rightCode) {
        // The server handle is kept so the test can read the code it issued, since no SMS is
        // really sent.
        SchoolServer server = AppDriver.server();
        Activity login = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppDriver.click(login.findViewById(R.id.tv_forget_pass));
        Activity forget = AppDriver.follow();
        assertEquals(ForgerPassActivity.class, forget.getClass());

        TextView getCode = forget.findViewById(R.id.tv_get_code);
        Accounts.type(forget, R.id.et_phone, phone);
        AppDriver.click(getCode);
        // The first wait is for the request to reach the server, the second for the button to
        // switch to its countdown text; only then is the toast checked.
        AppDriver.waitUntil(() -> server.lastSmsCode(phone) != null);
        AppDriver.waitUntil(() -> getCode.getText().toString().endsWith("s后可获取"));
        assertEquals("验证码已成功发送，请注意查收~", ShadowToast.getTextOfLatestToast());

        String code = server.lastSmsCode(phone);
        // The wrong code swaps only the first digit, to '9', or to '0' when it already is '9', so
        // it always differs while keeping the length: "4821" gives "9821", "9821" gives "0821".
        Accounts.type(forget, R.id.et_validate_code, rightCode ? code : (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        AppDriver.click(forget.findViewById(R.id.tv_next));
        // The next screen opens even with a wrong code; the code is judged only when the new
        // password is sent.
        Activity set = AppDriver.follow();
        assertEquals(SetPassActivity.class, set.getClass());
        return set;
    }

    @Test
    public void theCodeAndANewPasswordResetItAndLoggingInWithItWorks() {
        Activity set = askCode("13800000004", true);
        Accounts.type(set, R.id.et_passwd, "new-pass 1");
        Accounts.type(set, R.id.et_again_passwd, "new-pass 1");
        AppDriver.click(set.findViewById(R.id.tv_go_login));
        // A one-element array holds the intent because the lambda cannot assign a local.
        // nextStarted consumes the intent, so the one found must be kept.
        Intent[] opened = new Intent[1];
        AppDriver.waitUntil(() -> (opened[0] = AppDriver.nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), opened[0].getComponent().getClassName());

        Activity login = AppDriver.start(opened[0]);
        Accounts.type(login, R.id.et_phone, "13800000004");
        Accounts.type(login, R.id.et_passwd, "new-pass 1");
        AppDriver.click(login.findViewById(R.id.tv_login));
        AppDriver.waitUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingWhileTheCodeIsOnItsWayEndsItQuietly() {
        AppDriver.server();
        // open returns the controller so the test can drive the screen's lifecycle itself.
        ActivityController<ForgerPassActivity> forget = AppDriver.open(ForgerPassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgerPassActivity.class));
        Accounts.type(forget.get(), R.id.et_phone, "13800000003");
        // Inside whileServerWaits the server holds its answers, so the screen is tapped and
        // destroyed before any reply; the reply lands afterwards during settle.
        AppDriver.whileServerWaits(() -> {
            AppDriver.click(forget.get().findViewById(R.id.tv_get_code));
            forget.pause().stop().destroy();
        });
        // No toast at all, neither success nor failure, may appear after the screen is gone.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aWrongCodeIsRefused() {
        Activity set = askCode("13800000002", false);
        Accounts.type(set, R.id.et_passwd, "other-pass");
        Accounts.type(set, R.id.et_again_passwd, "other-pass");
        AppDriver.click(set.findViewById(R.id.tv_go_login));
        AppDriver.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null intent means the refused code opened no screen.
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void twoDifferentNewPasswordsAreRefusedAndCleared() {
        Activity set = askCode("13800000001", true);
        Accounts.type(set, R.id.et_passwd, "first-pass");
        Accounts.type(set, R.id.et_again_passwd, "second-pass");
        AppDriver.click(set.findViewById(R.id.tv_go_login));
        // Checked without waiting, so the mismatch is caught on the device before anything is
        // sent.
        assertEquals("两次输入密码不一致，请重新输入~", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) set.findViewById(R.id.et_passwd)).getText().toString());
        assertEquals("", ((EditText) set.findViewById(R.id.et_again_passwd)).getText().toString());
    }
}
