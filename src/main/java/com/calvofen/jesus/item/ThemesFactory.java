package com.calvofen.jesus.item;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import utils.FileStore;

/**
 * Holds the themes list of the Paint tab (themesList.dat, a bare JSON array of Themes).
 */
public class ThemesFactory {
    public static final String ASSET_PATH = "bin/data/themesList.json";
    private static ThemesFactory instance;

    private List<Themes> themes = new ArrayList<>();

    public static synchronized ThemesFactory create() {
        if (instance == null) {
            instance = new ThemesFactory();
        }
        return instance;
    }

    public void init(List<Themes> list) {
        themes = list;
    }

    /** Loads the bundled list when neither the server nor the cache gave one. */
    public void readAssetConfig(Context context) {
        List<Themes> bundled = JSON.parseArray(FileStore.readAsset(context, ASSET_PATH), Themes.class);
        if (bundled != null) {
            init(bundled);
        }
    }

    public List<Themes> getThemes() {
        return themes;
    }
}
