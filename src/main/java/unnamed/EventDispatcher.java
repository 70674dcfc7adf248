/*
 * Registers event callbacks per event type, each paired with the executor given at construction;
 * subscribe updates the type map while holding the instance lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventDispatcher implements EventSubscriber, EventPublisher {

    /**
     * Maps an event class to a ConcurrentHashMap from callback to executor; as a plain HashMap it
     * is changed under the instance lock.
     */
    public final HashMap subscribersByType;

    public ArrayDeque pendingEvents;

    public final Executor executor;

    public EventDispatcher(Executor executor) {
        subscribersByType = new HashMap();
        pendingEvents = new ArrayDeque();

        this.executor = executor;
    }

    public final void subscribe(EventCallback subscriber) {
        Executor executor = this.executor;
        synchronized (this) {
            // Fails fast with NullPointerException if the dispatcher was built with a null
            // executor.
            executor.getClass();
            if (!subscribersByType.containsKey(SubscribedEvent.class)) {
                subscribersByType.put(SubscribedEvent.class, new ConcurrentHashMap());
            }

            ((ConcurrentHashMap) subscribersByType.get(SubscribedEvent.class)).put(subscriber, executor);
        }
    }

}
