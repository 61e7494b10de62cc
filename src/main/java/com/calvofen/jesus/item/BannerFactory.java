package com.calvofen.jesus.item;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import utils.FileStore;

/**
 * Version facts the content server sends as "banner" (cached as banner.dat): version is stored
 * with each picture that is opened; updateAppVersion and updatePicVersion list the app versions and
 * picture versions for which the update dialog is shown.
 */
public class BannerFactory {
    public static final String ASSET_PATH = "bin/data/banner.json";
    private static BannerFactory instance;

    private String version = "";
    private String updateAppVersion = "";
    private String updatePicVersion = "";

    public static synchronized BannerFactory create() {
        if (instance == null) {
            instance = new BannerFactory();
        }
        return instance;
    }

    public void init(BannerFactory other) {
        version = other.version;
        updateAppVersion = other.updateAppVersion;
        updatePicVersion = other.updatePicVersion;
    }

    /** Loads the bundled values when neither the server nor the cache gave any. */
    public void readAssetConfig(Context context) {
        BannerFactory bundled = JSON.parseObject(FileStore.readAsset(context, ASSET_PATH), BannerFactory.class);
        if (bundled != null) {
            init(bundled);
        }
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateAppVersion() {
        return updateAppVersion;
    }

    public void setUpdateAppVersion(String updateAppVersion) {
        this.updateAppVersion = updateAppVersion;
    }

    public String getUpdatePicVersion() {
        return updatePicVersion;
    }

    public void setUpdatePicVersion(String updatePicVersion) {
        this.updatePicVersion = updatePicVersion;
    }
}
