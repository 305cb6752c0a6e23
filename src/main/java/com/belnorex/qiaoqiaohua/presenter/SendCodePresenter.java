/*
 * Posts the phone with a time and a nonce to sms/send. String.valueOf sends register as the text
 * true or false. Only code 0 starts the screen's resend countdown; a refusal just shows its
 * message.
 */
package com.belnorex.qiaoqiaohua.presenter;

import com.belnorex.qiaoqiaohua.activity.LoginActivity;

import org.json.JSONObject;

/**
 * Asks the API to send an SMS code to the phone; once sent, the resend countdown starts.
 */
public class SendCodePresenter extends BasePresenter {

    public SendCodePresenter(LoginActivity activity) {
        super(activity);
    }

    public void sendCode(int zone, String phone, long time, String nonce, boolean register) {
        post("sms/send", "zone", zone, "phone", phone, "time", time, "nonce", nonce, "register", register);
    }

    @Override
    protected void onSuccess(JSONObject data) {
        activity.startCountdown();
    }
}
