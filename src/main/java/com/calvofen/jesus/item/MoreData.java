package com.calvofen.jesus.item;

/**
 * One card of the "more" list (more.dat, a JSON array read with Gson): image is a path on the
 * content server, tag 1 shows a label, link is opened when the card is tapped.
 */
public class MoreData {
    private String image;
    private int tag;
    private String link;

    public String getImage() {
        return image;
    }

    public int getTag() {
        return tag;
    }

    public String getLink() {
        return link;
    }
}
