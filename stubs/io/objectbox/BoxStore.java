// Stand-in for ObjectBox's BoxStore (the real library's native part exists for x86_64 only): a
// small pure-Java store of entity records, each a map from property id to value, kept in memory
// and saved to one file in its directory after every write, so data survives an app restart.
package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.TreeMap;

import gh.c_2;

public class BoxStore {
    public final File directory;
    private final File file;
    private final HashMap<Class<?>, c_2<?>> entities = new HashMap<>();
    /** entity id -> (object id -> (property id -> value)) */
    private HashMap<Integer, TreeMap<Long, HashMap<Integer, Object>>> tables = new HashMap<>();
    private long nextHandle = 1;

    @SuppressWarnings("unchecked")
    public BoxStore(File directory, c_2<?>... entityInfos) {
        this.directory = directory;
        this.file = new File(directory, "data.bin");
        for (c_2<?> info : entityInfos) {
            entities.put(info.getEntityClass(), info);
        }
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                tables = (HashMap<Integer, TreeMap<Long, HashMap<Integer, Object>>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        c_2<T> info = (c_2<T>) entities.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        }
        return new Box<>(this, info);
    }

    synchronized <T> Cursor<T> cursor(c_2<T> info) {
        return info.getCursorFactory().createCursor(new Transaction(this), nextHandle++, this);
    }

    synchronized TreeMap<Long, HashMap<Integer, Object>> table(int entityId) {
        TreeMap<Long, HashMap<Integer, Object>> table = tables.get(entityId);
        if (table == null) {
            tables.put(entityId, table = new TreeMap<>());
        }
        return table;
    }

    /** Stores a record under key, or under a new id when key is 0; returns the id. */
    synchronized long write(int entityId, long key, HashMap<Integer, Object> record) {
        TreeMap<Long, HashMap<Integer, Object>> table = table(entityId);
        long id = key != 0 ? key : (table.isEmpty() ? 1 : table.lastKey() + 1);
        table.put(id, record);
        return id;
    }

    synchronized void save() {
        directory.mkdirs();
        File temp = new File(directory, "data.bin.tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
            out.writeObject(tables);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (!temp.renameTo(file)) {
            file.delete();
            temp.renameTo(file);
        }
    }

    public void close() {
    }
}
