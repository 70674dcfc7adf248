/*
 * Declares lookup of a registered component by class, and a presence check.
 */
package unnamed;

public interface ComponentRegistry {
    RegisteredComponent getComponent(Class<?> clazz);
    boolean hasComponent(Class<?> clazz);
}
