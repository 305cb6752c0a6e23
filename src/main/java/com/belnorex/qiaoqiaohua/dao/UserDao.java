/*
 * Keeps the signed-in user's fields in one SQLite table in qiaoqiaohua.db. save empties the table
 * and inserts the new row, and clear only empties it. Both close the helper when done, so every
 * call opens the database again.
 */
package com.belnorex.qiaoqiaohua.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnorex.qiaoqiaohua.model.UserModel;

/**
 * The signed-in user in SQLite: at most one row, replaced on each sign-in and removed on logout.
 */
public class UserDao extends SQLiteOpenHelper {
    private static final String TABLE = "user";

    private UserDao(Context context) {
        super(context, "qiaoqiaohua.db", null, 1);
    }

    public static UserDao getInstance(Context context) {
        // Builds a new helper on each call, around the application context, so the helper never
        // keeps the caller's activity alive.
        return new UserDao(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; the columns mirror UserModel's
        // fields.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, phone TEXT, nick TEXT,"
                + " sex INTEGER, qq TEXT, wechat TEXT, face TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(UserModel user) {
        ContentValues values = new ContentValues();
        values.put("id", user.id);
        values.put("phone", user.phone);
        values.put("nick", user.nick);
        values.put("sex", user.sex);
        values.put("qq", user.qq);
        values.put("wechat", user.wechat);
        values.put("face", user.face);
        SQLiteDatabase db = getWritableDatabase();
        // Deleting every row before the insert keeps the table at one row, even when the next
        // user's id differs.
        db.delete(TABLE, null, null);
        db.insert(TABLE, null, values);
        // Releases the database; the next getWritableDatabase opens it again.
        close();
    }

    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
        close();
    }
}
