/*
 * Plain ObjectBox entity for the user's counters. All six are int fields stored NOT_NULL, so a new
 * object starts every counter at 0 until it is set. ObjectBoxUtils.getUserAssets creates the row
 * on first use with the starting hints and buckets. updateHint and updateBucket change those
 * counts and put the row back.
 */
package com.calvofen.jesus.orm;

/**
 * The user's stock: hints, buckets and the other counters, one row per user (ObjectBox entity 10).
 */
public class UserProperty {
    /**
     * Zero until the object is first stored.
     */
    private long id;
    private int videoToken;
    private int hint;
    private int bucket;
    private int diamond;
    private int gold;
    private int vip;

    public UserProperty() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVideoToken() {
        return videoToken;
    }

    public void setVideoToken(int videoToken) {
        this.videoToken = videoToken;
    }

    public int getHint() {
        return hint;
    }

    public void setHint(int hint) {
        this.hint = hint;
    }

    public int getBucket() {
        return bucket;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
