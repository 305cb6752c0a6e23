/*
 * Posts the QQ or WeChat id with nick and icon to user/third/login. Code 0 signs in through
 * signIn. onRefused is overridden so that one refusal code leads to registration.
 */
package com.belnorex.qiaoqiaohua.presenter;

import com.belnorex.qiaoqiaohua.activity.LoginActivity;

import org.json.JSONObject;

/**
 * Logs in with a QQ or WeChat id. A known id is signed in; an unknown one goes on to the sex
 * choice, which registers it.
 */
public class ThirdLoginPresenter extends BasePresenter {
    /** The API's answer code for an id that has no account yet. */
    public static final int CODE_NOT_REGISTERED = 2;

    public ThirdLoginPresenter(LoginActivity activity) {
        super(activity);
    }

    public void login(String qq, String wechat, String nick, String icon) {
        post("user/third/login", "qq", qq, "wechat", wechat, "nick", nick, "icon", icon);
    }

    @Override
    protected void onSuccess(JSONObject data) {
        signIn(data);
    }

    @Override
    protected void onRefused(int code, String msg) {
        // Only this code takes the register path; every other refusal falls back to the base
        // toast, so any new code that needs its own handling must be added here.
        if (code == CODE_NOT_REGISTERED) {
            activity.showRegisterStep();
        } else {
            super.onRefused(code, msg);
        }
    }
}
