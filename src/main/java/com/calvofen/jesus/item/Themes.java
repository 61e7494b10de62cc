package com.calvofen.jesus.item;

import java.util.ArrayList;
import java.util.List;

/**
 * One theme of the themes list (themesList.dat, a bare JSON array of these): its id names the
 * theme and its cover folder on the content server, items are the theme's pictures.
 */
public class Themes {
    private String id;
    private List<CommonData> items = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<CommonData> getItems() {
        return items;
    }

    public void setItems(List<CommonData> items) {
        this.items = items;
    }
}
