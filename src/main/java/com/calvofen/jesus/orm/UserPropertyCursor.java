/*
 * Writes UserProperty entities through an ObjectBox native cursor. put sends the id and the six
 * int fields to the store in a single collect call, naming each field by the property id that
 * UserProperty_ declares, and then stores the id that call returns back on the entity. The nested
 * Factory is what UserProperty_ hands to ObjectBox so it can build such a cursor from a
 * transaction and a native cursor handle.
 */
package com.calvofen.jesus.orm;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor class for entity "UserProperty". Do not touch.
 */
public final class UserPropertyCursor extends Cursor<UserProperty> {
    private final static UserProperty_.UserPropertyIdGetter ID_GETTER = UserProperty_.__ID_GETTER;


    /**
     * Property ids, not positions: these come from the id argument of each Property in
     * UserProperty_, which for videoToken differs from its position.
     */
    private final static int __ID_videoToken = UserProperty_.videoToken.id;

    private final static int __ID_hint = UserProperty_.hint.id;

    private final static int __ID_bucket = UserProperty_.bucket.id;

    private final static int __ID_diamond = UserProperty_.diamond.id;

    private final static int __ID_gold = UserProperty_.gold.id;

    private final static int __ID_vip = UserProperty_.vip.id;

    public UserPropertyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserProperty_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserProperty entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserProperty entity) {
        // The six int fields fill the six id/value pairs that carry numbers; every pair with id 0
        // and a null or zero value is a slot with no property behind it.
        long __assignedId = collect313311(cursor,entity.getId(),3,0,null,0,null,0,null,0,null,__ID_videoToken,entity.getVideoToken(),__ID_hint,entity.getHint(),__ID_bucket,entity.getBucket(),__ID_diamond,entity.getDiamond(),__ID_gold,entity.getGold(),__ID_vip,entity.getVip(),0,0.0F,0,0.0);

        // The returned id is written back so the entity carries the id the store assigned, which
        // getId then reports for later puts.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<UserProperty> {
        @Override
        public Cursor<UserProperty> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserPropertyCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
