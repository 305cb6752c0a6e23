/*
 * Launches the login screen through AppTest, whose setup has already started the server and
 * pointed apiUrl at it. It then prints the activity class, the port, the panel's visibility, the
 * two hints, the protocol text and the advert text.
 */
package com.belnorex.qiaoqiaohua.activity;

import android.view.View;

import org.junit.Test;

/**
 * Starts the app: the manifest's launcher activity in Robolectric, with the API stand-in running,
 * and prints what its screen shows. Left out of the test run; the README's start command runs it.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // launch casts the launcher activity to LoginActivity, so any other launcher fails here
        // with a ClassCastException.
        LoginActivity activity = launch();
        System.out.println("Started " + activity.getClass().getName() + " against the API stand-in on port "
                + server.port());
        System.out.println("login panel shown: " + (activity.llEtLogin.getVisibility() == View.VISIBLE)
                + "; hints: " + activity.account.getHint() + " / " + activity.password.getHint());
        System.out.println("protocol: " + activity.text_protocol.getText());
        System.out.println("advert: " + activity.tv_advert.getText());
    }
}
