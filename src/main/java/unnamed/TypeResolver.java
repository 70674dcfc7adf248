/*
 * Finds a value for a type from a service: a ResultProvider answers directly, a TaskQueue wrapping
 * a different implementation is unwrapped recursively, and anything else gives null.
 */
package unnamed;

public abstract class TypeResolver {

    public static Object resolve(TaskHandle service, KClassRef type) {
        if (service instanceof ResultProvider) {
            return ((ResultProvider) service).provide(type);
        } else {
            if (service instanceof TaskQueue) {
                TaskQueue queue = (TaskQueue) service;
                // A queue that is its own implementation stops the recursion and gives null.
                if (queue.getImplementation() != service) {
                    TaskQueue implementation = queue.getImplementation();
                    Intrinsics.checkNotNullExpressionValue(implementation, "getImplementation(...)");
                    return resolve(implementation, type);
                }
            }

            return null;
        }
    }

    public abstract void invalidate();
}
