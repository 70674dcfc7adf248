/*
 * Holds one shared DefaultsConfig, built once at class initialization from a new ElementBuilder.
 */
package unnamed;

public abstract class DefaultsHolder {

    public static final DefaultsConfig defaults;

    static {
        ElementBuilder builder = new ElementBuilder(17);
        defaults = new DefaultsConfig(builder);
    }
}
