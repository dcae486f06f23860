package buffers;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for an event emitter library's buffer. current is the listening node, null while
 * nobody listens; items holds the events queued meanwhile, at most capacity of them (-1: no
 * limit); locked is true while an event is being delivered.
 */
public final class EventBuffer<T> {
    public final int capacity;
    public final List<T> items = new ArrayList<>();
    public Node<T> current;
    public boolean locked;

    public EventBuffer(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Hands the queued events to the listener, if one listens and no delivery is under way.
     */
    public void prepare() {
        while (current != null && !locked && !items.isEmpty()) {
            addTo(current, items.remove(0));
        }
    }

    public void addTo(Node<T> node, T event) {
        locked = true;
        try {
            node.listener.onEvent(event);
        } finally {
            locked = false;
        }
    }

    public interface Listener<T> {
        void onEvent(T event);
    }

    public static final class Node<T> {
        public final Listener<T> listener;

        public Node(Listener<T> listener) {
            this.listener = listener;
        }
    }
}
