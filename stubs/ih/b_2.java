// ObjectBox's IdGetter under the obfuscated name the tree imports: a thin type over the served
// io.objectbox.internal.IdGetter.
package ih;

import io.objectbox.internal.IdGetter;

public interface b_2<T> extends IdGetter<T> {
}
