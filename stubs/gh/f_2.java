// ObjectBox's Property under the obfuscated name the tree imports: a thin type over the served
// io.objectbox.Property with the two constructors that the properties classes call.
package gh;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class f_2<T> extends Property<T> {
    /** The entity's id property: the long field "id", property id 1. */
    public f_2(EntityInfo<T> entity, Class<?> type) {
        super(entity, 0, 1, type, "id", true, "id");
    }

    public f_2(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name) {
        super(entity, ordinal, id, type, name);
    }
}
