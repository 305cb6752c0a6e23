/*
 * Runs phone registration and login end to end against the server AppTest started. It covers
 * requesting an SMS code, the order of form checks, the code check, the sex choice that creates
 * the account, the stored user, password login and the network failure path. The helpers build on
 * each other: requestCode opens the register tab and asks for a code, submitWithCode waits for the
 * send and submits the right code, and register picks a sex and waits for the screen to close.
 */
package com.belnorex.qiaoqiaohua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.belnorex.qiaoqiaohua.UserSession;
import com.belnorex.qiaoqiaohua.util.PropertiesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PhoneAccountTest extends AppTest {
    /**
     * Eleven digits starting with 13, which the mobile-number rule accepts.
     */
    private static final String PHONE = "13800138000";

    /** Opens the register tab, enters the phone and asks for a code. */
    private LoginActivity requestCode(String phone) throws Exception {
        LoginActivity activity = launch();
        click(activity.llRegister);
        activity.regitserAccount.setText(phone);
        click(activity.btn_get_code);
        return activity;
    }

    /** Fills the register form with the code the stand-in sent and submits it. */
    private LoginActivity submitWithCode(String phone, String password) throws Exception {
        LoginActivity activity = requestCode(phone);
        // The register button becomes enabled only after a successful send, so waiting on it waits
        // for the server's answer.
        await(() -> activity.btn_register.isEnabled());
        // codeFor returns the code the server issued for this phone, so the form always carries
        // the right one.
        activity.edit_code.setText(server.codeFor(phone));
        activity.registPassword.setText(password);
        activity.edit_ensure_password.setText(password);
        activity.check_protocol.setChecked(true);
        click(activity.btn_register);
        // The sex choice appears only after sms/check answers code 0.
        await(() -> activity.rlNextregister.getVisibility() == View.VISIBLE);
        return activity;
    }

    private void register(String phone, String password) throws Exception {
        LoginActivity activity = submitWithCode(phone, password);
        click(activity.btnSexChooseBoy);
        // The login screen finishes once signIn has stored the new account.
        await(activity::isFinishing);
    }

    private void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getCodeSendsItAndStartsTheCountdown() throws Exception {
        LoginActivity activity = requestCode(PHONE);
        // Checked right after the click, before any answer, to show that the loading view appears
        // while the request runs.
        assertNotNull("the loading view was shown", ShadowDialog.getLatestDialog());
        await(() -> activity.btn_register.isEnabled());
        // Hidden again once the answer arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(server.codeFor(PHONE));
        assertFalse(activity.btn_get_code.isEnabled());
        // A value from 50 to 59 shows that the countdown started and is counting seconds.
        await(() -> activity.btn_get_code.getText().toString().matches("5[0-9]秒再获取"));
    }

    @Test
    public void getCodeRefusesBadPhonesAndRegisteredOnes() throws Exception {
        // An empty phone and a ten-digit one are refused on the screen itself, so the toast is
        // there without waiting for any answer.
        requestCode("");
        assertToast("请输入手机号码");
        requestCode("1380013800");
        assertToast("输入的号码不符合手机号码规则");

        // Once the number has an account, sms/send refuses it, the server's message is toasted,
        // and the register button stays disabled.
        register(PHONE, "secret1");
        LoginActivity activity = requestCode(PHONE);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertToast("该手机号码已注册");
        assertFalse(activity.btn_register.isEnabled());
    }

    @Test
    public void submitChecksTheFormInOrderThenTheCode() throws Exception {
        LoginActivity activity = requestCode(PHONE);
        await(() -> activity.btn_register.isEnabled());
        // Each row is phone, code, password, confirm and expected toast. Each row fixes the
        // previous row's error, so the rows show the order the checks run in. For example, a
        // ten-digit phone fails first even with every other field empty, and the last row fails
        // only on the unticked protocol box.
        String[][] steps = {
                {"1380013800", "", "", "", "手机号码格式错误"},
                {PHONE, "", "", "", "验证码不能为空"},
                {PHONE, "000000", "", "", "密码不能为空"},
                {PHONE, "000000", "12345", "12345", "请设置6-12位的密码"},
                {PHONE, "000000", "123456", "1234567", "密码不一致"},
                {PHONE, "000000", "123456", "123456", "请阅读并勾选用户服务协议哦~"},
        };
        for (String[] step : steps) {
            activity.regitserAccount.setText(step[0]);
            activity.edit_code.setText(step[1]);
            activity.registPassword.setText(step[2]);
            activity.edit_ensure_password.setText(step[3]);
            click(activity.btn_register);
            assertToast(step[4]);
        }
        // Picks a code that is certain to differ from the issued one.
        String wrong = server.codeFor(PHONE).equals("000000") ? "000001" : "000000";
        activity.edit_code.setText(wrong);
        activity.check_protocol.setChecked(true);
        // Reset so the wait below sees the new toast, not the one left from the last row.
        ShadowToast.reset();
        click(activity.btn_register);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertToast("验证码错误");
        // A wrong code leaves the sex choice hidden.
        assertEquals(View.GONE, activity.rlNextregister.getVisibility());
    }

    @Test
    public void rightCodeLeadsToTheSexChoiceWhichCreatesTheAccount() throws Exception {
        LoginActivity activity = submitWithCode(PHONE, "secret1");
        // While the sex choice shows, both form panels are hidden.
        assertEquals(View.GONE, activity.llEtRegister.getVisibility());
        assertEquals(View.GONE, activity.llEtLogin.getVisibility());

        click(activity.btnSexChooseGirl);
        await(activity::isFinishing);
        assertEquals(PHONE, UserSession.getUser().phone);
        // The girl button registers sex 2.
        assertEquals(2, UserSession.getUser().sex);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("qiaoqiaohua.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // Exactly one stored row carries this phone after registering.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM user WHERE phone = ?",
                new String[] {PHONE}));
        db.close();
    }

    @Test
    public void loginChecksTheFormBeforeAsking() throws Exception {
        LoginActivity activity = launch();
        // Login checks run in this order: empty field, non-digits, not a phone number, short
        // password. 12800138000 has 11 digits but starts with 12, so it fails the phone check.
        String[][] steps = {
                {"", "secret1", "账号或密码不能为空"},
                {"1380013800a", "secret1", "账号必须为数字哦~"},
                {"12800138000", "secret1", "请输入正确的手机号码~"},
                {PHONE, "12345", "请输入6-12位密码~"},
        };
        for (String[] step : steps) {
            activity.account.setText(step[0]);
            activity.password.setText(step[1]);
            click(activity.loginBtn);
            assertToast(step[2]);
        }
    }

    @Test
    public void loginWithTheRightPasswordSignsIn() throws Exception {
        register(PHONE, "secret1");
        // Clears the session that registering left, so the check at the end sees the user from
        // this login.
        UserSession.setUser(null);
        LoginActivity activity = launch();
        activity.account.setText(PHONE);
        activity.password.setText("secret2");
        click(activity.loginBtn);
        // A wrong password gets the server's refusal toast, and the screen stays open.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        activity.password.setText("secret1");
        click(activity.loginBtn);
        await(activity::isFinishing);
        assertEquals(PHONE, UserSession.getUser().phone);
    }

    @Test
    public void noServerIsANetworkToast() throws Exception {
        // With the server stopped, the connection fails, request throws, and BasePresenter shows
        // the network toast.
        server.stop();
        LoginActivity activity = requestCode(PHONE);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertToast("网络连接失败，请稍后再试");
        // The send failed, so the register button stays disabled.
        assertFalse(activity.btn_register.isEnabled());
    }
}
