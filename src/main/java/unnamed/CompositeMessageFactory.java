/*
 * Combines several ComponentRegistry instances and answers each lookup from the first one, in
 * array order, that has the requested type. The factories array must be assigned before either
 * method is called.
 */
package unnamed;

/**
 * Delegates to the first of its factories that supports the requested message type.
 */
public final class CompositeMessageFactory implements ComponentRegistry {
    public ComponentRegistry[] factories;

    @Override
    public final Component getComponent(Class componentType) {
        // Order matters: when several registries support the same type, the earliest one in the
        // array wins.
        for (ComponentRegistry factory : factories) {
            if (factory.hasComponent(componentType)) {
                return factory.getComponent(componentType);
            }
        }
        // Reached when no registry supports the type, which includes an empty factories array.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(componentType.getName()));
    }

    @Override
    public final boolean hasComponent(Class componentType) {
        ComponentRegistry[] registries = this.factories;

        for (ComponentRegistry instance : registries) {
            if (instance.hasComponent(componentType)) {
                return true;
            }
        }

        return false;
    }
}
