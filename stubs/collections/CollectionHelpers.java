// Stand-in for Kotlin's CollectionsKt.firstOrNull under the renamed name.
package collections;

import java.util.List;

public final class CollectionHelpers {
    public static Object firstOf(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
