/*
 * Posts zone, phone, password, sex, the SMS code and type to user/register. On code 0, signIn
 * stores the returned account and closes the screen; refusals show their message.
 */
package com.belnorex.qiaoqiaohua.presenter;

import com.belnorex.qiaoqiaohua.activity.LoginActivity;

import org.json.JSONObject;

/**
 * Creates a phone account; the new user is signed in.
 */
public class RegisterPresenter extends BasePresenter {

    public RegisterPresenter(LoginActivity activity) {
        super(activity);
    }

    public void register(int zone, String phone, String password, int sex, String code, int type) {
        post("user/register", "zone", zone, "phone", phone, "password", password, "sex", sex,
                "code", code, "type", type);
    }

    @Override
    protected void onSuccess(JSONObject data) {
        signIn(data);
    }
}
