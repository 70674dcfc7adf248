/*
 * Supplies a TransitionHandler through its single getter, getConfig2.
 */
package unnamed;

public interface ConfigSource {
    TransitionHandler getConfig2();
}
