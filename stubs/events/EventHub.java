// Stand-in for an event hub of the merged SDK code under the renamed name: its dispatcher hands
// each event to the registered listeners.
package events;

import java.util.ArrayList;
import java.util.List;

public final class EventHub {
    public static final EventHub instance = new EventHub();

    public final Dispatcher dispatcher = new Dispatcher();

    public static EventHub getInstance() {
        return instance;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public interface Listener {
        void onEvent(int eventType, int eventId, String eventName, boolean enabled);
    }

    public static final class Dispatcher {
        public final List<Listener> listeners = new ArrayList<>();

        public void dispatch(int eventType, int eventId, String eventName, boolean enabled) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onEvent(eventType, eventId, eventName, enabled);
            }
        }
    }
}
