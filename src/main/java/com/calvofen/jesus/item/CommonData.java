package com.calvofen.jesus.item;

/**
 * One picture entry of the remote lists (catList categories, themes). tag 1 and 2 show a label,
 * tag 3 makes a tracker (cross-promo) tile; src 1 means the picture's cover is bundled in the
 * assets; xtag may hold "video" (ad lock) and "hard", or "link|package" on a tracker tile.
 */
public class CommonData {
    private String itemId;
    private String flag;
    private String xtag;
    private String msg;
    private int tag;
    private int src;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getXtag() {
        return xtag;
    }

    public void setXtag(String xtag) {
        this.xtag = xtag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }
}
