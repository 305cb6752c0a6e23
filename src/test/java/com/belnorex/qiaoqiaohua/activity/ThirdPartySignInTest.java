package com.belnorex.qiaoqiaohua.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.belnorex.qiaoqiaohua.R;
import com.belnorex.qiaoqiaohua.UserSession;
import com.belnorex.qiaoqiaohua.model.UserModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ThirdPartySignInTest extends AppTest {

    @After
    public void removeClientAccounts() {
        Platform.setClientAccount(QQ.NAME, null, null, null);
        Platform.setClientAccount(Wechat.NAME, null, null, null);
    }

    /** First sign-in registers the id through the sex choice; the second finds it. */
    private UserModel signInTwice(String platform, int button) throws Exception {
        Platform.setClientAccount(platform, platform + "-id-1", "小明", "http://icon.example/1.png");
        LoginActivity first = launch();
        click(first.findViewById(button));
        await(() -> first.rlNextregister.getVisibility() == View.VISIBLE);
        click(first.btnSexChooseGirl);
        await(first::isFinishing);
        UserModel registered = UserSession.getUser();
        assertEquals("小明", registered.nick);
        assertEquals(2, registered.sex);

        UserSession.setUser(null);
        LoginActivity second = launch();
        click(second.findViewById(button));
        await(second::isFinishing);
        assertEquals(registered.id, UserSession.getUser().id);
        assertEquals(View.GONE, second.rlNextregister.getVisibility());
        return registered;
    }

    @Test
    public void qqSignInRegistersThenFindsTheAccount() throws Exception {
        UserModel user = signInTwice(QQ.NAME, R.id.qq_btn);
        assertEquals("QQ-id-1", user.qq);
        assertEquals("", user.wechat);
    }

    @Test
    public void wechatSignInRegistersThenFindsTheAccount() throws Exception {
        UserModel user = signInTwice(Wechat.NAME, R.id.wx_btn);
        assertEquals("Wechat-id-1", user.wechat);
        assertEquals("", user.qq);
    }

    @Test
    public void failedOrCancelledSignInIsAToast() throws Exception {
        LoginActivity activity = launch();
        click(activity.qq_btn);
        assertEquals(activity.getString(R.string.auth_error), ShadowToast.getTextOfLatestToast());

        activity.onCancel(new Wechat(activity), Platform.ACTION_USER_INFOR);
        idle();
        assertEquals(activity.getString(R.string.auth_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdPartyEntryRegistersWithItsExtras() throws Exception {
        Intent extras = new Intent().putExtra("type", 2).putExtra("wechat", "wx-9")
                .putExtra("face", "http://icon.example/9.png").putExtra("nick", "阿九");
        LoginActivity activity = (LoginActivity) launchController(extras).get();
        click(activity.btnSexChooseBoy);
        await(activity::isFinishing);
        assertEquals("wx-9", UserSession.getUser().wechat);
        assertEquals("阿九", UserSession.getUser().nick);
        assertEquals(1, UserSession.getUser().sex);
    }
}
