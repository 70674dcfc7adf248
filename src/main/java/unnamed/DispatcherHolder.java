/*
 * Holds one shared KeyedFactory built from 15, 0 and SharedDefaults.DEFAULT.
 */
package unnamed;

public abstract class DispatcherHolder {

    public static final KeyedFactory DEFAULT = new KeyedFactory(15, 0, SharedDefaults.DEFAULT);
}
