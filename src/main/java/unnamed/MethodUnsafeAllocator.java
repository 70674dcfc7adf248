/*
 * Creates objects by calling a stored static factory method with the requested class and
 * Object.class, after rejecting types that checkInstantiable reports on.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodUnsafeAllocator extends UnsafeAllocator {
    public final Method factoryMethod;

    public MethodUnsafeAllocator(Method method) {
        this.factoryMethod = method;
    }

    @Override
    public final Object newInstance(Class realClass) throws IllegalAccessException, InvocationTargetException {
        // A non-null message explains why the class cannot be instantiated, and creation stops
        // with an AssertionError; null lets it proceed.
        String message = MenuPresenterHolder.checkInstantiable(realClass);
        if (message != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + message);
        }
        // The receiver is null, so the factory method must be static.
        return this.factoryMethod.invoke(null, new Object[]{realClass, Object.class});
    }
}
