// Stand-in for a state watcher of the merged SDK code under the renamed name: dispatching hands
// the current state to each observer.
package state;

import java.util.ArrayList;
import java.util.List;

public final class Watcher {
    public Object state;
    public final List<Observer> observers = new ArrayList<>();

    public interface Observer {
        void onChanged(Object state);
    }

    public static final class Dispatcher {
        public static void dispatch(Watcher watcher) {
            for (Observer observer : new ArrayList<>(watcher.observers)) {
                observer.onChanged(watcher.state);
            }
        }
    }
}
