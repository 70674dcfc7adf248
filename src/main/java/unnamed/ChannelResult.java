/*
 * Wraps one raw channel result and offers static helpers that read such raw objects directly. A
 * th0 instance marks a failed result, an sh0 instance carries an optional cause in its field a,
 * and any other object, null included, counts as a successful value. equals, hashCode and toString
 * all go through the wrapped value.
 */
package unnamed;

public final class ChannelResult {
    public static final th0 closed = new th0();
    public final Object value;

    public ChannelResult(Object value) {
        this.value = value;
    }

    /**
     * Returns the cause of an sh0 marker; any other object, and an sh0 without a cause, gives
     * null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        sh0 closedResult = obj instanceof sh0 ? (sh0) obj : null;
        if (closedResult != null) {
            return closedResult.a;
        }
        return null;
    }

    /**
     * Every th0 marker gives null; any other object is returned unchanged as the value.
     */
    public static final Object getOrNull(Object obj) {
        if (obj instanceof th0) {
            return null;
        }
        return obj;
    }

    /**
     * Returns normally for a success value; a th0 marker throws its sh0 cause, or
     * IllegalStateException when it is not sh0 or has no cause.
     */
    public static final void getOrThrow(Object obj) {
        try {
            if (obj instanceof th0) {
                if (!(obj instanceof sh0)) {
                    throw new IllegalStateException("Trying to call 'getOrThrow' on a failed result of a non-closed channel");
                }
                Throwable cause = ((sh0) obj).a;
                if (cause != null) {
                    throw cause;
                }
                throw new IllegalStateException("Trying to call 'getOrThrow' on a channel closed without a cause");
            }
        } catch (Throwable thrown) {
            // The catch rethrows everything unchanged, the IllegalStateExceptions above included,
            // so a checked cause needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ChannelResult) && qe2.a(this.value, ((ChannelResult) obj).value);
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.value;
        // sh0 markers print through their own toString; every other value, failures included,
        // prints as Value(...).
        if (value instanceof sh0) {
            return value.toString();
        }
        StringBuilder sb = new StringBuilder("Value(");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
