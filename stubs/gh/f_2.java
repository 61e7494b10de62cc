// Stand-in for ObjectBox's Property, under the obfuscated name the tree imports: one persisted
// field of an entity, known to the store by its id and to the entity class by its name.
package gh;

public final class f_2<T> {
    public final c_2<T> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;

    /** The entity's id property, the long field "id". */
    public f_2(c_2<T> entity, Class<?> type) {
        this(entity, 0, 0, type, "id", true);
    }

    public f_2(c_2<T> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false);
    }

    private f_2(c_2<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
    }
}
