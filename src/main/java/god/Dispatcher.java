/*
 * Static event bus: post calls onEvent on each registered listener, in registration order, on the
 * posting thread.
 */
package god;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each posted event to every registered listener. */
public final class Dispatcher {
    public interface Listener {
        void onEvent(Event event);
    }

    /**
     * Copy-on-write, so listeners may register or unregister during post; the pass already running
     * keeps its snapshot.
     */
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private Dispatcher() {
    }

    public static void register(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void unregister(Listener listener) {
        LISTENERS.remove(listener);
    }

    public static void post(Event event) {
        for (Listener listener : LISTENERS) {
            listener.onEvent(event);
        }
    }
}
