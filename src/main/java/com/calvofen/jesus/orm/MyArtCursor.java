package com.calvofen.jesus.orm;

import ih.a_2;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for entity "MyArt", in the style of UserPropertyCursor: two calls for the eight
 * strings, then one for the numbers that completes the record.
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
        collect400000(cursor, 0, PUT_FLAG_FIRST, MyArt_.itemId.id, entity.getItemId(), MyArt_.status.id, entity.getStatus(),
                MyArt_.filledIds.id, entity.getFilledIds(), MyArt_.pickColor.id, entity.getPickColor());
        collect400000(cursor, 0, 0, MyArt_.allSortColor.id, entity.getAllSortColor(), MyArt_.pic_version.id, entity.getPic_version(),
                MyArt_.flag.id, entity.getFlag(), MyArt_.xtag.id, entity.getXtag());
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, MyArt_.percent.id, entity.getPercent(), MyArt_.like.id, entity.isLike() ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements a_2<MyArt> {
        @Override
        public Cursor<MyArt> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MyArtCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
