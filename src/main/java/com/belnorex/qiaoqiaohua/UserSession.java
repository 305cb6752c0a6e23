/*
 * Holds one user in a static field for the whole process; the tests sign out in memory with
 * setUser(null).
 */
package com.belnorex.qiaoqiaohua;

import com.belnorex.qiaoqiaohua.model.UserModel;

/**
 * The signed-in user in memory; null when nobody is signed in.
 */
public class UserSession {
    private static UserModel user;

    public static void setUser(UserModel user) {
        UserSession.user = user;
    }

    public static UserModel getUser() {
        return user;
    }
}
