package com.belnorex.qiaoqiaohua.presenter;

import com.belnorex.qiaoqiaohua.activity.LoginActivity;

import org.json.JSONObject;

/**
 * Creates an account for a QQ or WeChat id; the new user is signed in.
 */
public class ThirdRegisterPresenter extends BasePresenter {

    public ThirdRegisterPresenter(LoginActivity activity) {
        super(activity);
    }

    public void register(String qq, String wechat, String code, String nick, int sex) {
        post("user/third/register", "qq", qq, "wechat", wechat, "code", code, "nick", nick, "sex", sex);
    }

    @Override
    protected void onSuccess(JSONObject data) {
        signIn(data);
    }
}
