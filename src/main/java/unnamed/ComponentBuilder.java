/*
 * Collects what a component provides and needs, then build() turns it into an OwnerScope. Both
 * constructors start the provided-interface set with a primary key plus any extra keys and reject
 * null extras. The other settings are plain public fields: name, componentType, componentFlags,
 * factory and registrars. addDependency checks against the provided set, so it should run after
 * the provided keys are final. build() requires factory to be set first.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;

public final class ComponentBuilder {
    public Matcher2 factory;
    public final HashSet dependencies;
    public String name = null;
    public final HashSet providedInterfaces = new HashSet();
    public int componentType = 0;
    public int componentFlags = 0;
    public final HashSet registrars = new HashSet();

    public ComponentBuilder(Class type, Class[] additionalTypes) {
        this.dependencies = new HashSet();
        this.providedInterfaces.add(TypeKey.of(type));
        for (Class additionalType : additionalTypes) {
            MediaUtils.checkParameterNotNull(additionalType, "Null interface");
            this.providedInterfaces.add(TypeKey.of(additionalType));
        }
    }

    public ComponentBuilder(TypeKey typeKey, TypeKey[] additionalKeys) {
        this.dependencies = new HashSet();
        this.providedInterfaces.add(typeKey);
        for (TypeKey additionalKey : additionalKeys) {
            MediaUtils.checkParameterNotNull(additionalKey, "Null interface");
        }
        Collections.addAll(this.providedInterfaces, additionalKeys);
    }

    public final void addDependency(Dependency dependency) {
        TypeKey typeKey = dependency.key;
        // A dependency on any key this component provides is rejected; adding the same dependency
        // twice is absorbed by the set.
        if (!this.providedInterfaces.contains(typeKey)) {
            this.dependencies.add(dependency);
            return;
        }
        throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
    }

    public final OwnerScope build() {
        // factory is the only required property: name may stay null, and the two ints may stay 0.
        if (this.factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        // The provided-interface and dependency sets are copied, so later changes to the builder
        // don't reach the built scope; registrars is passed as the same set.
        return new OwnerScope(this.name, new HashSet(this.providedInterfaces), new HashSet(this.dependencies), this.componentType, this.componentFlags, this.factory, this.registrars);
    }
}
