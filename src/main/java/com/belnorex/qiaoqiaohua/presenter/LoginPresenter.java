/*
 * Posts zone, phone and password to user/login. On code 0, signIn makes the answered data the
 * signed-in user and closes the screen; refusals show their message.
 */
package com.belnorex.qiaoqiaohua.presenter;

import com.belnorex.qiaoqiaohua.activity.LoginActivity;

import org.json.JSONObject;

/**
 * Logs in with phone and password; the answered user is signed in.
 */
public class LoginPresenter extends BasePresenter {

    public LoginPresenter(LoginActivity activity) {
        super(activity);
    }

    public void login(int zone, String phone, String password) {
        post("user/login", "zone", zone, "phone", phone, "password", password);
    }

    @Override
    protected void onSuccess(JSONObject data) {
        signIn(data);
    }
}
