package com.calvofen.jesus.orm;

import com.calvofen.jesus.GameApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The app's saved data in ObjectBox: one MyArt row per picture that was opened, liked or painted,
 * and the user's single UserProperty row of hints and buckets.
 */
public final class ObjectBoxUtils {
    /** What a new user starts with. */
    public static final int START_HINTS = 3;
    public static final int START_BUCKETS = 2;

    public static BoxStore boxStore;

    private ObjectBoxUtils() {
    }

    /** The store in the app's files folder, opened on first use. */
    public static synchronized BoxStore store() {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().directory(new File(GameApp.instance.getFilesDir(), "objectbox")).build();
        }
        return boxStore;
    }

    private static Box<MyArt> arts() {
        return store().boxFor(MyArt.class);
    }

    private static Box<UserProperty> users() {
        return store().boxFor(UserProperty.class);
    }

    public static synchronized MyArt queryPaintingItem(String itemId) {
        for (MyArt art : arts().getAll()) {
            if (art.getItemId() != null && art.getItemId().equals(itemId)) {
                return art;
            }
        }
        return null;
    }

    /** The picture's row when it has this status, else null. */
    public static synchronized MyArt queryPaintingItem(String status, String itemId) {
        MyArt art = queryPaintingItem(itemId);
        return art != null && status.equalsIgnoreCase(art.getStatus()) ? art : null;
    }

    private static MyArt rowFor(String itemId) {
        MyArt art = queryPaintingItem(itemId);
        if (art == null) {
            art = new MyArt();
            art.setItemId(itemId);
            art.setStatus("normal");
        }
        return art;
    }

    /** Saves a painting's progress. */
    public static synchronized void updatePaintingItem(String status, String itemId, String filledIds, String pickColor, String allSortColor, int percent) {
        MyArt art = rowFor(itemId);
        art.setStatus(status);
        art.setFilledIds(filledIds);
        art.setPickColor(pickColor);
        art.setAllSortColor(allSortColor);
        art.setPercent(percent);
        arts().put(art);
    }

    /**
     * Records that the picture's data was loaded in this version. A picture already in progress
     * or completed keeps its status.
     */
    public static synchronized void updatePaintingItem(String status, String itemId, String version) {
        MyArt art = rowFor(itemId);
        if ("normal".equals(art.getStatus()) || "loaded_data".equals(art.getStatus())) {
            art.setStatus(status);
        }
        art.setPic_version(version);
        arts().put(art);
    }

    public static synchronized void updatePaintingItem(boolean like, String itemId, String xtag) {
        MyArt art = rowFor(itemId);
        art.setLike(like);
        art.setXtag(xtag);
        arts().put(art);
    }

    /** Drops the picture's row, with its like. */
    public static synchronized void deletePaintItemLike(String itemId) {
        MyArt art = queryPaintingItem(itemId);
        if (art != null) {
            arts().remove(art.getId());
        }
    }

    public static synchronized List<MyArt> getInProgressList() {
        return withStatus("inprogress");
    }

    public static synchronized List<MyArt> getCompletedList() {
        return withStatus("completed");
    }

    private static List<MyArt> withStatus(String status) {
        List<MyArt> list = new ArrayList<>();
        for (MyArt art : arts().getAll()) {
            if (status.equalsIgnoreCase(art.getStatus())) {
                list.add(art);
            }
        }
        return list;
    }

    /** The user's row, made with the starting stock on first use. */
    public static synchronized UserProperty getUserAssets() {
        List<UserProperty> all = users().getAll();
        if (!all.isEmpty()) {
            return all.get(0);
        }
        UserProperty user = new UserProperty();
        user.setHint(START_HINTS);
        user.setBucket(START_BUCKETS);
        users().put(user);
        return user;
    }

    /** Adds delta hints, never going below zero; returns the new count. */
    public static synchronized int updateHint(int delta) {
        UserProperty user = getUserAssets();
        user.setHint(Math.max(0, user.getHint() + delta));
        users().put(user);
        return user.getHint();
    }

    /** Adds delta buckets, never going below zero; returns the new count. */
    public static synchronized int updateBucket(int delta) {
        UserProperty user = getUserAssets();
        user.setBucket(Math.max(0, user.getBucket() + delta));
        users().put(user);
        return user.getBucket();
    }
}
