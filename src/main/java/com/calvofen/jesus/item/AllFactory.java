package com.calvofen.jesus.item;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import utils.FileStore;

/**
 * The picture categories of the Paint tab, as the content server's catList sends them
 * ({"categories":[{"name":"All","items":[CommonData...]},...]}, cached as catList.dat). The parsed
 * object is copied into the process-wide instance that create() returns.
 */
public class AllFactory {
    public static final String ASSET_PATH = "bin/data/catList.json";
    private static AllFactory instance;

    private List<Category> categories = new ArrayList<>();

    public static synchronized AllFactory create() {
        if (instance == null) {
            instance = new AllFactory();
        }
        return instance;
    }

    /**
     * Takes over the categories of a parsed list; fromAsset tells that they came from the bundled
     * fallback rather than the server or its cache.
     */
    public void init(AllFactory other, boolean fromAsset) {
        categories = other.categories != null ? other.categories : new ArrayList<>();
    }

    /** Loads the bundled list when neither the server nor the cache gave one. */
    public void readAssetConfig(Context context) {
        AllFactory bundled = JSON.parseObject(FileStore.readAsset(context, ASSET_PATH), AllFactory.class);
        if (bundled != null) {
            init(bundled, true);
        }
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /** One category: its name ("All" is shown under R.array.categories[0]) and its pictures. */
    public static class Category {
        private String name;
        private List<CommonData> items = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CommonData> getItems() {
            return items;
        }

        public void setItems(List<CommonData> items) {
            this.items = items;
        }
    }
}
