/*
 * Reads install_adverts.json from the app's assets on every call, through App's static Context.
 * Each object's appName becomes an AdvertsModel, in file order, and one shared instance serves all
 * callers.
 */
package com.belnorex.qiaoqiaohua.util;

import com.belnorex.qiaoqiaohua.App;
import com.belnorex.qiaoqiaohua.model.AdvertsModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The install adverts, read from assets/install_adverts.json that ships with the app.
 */
public class AdvertUtil {
    private static final AdvertUtil INSTANCE = new AdvertUtil();

    public static AdvertUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when the file can't be read.
     */
    public List<AdvertsModel> getInstallAD() {
        try (InputStream in = App.getContext().getAssets().open("install_adverts.json")) {
            // The \A delimiter makes next return the whole stream as one token, which must parse
            // as a JSON array.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<AdvertsModel> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // getString throws when an entry lacks appName, so one bad entry makes the whole
                // call return null, not a partial list.
                list.add(new AdvertsModel(array.getJSONObject(i).getString("appName")));
            }
            return list;
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
