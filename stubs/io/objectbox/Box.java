// Stand-in for ObjectBox's Box (the real library's native part exists for x86_64 only): puts an
// entity through its generated cursor into the pure-Java BoxStore, and reads records back into
// entities, setting each field named by a property.
package io.objectbox;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gh.c_2;
import gh.f_2;

public class Box<T> {
    private final BoxStore store;
    private final c_2<T> info;

    Box(BoxStore store, c_2<T> info) {
        this.store = store;
        this.info = info;
    }

    public long put(T entity) {
        synchronized (store) {
            Cursor<T> cursor = store.cursor(info);
            long id = cursor.put(entity);
            cursor.tx.commit();
            return id;
        }
    }

    public T get(long id) {
        synchronized (store) {
            HashMap<Integer, Object> record = store.table(info.getEntityId()).get(id);
            return record == null ? null : read(id, record);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> all = new ArrayList<>();
            for (Map.Entry<Long, HashMap<Integer, Object>> entry : store.table(info.getEntityId()).entrySet()) {
                all.add(read(entry.getKey(), entry.getValue()));
            }
            return all;
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            boolean removed = store.table(info.getEntityId()).remove(id) != null;
            if (removed) {
                store.save();
            }
            return removed;
        }
    }

    public long count() {
        synchronized (store) {
            return store.table(info.getEntityId()).size();
        }
    }

    private T read(long id, HashMap<Integer, Object> record) {
        try {
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (f_2<T> property : info.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : record.get(property.id);
                if (value != null) {
                    Field field = info.getEntityClass().getDeclaredField(property.name);
                    field.setAccessible(true);
                    field.set(entity, convert(value, field.getType()));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + info.getEntityName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return number.longValue() != 0;
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        return value;
    }
}
