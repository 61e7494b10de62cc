/*
 * Writes one MyArt into ObjectBox's native store by splitting the record over three collect calls.
 * The first is flagged PUT_FLAG_FIRST and the middle one has no flag. The last is flagged
 * PUT_FLAG_COMPLETE, which finishes the record and returns its id. Each property id passed comes
 * from MyArt_, whose ids match the model declared in MyObjectBox.
 */
package com.calvofen.jesus.orm;

import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for entity "MyArt", in the style of UserPropertyCursor: two calls for the eight
 * strings, then one for the numbers that completes the record (ObjectBox's native collect calls).
 */
public final class MyArtCursor extends Cursor<MyArt> {
    private final static MyArt_.MyArtIdGetter ID_GETTER = MyArt_.__ID_GETTER;

    public MyArtCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MyArt_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MyArt entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MyArt entity) {
        String itemId = entity.getItemId();
        String status = entity.getStatus();
        String filledIds = entity.getFilledIds();
        String pickColor = entity.getPickColor();
        collect400000(cursor, 0, PUT_FLAG_FIRST, idOf(MyArt_.itemId, itemId), itemId, idOf(MyArt_.status, status), status,
                idOf(MyArt_.filledIds, filledIds), filledIds, idOf(MyArt_.pickColor, pickColor), pickColor);
        String allSortColor = entity.getAllSortColor();
        String picVersion = entity.getPic_version();
        String flag = entity.getFlag();
        String xtag = entity.getXtag();
        collect400000(cursor, 0, 0, idOf(MyArt_.allSortColor, allSortColor), allSortColor, idOf(MyArt_.pic_version, picVersion), picVersion,
                idOf(MyArt_.flag, flag), flag, idOf(MyArt_.xtag, xtag), xtag);
        // Every string and byte-array slot here has id 0 and so is unused. percent fills the first
        // int slot, and like fills the second as 1 or 0. An entity id of 0 asks for a new id, so a
        // fresh MyArt gets one, while a row already holding id 5 is overwritten and 5 comes back.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, MyArt_.percent.id, entity.getPercent(), MyArt_.like.id, entity.isLike() ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    /** A null string goes with property id 0, so that it is stored as null. */
    private static int idOf(Property<MyArt> property, String value) {
        return value != null ? property.id : 0;
    }

    public static final class Factory implements CursorFactory<MyArt> {
        @Override
        public Cursor<MyArt> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MyArtCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
