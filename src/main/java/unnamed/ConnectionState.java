/*
 * Defines eight shared named state constants in two groups by kind. ENABLED, DISABLED and
 * DESTROYED use kind 0, and the other five use kind 1. No equals is defined, so instances compare
 * by identity.
 */
package unnamed;

public final class ConnectionState {
    public static final ConnectionState ENABLED = new ConnectionState("ENABLED", 0);
    public static final ConnectionState DISABLED = new ConnectionState("DISABLED", 0);
    public static final ConnectionState DESTROYED = new ConnectionState("DESTROYED", 0);
    public static final ConnectionState UNKNOWN = new ConnectionState("UNKNOWN", 1);
    public static final ConnectionState UNSUPPORTED = new ConnectionState("UNSUPPORTED", 1);
    public static final ConnectionState UNAVAILABLE = new ConnectionState("UNAVAILABLE", 1);
    public static final ConnectionState AVAILABLE = new ConnectionState("AVAILABLE", 1);
    public static final ConnectionState ACTIVE = new ConnectionState("ACTIVE", 1);
    /**
     * Group tag, 0 or 1 for the constants.
     */
    public final int kind;
    public final String label;

    public ConnectionState(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final String toString() {
        // Both branches return the label, so kind never changes the printed text.
        switch (this.kind) {
            case 0:
                return this.label;
            default:
                return this.label;
        }
    }
}
