// ObjectBox's CursorFactory under the obfuscated name the tree imports: a thin type over the
// served io.objectbox.internal.CursorFactory.
package ih;

import io.objectbox.internal.CursorFactory;

public interface a_2<T> extends CursorFactory<T> {
}
