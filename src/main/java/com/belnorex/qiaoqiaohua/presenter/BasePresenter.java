/*
 * Subclasses call post with a path and name/value pairs. post builds an ordered form and runs
 * request on a new thread against the base address from PropertiesUtil, then parses the reply as
 * JSON. The result comes back through runOnUiThread, where the loading view is hidden and one of
 * three branches runs: a failed request or unparsable reply gives the network toast, code 0 goes
 * to onSuccess, and anything else goes to onRefused. The worker thread reaches the activity only
 * through runOnUiThread.
 */
package com.belnorex.qiaoqiaohua.presenter;

import com.belnorex.qiaoqiaohua.UserSession;
import com.belnorex.qiaoqiaohua.activity.LoginActivity;
import com.belnorex.qiaoqiaohua.dao.UserDao;
import com.belnorex.qiaoqiaohua.model.UserModel;
import com.belnorex.qiaoqiaohua.util.PropertiesUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Posts form fields to the API off the UI thread and answers on it. The API answers
 * {"code":0,"msg":"...","data":{...}}: code 0 goes to onSuccess, any other code to onRefused.
 * Every answer hides the loading view first.
 */
abstract class BasePresenter {
    protected final LoginActivity activity;

    BasePresenter(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the UI thread with the answer's data object, or with an empty object when data is
     * absent or is not an object.
     */
    protected abstract void onSuccess(JSONObject data);

    /** Shows the refusal's message; a presenter may answer some codes otherwise. */
    protected void onRefused(int code, String msg) {
        // msg is the answer's msg field, or an empty string when it is absent.
        activity.showToast(msg);
    }

    /** Puts the answered user into memory and storage, then closes the login screen. */
    protected void signIn(JSONObject data) {
        // Memory is set before the write and the screen finishes last, so whatever runs after the
        // login screen closes already sees the user.
        UserModel user = UserModel.fromJson(data);
        UserSession.setUser(user);
        UserDao.getInstance(activity).save(user);
        activity.finish();
    }

    /** Takes pairs of field name and value; a null value is sent empty. */
    protected void post(final String path, Object... fields) {
        // LinkedHashMap keeps the given order, so the body lists the fields in that order; a
        // repeated name keeps its first position and its last value.
        final Map<String, String> form = new LinkedHashMap<>();
        // fields must hold an even count with a String at each even index; an odd count throws
        // ArrayIndexOutOfBoundsException before any thread starts. Example: ("zone", 86, "phone",
        // null) gives zone → "86" and phone → "".
        for (int i = 0; i < fields.length; i += 2) {
            form.put((String) fields[i], fields[i + 1] == null ? "" : String.valueOf(fields[i + 1]));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer;
                // Any failure (connect, timeout, HTTP error or a body that is not JSON) ends in
                // null, so the UI branch shows one network message.
                try {
                    answer = new JSONObject(request(path, form));
                } catch (Exception e) {
                    answer = null;
                }
                final JSONObject result = answer;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.hideLoading();
                        if (result == null) {
                            activity.showToast("网络连接失败，请稍后再试");
                        } else if (result.optInt("code", -1) == 0) {
                            JSONObject data = result.optJSONObject("data");
                            onSuccess(data == null ? new JSONObject() : data);
                        } else {
                            onRefused(result.optInt("code", -1), result.optString("msg"));
                        }
                    }
                });
            }
        }).start();
    }

    private static String request(String path, Map<String, String> form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            // Puts & only between pairs. Example: zone=86, phone=13800138000 becomes
            // zone=86&phone=13800138000.
            if (body.length() > 0) body.append('&');
            // Encodes names and values as UTF-8, so non-ASCII text and reserved characters such as
            // & and = cannot break the body.
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        // Read on every request, so a changed apiUrl takes effect on the next post. The path is
        // appended directly, so the base needs its trailing slash.
        String base = PropertiesUtil.getInstance()
                .getString(PropertiesUtil.SpKey.apiUrl, PropertiesUtil.DEFAULT_API_URL);
        HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            // Ten seconds each to connect and to read; going over either throws and ends in the
            // network toast.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // getInputStream throws for HTTP statuses of 400 and above, so such replies reach the
            // network toast and never onRefused.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            // Runs even when writing or reading threw.
            conn.disconnect();
        }
    }
}
