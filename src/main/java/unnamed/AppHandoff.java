package unnamed;

/**
 * The app handed from an app list to the App Central screen it opens (detail, install
 * information). The list sets payload before starting the screen; the screen reads it.
 * Stands where the lists used ValueHolder4.getInstance().payload (a dispatcher hub that
 * does not compile whole).
 */
public final class AppHandoff {
    public static volatile Object payload;

    private AppHandoff() {
    }
}
