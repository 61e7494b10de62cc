// Stand-in for ObjectBox's IdGetter, under the obfuscated name the tree imports.
package ih;

public interface b_2<T> {
    long getId(T object);
}
