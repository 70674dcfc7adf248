/*
 * Singleton holder whose default value is the shared PersistentMap.EMPTY2 constant.
 */
package unnamed;

public final class DefaultSettings {

    public static final DefaultSettings INSTANCE = new DefaultSettings();
    public static final PersistentMap defaultValue = PersistentMap.EMPTY2;
}
