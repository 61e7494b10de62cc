package com.calvofen.jesus.item;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import cover.loader.MoreDataTypeToken;
import utils.FileStore;

/**
 * Holds the "more" list of the Paint tab (more.dat, a JSON array of MoreData read with Gson).
 */
public class MoreDataFactory {
    public static final String ASSET_PATH = "bin/data/more.json";
    private static MoreDataFactory instance;

    private List<MoreData> items = new ArrayList<>();

    public static synchronized MoreDataFactory create() {
        if (instance == null) {
            instance = new MoreDataFactory();
        }
        return instance;
    }

    public void init(List<MoreData> list) {
        items = list;
    }

    /** Loads the bundled list when neither the server nor the cache gave one. */
    public void readAssetConfig(Context context) {
        String text = FileStore.readAsset(context, ASSET_PATH);
        List<MoreData> bundled = text == null ? null : new Gson().fromJson(text, new MoreDataTypeToken().getType());
        if (bundled != null) {
            init(bundled);
        }
    }

    public List<MoreData> getItems() {
        return items;
    }
}
