// ObjectBox's EntityInfo under the obfuscated name the tree imports: a thin type over the served
// io.objectbox.EntityInfo, so that an entity's properties class (UserProperty_, MyArt_) is the
// real library's.
package gh;

import io.objectbox.EntityInfo;

public interface c_2<T> extends EntityInfo<T> {
}
