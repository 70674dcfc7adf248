package unnamed;

public interface BeginGate {
    /**
     * Initializing this interface constant runs initialize(), which loads BeginToken.
     */
    boolean initialized = initialize();

    static boolean initialize() {
        // reading the token makes sure its class is initialized
        BeginToken token = BeginToken.INSTANCE;
        return true;
    }
}
