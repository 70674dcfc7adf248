/*
 * Provides one shared StateBase instance in INSTANCE and adds no state or behaviour.
 */
package unnamed;

public final class DefaultInstance2 extends StateBase {
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
