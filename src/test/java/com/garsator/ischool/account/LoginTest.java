/*
 * Drives LoginActivity under Robolectric against a fresh test server: it types into the form
 * fields, clicks buttons, and waits on toasts or on the screen closing. Each test then checks the
 * stored user through APP and the server's tables through row. Tests that register or reset a
 * password read the sent code from the server's smscodes table instead of a message. The input
 * checks need no waits, because they toast before any request is sent.
 */
package com.garsator.ischool.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garsator.ischool.APP;
import com.garsator.ischool.AppTest;
import com.garsator.ischool.R;
import com.garsator.ischool.ui.LoginActivity;
import com.garsator.ischool.ui.personal.AboutActivity;
import com.garsator.ischool.utils.MD5Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J02-J04: log in, register and reset a password on LoginActivity. */
public class LoginTest extends AppTest {

    static LoginActivity open(boolean fromMain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // With the main extra, a successful login also sets a result the caller can read.
        if (fromMain) intent.putExtra("main", true); // as MainActivity's 我的 tab starts it
        return start(LoginActivity.class, intent);
    }

    /**
     * setText stands in for typing, with no key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs in on the login panel and waits for the screen to close or for a toast. */
    static void logIn(LoginActivity a, String mobile, String password) {
        type(a, R.id.mobile, mobile);
        type(a, R.id.password, password);
        // Nothing waits here; callers wait for the outcome they expect.
        click(a.findViewById(R.id.btn_login));
    }

    /** Asks for a code in the open register/reset panel and returns the one the server keeps. */
    String askCode(LoginActivity a, String phone) {
        type(a, R.id.phone, phone);
        click(a.findViewById(R.id.btn_yzm));
        // The success toast is the sign that the server answered; the code button then stays
        // disabled.
        waitFor("code sent", () -> "发送成功".equals(lastToast()));
        assertFalse(a.findViewById(R.id.btn_yzm).isEnabled());
        // Reads the code the server stored for this number.
        return row("smscodes", "mobile", phone).get("code").getAsString();
    }

    @Test
    public void logInSavesUserAndCloses() {
        LoginActivity a = open(true);
        logIn(a, "13800000001", "123456");
        // A finished activity means the login succeeded.
        waitFor("login", a::isFinishing);
        assertEquals("1", APP.getUesrInfo().getId());
        assertEquals("小明", APP.getUesrInfo().getNickname());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
        assertTrue(Shadows.shadowOf(a).getResultIntent().getBooleanExtra("login", false));
        // The login also stores a device name on the user, and the test checks only that it
        // contains an underscore.
        assertTrue(row("users", "id", "1").get("devicename").getAsString().contains("_"));
    }

    @Test
    public void registerAfterAskingForCode() {
        LoginActivity a = open(false);
        click(a.findViewById(R.id.go_register));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_register).getVisibility());
        String code = askCode(a, "13900000001");
        type(a, R.id.yzm, code);
        type(a, R.id.mima, "abc123");
        type(a, R.id.txt_yaoqingma, "ABC123");
        click(a.findViewById(R.id.btn_register));
        waitFor("registered", () -> "注册成功".equals(lastToast()));
        // After registering, the login panel ll is visible again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll).getVisibility());
        // The server stores the MD5 of the password, not the password itself.
        assertEquals(MD5Util.encrypt("abc123"), row("users", "mobile", "13900000001").get("password").getAsString());
        assertEquals("ABC123", row("users", "mobile", "13900000001").get("refereecode").getAsString());

        logIn(a, "13900000001", "abc123");
        waitFor("new user logs in", a::isFinishing);
        // A new user gets type 10.
        assertEquals("10", APP.getUesrInfo().getType());
    }

    @Test
    public void resetPasswordThenLogIn() {
        LoginActivity a = open(false);
        click(a.findViewById(R.id.back_password));
        // The reset panel is the register panel with the invite code field hidden; btn_register
        // submits the reset.
        assertEquals(View.GONE, a.findViewById(R.id.txt_yaoqingma).getVisibility());
        String code = askCode(a, "13800000002");
        type(a, R.id.yzm, code);
        type(a, R.id.mima, "newpass");
        click(a.findViewById(R.id.btn_register));
        waitFor("reset", () -> "密码修改成功".equals(lastToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll).getVisibility());

        // The old password is refused first, then the new one logs in.
        logIn(a, "13800000002", "123456");
        waitFor("old password refused", () -> "密码错误".equals(lastToast()));
        logIn(a, "13800000002", "newpass");
        waitFor("login with new password", a::isFinishing);
        assertEquals("2", APP.getUesrInfo().getId());
    }

    @Test
    public void wrongPasswordOrCodeShowsServerMessage() {
        LoginActivity a = open(false);
        logIn(a, "13800000001", "000000");
        waitFor("wrong password", () -> "密码错误".equals(lastToast()));
        assertFalse(a.isFinishing());
        // -1 is the id the app keeps when no user is logged in.
        assertEquals("-1", APP.getUesrInfo().getId());

        click(a.findViewById(R.id.go_register));
        askCode(a, "13900000002");
        type(a, R.id.yzm, "999999x");
        type(a, R.id.mima, "abc123");
        click(a.findViewById(R.id.btn_register));
        waitFor("wrong code", () -> "验证码错误".equals(lastToast()));
        // A wrong code creates no user.
        assertTrue(server.table("users").toString().indexOf("13900000002") < 0);

        // an invite code that no user holds
        type(a, R.id.yzm, row("smscodes", "mobile", "13900000002").get("code").getAsString());
        type(a, R.id.txt_yaoqingma, "ZZZ999");
        click(a.findViewById(R.id.btn_register));
        waitFor("unknown invite code", () -> "邀请码不存在".equals(lastToast()));
    }

    @Test
    public void inputChecks() {
        LoginActivity a = open(false);
        // Each click shows the first missing field, in form order, and sends nothing.
        click(a.findViewById(R.id.btn_login));
        assertEquals("请输入账号", lastToast());
        type(a, R.id.mobile, "13800000001");
        click(a.findViewById(R.id.btn_login));
        assertEquals("请输入密码", lastToast());

        click(a.findViewById(R.id.go_register));
        click(a.findViewById(R.id.btn_yzm));
        assertEquals("请输入手机号", lastToast());
        click(a.findViewById(R.id.btn_register));
        assertEquals("请输入手机号", lastToast());
        type(a, R.id.phone, "13900000003");
        click(a.findViewById(R.id.btn_register));
        assertEquals("请输入验证码", lastToast());
        type(a, R.id.yzm, "123456");
        click(a.findViewById(R.id.btn_register));
        assertEquals("请输入密码", lastToast());
        type(a, R.id.mima, "abc123");
        // Five characters are refused; the invite code must have six.
        type(a, R.id.txt_yaoqingma, "ABC12");
        click(a.findViewById(R.id.btn_register));
        assertEquals("请输入6位有效邀请码", lastToast());
        assertTrue(server.table("users").toString().indexOf("13900000003") < 0);

        click(a.findViewById(R.id.tv_xieyi));
        Intent agreement = next(a);
        assertEquals(AboutActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement link opens AboutActivity with web_type 0.
        assertEquals(0, agreement.getIntExtra("web_type", -1));
    }
}
