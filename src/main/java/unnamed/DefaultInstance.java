/*
 * Stateless Marker implementation exposed through one shared INSTANCE.
 */
package unnamed;

public final class DefaultInstance implements Marker {

    public static final DefaultInstance INSTANCE = new DefaultInstance();

}
