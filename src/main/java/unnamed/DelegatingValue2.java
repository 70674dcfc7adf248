/*
 * Wraps one DataEvent. Equality and hashing depend only on that event, so two wrappers with equal
 * events are interchangeable as keys.
 */
package unnamed;

public final class DelegatingValue2 implements ValueProvider {

    public final DataEvent event;

    public DelegatingValue2(DataEvent dataEvent) {
        this.event = dataEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DelegatingValue2) {
            return Intrinsics.areEqual(this.event, ((DelegatingValue2) obj).event);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws if the event is null, whereas equals tolerates null through Intrinsics.areEqual.
        return this.event.hashCode() * 31;
    }
}
