/*
 * Invocation handler for a dynamic proxy that forwards each call to a SizedCache delegate,
 * matching by method name alone. The static initializer runs once per class load and collects the
 * public methods that SizedCache declares itself. It makes them accessible where the security
 * manager allows. invoke looks a name up in that table and calls the method reflectively on the
 * delegate.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;

public final class MethodDispatchHandler implements InvocationHandler {
    public static final ImmutableMap METHODS_BY_NAME;
    public final SizedCache delegate;

    static {
        com.google.common.collect.i0 builder = new com.google.common.collect.i0(4);
        // getMethods includes inherited public methods, and the declaring-class check keeps only
        // SizedCache's own, so Object's methods are not mapped unless SizedCache declares them.
        for (Method method : SizedCache.class.getMethods()) {
            Class<?> declaringClass = method.getDeclaringClass();
            Class<SizedCache> cls = SizedCache.class;
            if (declaringClass.equals(cls)) {
                try {
                    method.setAccessible(true);
                } catch (AccessControlException e) {
                }
                builder.c(method.getName(), method);
            }
        }
        METHODS_BY_NAME = builder.a(false);
    }

    public MethodDispatchHandler(SizedCache sizedCache) {
        this.delegate = sizedCache;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        Method method2 = (Method) METHODS_BY_NAME.get(name);
        if (method2 != null) {
            try {
                return method2.invoke(this.delegate, args);
            } catch (InvocationTargetException e) {
                // Rethrows the delegate's own exception instead of the reflective wrapper.
                throw e.getCause();
            }
        } else {
            // A name missing from the table fails with the method name as the message.
            throw new UnsupportedOperationException(name);
        }
    }
}
