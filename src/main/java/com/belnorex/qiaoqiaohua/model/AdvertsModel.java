/*
 * Immutable holder of one advert's app name, built by AdvertUtil from the assets file.
 */
package com.belnorex.qiaoqiaohua.model;

/**
 * An app advertised for install beside this one.
 */
public class AdvertsModel {
    private final String appName;

    public AdvertsModel(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
