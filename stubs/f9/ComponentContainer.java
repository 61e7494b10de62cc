// Stand-in for Firebase's com.google.firebase.components.ComponentContainer (renamed f9): what a
// component factory reads its dependencies from.
package f9;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}
