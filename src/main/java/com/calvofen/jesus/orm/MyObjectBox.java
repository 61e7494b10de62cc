package com.calvofen.jesus.orm;

import java.io.File;

import io.objectbox.BoxStore;

/**
 * Opens the app's store with its two entities.
 */
public final class MyObjectBox {
    private MyObjectBox() {
    }

    public static BoxStore build(File directory) {
        return new BoxStore(directory, MyArt_.__INSTANCE, UserProperty_.__INSTANCE);
    }
}
