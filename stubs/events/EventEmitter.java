package events;

import buffers.EventBuffer;

/**
 * Replacement for an event emitter library that no registry serves. Events are emitted on the
 * creating thread; while nobody listens they wait in the buffer, and a new listener gets them
 * first.
 */
public final class EventEmitter<T> {
    public final long threadId = Thread.currentThread().getId();
    public final EventBuffer<T> buffer = new EventBuffer<>(-1);

    public void listen(EventBuffer.Listener<T> listener) {
        buffer.current = new EventBuffer.Node<>(listener);
        buffer.prepare();
    }

    public void stopListening() {
        buffer.current = null;
    }
}
