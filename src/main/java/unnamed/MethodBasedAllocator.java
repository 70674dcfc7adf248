/*
 * UnsafeAllocator that creates instances by calling a stored reflective Method on a stored target,
 * after rejecting types that MenuPresenterHolder reports as non-instantiable.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodBasedAllocator extends UnsafeAllocator {
    public final Method method;
    public final Object target;

    public MethodBasedAllocator(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public final Object newInstance(Class c) throws IllegalAccessException, InvocationTargetException {
        // A non-null description means the type cannot be instantiated; that text becomes part of
        // the AssertionError message.
        String detectedProblem = MenuPresenterHolder.describeNonInstantiable(c);
        if (detectedProblem != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + detectedProblem);
        }
        // The class is the only argument. Anything the method throws comes back wrapped in
        // InvocationTargetException.
        return this.method.invoke(this.target, c);
    }
}
