/*
 * Posts zone, phone and code to sms/check. On code 0 the screen moves to its register step; a
 * refusal shows its message through the inherited onRefused.
 */
package com.belnorex.qiaoqiaohua.presenter;

import com.belnorex.qiaoqiaohua.activity.LoginActivity;

import org.json.JSONObject;

/**
 * Checks the SMS code; a right one moves registration on to the sex choice.
 */
public class CheckCodePresenter extends BasePresenter {

    public CheckCodePresenter(LoginActivity activity) {
        super(activity);
    }

    public void checkCode(int zone, String phone, String code) {
        post("sms/check", "zone", zone, "phone", phone, "code", code);
    }

    @Override
    protected void onSuccess(JSONObject data) {
        activity.showRegisterStep();
    }
}
