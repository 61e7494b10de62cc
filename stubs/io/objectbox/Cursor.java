// Stand-in for ObjectBox's Cursor (the real library's native part exists for x86_64 only): the
// generated cursors (UserPropertyCursor, MyArtCursor) hand an entity's values, each with its
// property id, to the collect calls, which write one record of the pure-Java BoxStore.
package io.objectbox;

import java.util.HashMap;

import gh.c_2;

public abstract class Cursor<T> {
    /** Put flags: the first and the last collect call of one entity (3 when it is one call). */
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final Transaction tx;
    protected final long cursor;
    protected final c_2<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private HashMap<Integer, Object> record;

    protected Cursor(Transaction tx, long cursor, c_2<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    protected long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                 int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        begin(flags);
        value(idStr1, valueStr1);
        value(idStr2, valueStr2);
        value(idStr3, valueStr3);
        value(idStr4, valueStr4);
        return end(flags, keyIfComplete);
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                 int idStr2, String valueStr2, int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        begin(flags);
        value(idStr1, valueStr1);
        value(idStr2, valueStr2);
        value(idStr3, valueStr3);
        value(idBA1, valueBA1);
        value(idLong1, valueLong1);
        value(idLong2, valueLong2);
        value(idLong3, valueLong3);
        value(idInt1, valueInt1);
        value(idInt2, valueInt2);
        value(idInt3, valueInt3);
        value(idFloat1, valueFloat1);
        value(idDouble1, valueDouble1);
        return end(flags, keyIfComplete);
    }

    private void begin(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0 || record == null) {
            record = new HashMap<>();
        }
    }

    /** Property id 0 marks an unused slot; a null value is not stored. */
    private void value(int propertyId, Object value) {
        if (propertyId != 0 && value != null) {
            record.put(propertyId, value);
        }
    }

    private long end(int flags, long key) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        long id = boxStoreForEntities.write(entityInfo.getEntityId(), key, record);
        record = null;
        return id;
    }
}
