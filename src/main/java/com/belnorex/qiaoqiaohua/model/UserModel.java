/*
 * fromJson fills these public fields from an answer's data; UserDao stores them and UserSession
 * holds them.
 */
package com.belnorex.qiaoqiaohua.model;

import org.json.JSONObject;

/**
 * A user account as the API answers it.
 */
public class UserModel {
    public long id;
    public String phone;
    public String nick;
    public int sex;
    public String qq;
    public String wechat;
    public String face;

    public static UserModel fromJson(JSONObject json) {
        UserModel user = new UserModel();
        // The opt getters never throw: a missing key gives 0 for numbers and an empty string for
        // text, so a partial answer still builds a user.
        user.id = json.optLong("id");
        user.phone = json.optString("phone");
        user.nick = json.optString("nick");
        user.sex = json.optInt("sex");
        user.qq = json.optString("qq");
        user.wechat = json.optString("wechat");
        user.face = json.optString("face");
        return user;
    }
}
