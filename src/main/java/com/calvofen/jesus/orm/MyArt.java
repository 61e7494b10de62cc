/*
 * Plain ObjectBox entity holding one picture's saved state. ObjectBox builds it through the public
 * no-arg constructor, since the model sets USE_NO_ARG_CONSTRUCTOR, and MyArtCursor.put reads each
 * getter to store it. The eight string fields may be null and are then stored as null. percent and
 * like are primitives, stored NOT_NULL, and a new object starts them at 0 and false.
 */
package com.calvofen.jesus.orm;

/**
 * A picture's saved state: its status ("normal", "loaded_data", "inprogress", "completed"), the
 * filled region ids, the picked colour, the finished colours in order, the percent painted, and
 * its like, tag and data version.
 */
public class MyArt {
    /**
     * Zero on a new object, which ObjectBox treats as not yet stored. MyArtCursor.put writes the
     * assigned id back here, so a later put updates the same row instead of adding another.
     */
    private long id;
    private String itemId;
    private String status;
    private String filledIds;
    private String pickColor;
    private String allSortColor;
    private String pic_version;
    private String flag;
    private String xtag;
    private int percent;
    private boolean like;

    public MyArt() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFilledIds() {
        return filledIds;
    }

    public void setFilledIds(String filledIds) {
        this.filledIds = filledIds;
    }

    public String getPickColor() {
        return pickColor;
    }

    public void setPickColor(String pickColor) {
        this.pickColor = pickColor;
    }

    public String getAllSortColor() {
        return allSortColor;
    }

    public void setAllSortColor(String allSortColor) {
        this.allSortColor = allSortColor;
    }

    public String getPic_version() {
        return pic_version;
    }

    public void setPic_version(String pic_version) {
        this.pic_version = pic_version;
    }

    public String getFlag() {
        return flag;
    }

    public String getXtag() {
        return xtag;
    }

    public void setXtag(String xtag) {
        this.xtag = xtag;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
