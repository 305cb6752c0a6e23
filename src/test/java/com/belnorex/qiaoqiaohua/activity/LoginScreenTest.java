/*
 * Checks the login screen's behaviour that needs no account. It covers the starting layout and
 * status bar, tab switching, hint handling in the six text fields and space stripping in the
 * password fields. It also covers the protocol and forgot-password links, the advert check toggle,
 * and logout through the isCloseAll extra. Each test launches the launcher activity afresh through
 * AppTest and reads its views directly.
 */
package com.belnorex.qiaoqiaohua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belnorex.qiaoqiaohua.R;
import com.belnorex.qiaoqiaohua.UserSession;
import com.belnorex.qiaoqiaohua.dao.UserDao;
import com.belnorex.qiaoqiaohua.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LoginScreenTest extends AppTest {

    @Test
    public void appOpensOnTheLoginPanel() throws Exception {
        ActivityController<? extends Activity> controller = launchController(new Intent());
        LoginActivity activity = (LoginActivity) controller.get();
        // The status bar must be black at alpha 50 out of 255.
        assertEquals(Color.argb(50, 0, 0, 0), activity.getWindow().getStatusBarColor());
        assertEquals(View.VISIBLE, activity.llEtLogin.getVisibility());
        assertEquals(View.GONE, activity.llEtRegister.getVisibility());
        assertEquals("我已阅读并同意使用条款和隐私政策", activity.text_protocol.getText().toString());
        // Launching must have written isFirst as false; the default of true makes an unwritten key
        // fail the check.
        assertFalse(context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isFirst", true));

        // A loading dialog shown before a pause and resume must no longer be showing after them.
        activity.showLoading(activity);
        controller.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Finishes the lifecycle so BaseActivity's onDestroy runs and removes the screen from the
        // open-screen list.
        controller.pause().stop().destroy();
    }

    @Test
    public void tabsSwitchThePanels() throws Exception {
        LoginActivity activity = launch();
        // Set to 2 first, so the check below shows that opening the register tab resets loginType
        // to 1.
        activity.loginType = 2;
        click(activity.llRegister);
        assertEquals(View.VISIBLE, activity.llEtRegister.getVisibility());
        assertEquals(View.GONE, activity.llEtLogin.getVisibility());
        assertEquals(View.VISIBLE, activity.registerRedline.getVisibility());
        assertEquals(View.INVISIBLE, activity.loginRedline.getVisibility());
        assertEquals(1, activity.loginType);

        click(activity.llLogin);
        assertEquals(View.VISIBLE, activity.llEtLogin.getVisibility());
        assertEquals(View.GONE, activity.llEtRegister.getVisibility());
        assertEquals(View.VISIBLE, activity.loginRedline.getVisibility());
        assertEquals(View.INVISIBLE, activity.registerRedline.getVisibility());
    }

    @Test
    public void touchClearsTheHintAndLeavingEmptyPutsItBack() throws Exception {
        LoginActivity activity = launch();
        // The six fields, in the same order as their expected hints in the array below.
        EditText[] fields = {activity.account, activity.password, activity.regitserAccount,
                activity.edit_code, activity.registPassword, activity.edit_ensure_password};
        String[] hints = {"请输入手机号码", "请输入密码", "请输入手机号码", "请输入验证码", "请输入6-12位密码", "确认密码"};
        for (int i = 0; i < fields.length; i++) {
            EditText field = fields[i];
            // Hides the cursor first, so the check shows that the touch itself makes it visible.
            field.setCursorVisible(false);
            long now = SystemClock.uptimeMillis();
            // A down event at (1, 1) with equal down and event times, as a finger first touching
            // the field.
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            assertEquals("", field.getHint().toString());
            assertTrue(field.isCursorVisible());
            // Calls the focus listener directly with false to act as leaving the field; the
            // original hint must come back.
            field.getOnFocusChangeListener().onFocusChange(field, false);
            assertEquals(hints[i], field.getHint().toString());
        }
        // A field left holding text keeps its emptied hint, so the hint returns only when the
        // field is empty.
        activity.account.setHint("");
        activity.account.setText("13800138000");
        activity.account.getOnFocusChangeListener().onFocusChange(activity.account, false);
        assertEquals("", activity.account.getHint().toString());
    }

    @Test
    public void registrationPasswordsStripSpaces() throws Exception {
        LoginActivity activity = launch();
        activity.registPassword.setText("abc");
        // Typing a space at index 2 of abc must leave abc, with the cursor at 2 where the space
        // went.
        activity.registPassword.getText().insert(2, " ");
        assertEquals("abc", activity.registPassword.getText().toString());
        assertEquals(2, activity.registPassword.getSelectionStart());
        // setText passes through the same filter, so every space is removed, not only typed ones:
        // "a b c d" becomes "abcd".
        activity.edit_ensure_password.setText("a b c d");
        assertEquals("abcd", activity.edit_ensure_password.getText().toString());
    }

    @Test
    public void protocolLinkOpensTheWebView() throws Exception {
        LoginActivity activity = launch();
        Spanned text = (Spanned) activity.text_protocol.getText();
        // Clicks the first clickable span in the protocol text directly, as a tap on the link
        // would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(activity.text_protocol);
        // Robolectric records started intents instead of opening them, so the next recorded one is
        // checked here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://static.example/protocol/index.html", started.getStringExtra("url"));
        assertEquals("用户协议", started.getStringExtra("title"));
        // Building the web view screen from the recorded intent shows that it opens without
        // finishing itself.
        assertFalse(Robolectric.buildActivity(WebViewActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void forgotPasswordOpensItsScreen() throws Exception {
        LoginActivity activity = launch();
        click(activity.mForgetPasswordTv);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPasswordOneActivity.class.getName(), started.getComponent().getClassName());
        // Opens the screen from the recorded intent and checks that it stays open.
        assertFalse(Robolectric.buildActivity(ForgetPasswordOneActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void installAdvertShowsAndTogglesItsCheck() throws Exception {
        LoginActivity activity = launch();
        // The advert row is visible and starts checked, since the first click below unchecks it.
        assertEquals(View.VISIBLE, activity.layout_advert.getVisibility());
        assertEquals("同时体验附近漂流瓶", activity.tv_advert.getText().toString());
        click(activity.img_advert);
        assertFalse(activity.isAdvertChecked());
        // getCreatedFromResId tells which drawable resource the image was set from, so each click
        // is checked to swap the picture as well as the flag.
        assertEquals(R.drawable.advert_uncheck, shadowOf(activity.img_advert.getDrawable()).getCreatedFromResId());
        click(activity.img_advert);
        assertTrue(activity.isAdvertChecked());
        assertEquals(R.drawable.advert_check, shadowOf(activity.img_advert.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void logoutClearsTheUserAndClosesOtherScreens() throws Exception {
        // Another screen, open before the login launch, which the logout launch must finish.
        Activity other = Robolectric.buildActivity(ForgetPasswordOneActivity.class).setup().get();
        UserModel user = new UserModel();
        user.phone = "13800138000";
        UserSession.setUser(user);
        // Puts the user in memory and in the database, so both can be seen cleared.
        UserDao.getInstance(context).save(user);

        // Launching with isCloseAll must clear the session and the stored row and finish every
        // other screen, while the login screen itself stays open.
        Activity login = launchController(new Intent().putExtra("isCloseAll", true)).get();
        assertNull(UserSession.getUser());
        // Opens the database file read-only on its own, so the count shows what UserDao left on
        // disk.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("qiaoqiaohua.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "user"));
        db.close();
        assertTrue(other.isFinishing());
        assertFalse(login.isFinishing());
    }
}
