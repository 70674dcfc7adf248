/*
 * Checks a list of components for conflicting providers and for dependency cycles. Each component
 * becomes one node, indexed under every type it provides and keyed with a flag that is false for
 * type-0 components and true otherwise. Each node is then linked both ways to the providers of its
 * injection-0 dependencies. Nodes with no remaining dependents are stripped repeatedly. If fewer
 * nodes are stripped than there are components, a DependencyCycleException lists the components
 * left holding both dependents and providers.
 */
package unnamed;

import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class ComponentGraphValidator {
    public static void validate(final ArrayList list) {
        // Maps each DependencyKey to the set of nodes that provide it.
        final HashMap hashMap = new HashMap(list.size());
        for (final Object item : list) {
            final OwnerScope ownerScope = (OwnerScope) item;
            // One node per component, even when it provides several types, so the count compared
            // later is per component.
            final ListenerRegistry3 node = new ListenerRegistry3(ownerScope);
            for (final TypeKey k : (Set<TypeKey>) ownerScope.providedTypes) {
                final boolean b = ownerScope.type == 0;
                final DependencyKey value = new DependencyKey(k, !b);
                if (!hashMap.containsKey(value)) {
                    hashMap.put(value, new HashSet());
                }
                final Set set = (Set) hashMap.get(value);
                // Type-0 components alone use false-flagged keys, so any second type-0 provider of
                // the same type fails here.
                if (!set.isEmpty() && b) {
                    throw new IllegalArgumentException("Multiple components provide " + k + ".");
                }
                set.add(node);
            }
        }
        for (final Object obj : hashMap.values()) {
            for (final ListenerRegistry3 node : (Set<ListenerRegistry3>) obj) {
                for (final Dependency dependency : (Set<Dependency>) node.owner.dependencies) {
                    // Only dependencies whose injection field is 0 create edges; the cycle check
                    // ignores all other dependencies.
                    if (dependency.injection == 0) {
                        // Type-2 dependencies look up the true-flagged providers and all other
                        // dependencies look up the false-flagged ones; a type nobody provides adds
                        // no edge and is not reported.
                        final Set g = (Set) hashMap.get(new DependencyKey(dependency.key, dependency.type == 2));
                        if (g == null) {
                            continue;
                        }
                        for (final ListenerRegistry3 provider : (Set<ListenerRegistry3>) g) {
                            // registered holds the providers this node needs, and removed holds
                            // the nodes that need this one.
                            node.registered.add(provider);
                            provider.removed.add(node);
                        }
                    }
                }
            }
        }
        // Gathers the distinct nodes, since one node can sit in several provider sets.
        final HashSet hashSet = new HashSet();
        final Iterator iterator4 = hashMap.values().iterator();
        while (iterator4.hasNext()) {
            hashSet.addAll((Set)iterator4.next());
        }
        final HashSet hashSet2 = new HashSet();
        final Iterator iterator6 = hashSet.iterator();
        while (iterator6.hasNext()) {
            final ListenerRegistry3 e = (ListenerRegistry3) iterator6.next();
            // Stripping starts from nodes that nothing depends on.
            if (e.removed.isEmpty()) {
                hashSet2.add(e);
            }
        }
        // nodes without dependents are removed one by one; leftovers form a cycle
        int n = 0;
        while (!hashSet2.isEmpty()) {
            final ListenerRegistry3 listenerRegistry3 = (ListenerRegistry3) hashSet2.iterator().next();
            hashSet2.remove(listenerRegistry3);
            ++n;
            final Iterator iterator7 = listenerRegistry3.registered.iterator();
            while (iterator7.hasNext()) {
                final ListenerRegistry3 e2 = (ListenerRegistry3) iterator7.next();
                // For example, if A depends on B, A is taken first. Dropping A from B's dependents
                // empties them, so B is taken next and n reaches 2.
                e2.removed.remove(listenerRegistry3);
                if (e2.removed.isEmpty()) {
                    hashSet2.add(e2);
                }
            }
        }
        // Every node was stripped, so no cycle exists.
        if (n == list.size()) {
            return;
        }
        final ArrayList list2 = new ArrayList();
        final Iterator iterator8 = hashSet.iterator();
        while (iterator8.hasNext()) {
            final ListenerRegistry3 e3 = (ListenerRegistry3) iterator8.next();
            // Only nodes that still have both dependents and providers are reported; leftover
            // nodes with no providers are left out.
            if (!e3.removed.isEmpty() && !e3.registered.isEmpty()) {
                list2.add(e3.owner);
            }
        }
        throw new DependencyCycleException(list2);
    }
}
