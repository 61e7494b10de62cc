// Stand-in for ObjectBox's EntityInfo, under the obfuscated name the tree imports: what an
// entity's generated properties class (UserProperty_, MyArt_) tells the pure-Java store in
// io.objectbox about its entity.
package gh;

import ih.a_2;
import ih.b_2;

public interface c_2<T> {
    f_2<T>[] getAllProperties();

    f_2<T> getIdProperty();

    a_2<T> getCursorFactory();

    b_2<T> getIdGetter();

    String getDbName();

    int getEntityId();

    String getEntityName();

    Class<T> getEntityClass();
}
