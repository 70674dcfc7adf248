/*
 * Chooses, once when the class loads, a way to create objects without running their constructors.
 * It tries three reflective routes in order and keeps the first whose lookups succeed:
 * sun.misc.Unsafe.allocateInstance, then ObjectStreamClass.newInstance with a constructor id
 * computed for Object, then ObjectInputStream.newInstance. If all three throw, a FallbackAllocator
 * is used. The result is published once through INSTANCE.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates new instances of classes without calling their constructors.
 */
public abstract class UnsafeAllocator {
    public abstract Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException;

    public static final UnsafeAllocator INSTANCE;

    static {
        UnsafeAllocator allocator;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            // theUnsafe is a private static field, so it is made accessible and then read with a
            // null receiver.
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new MethodBasedAllocator(allocateInstance, unsafe);
        } catch (Exception firstFailed) {
            // Any exception in the first route, such as a missing class or denied access, moves on
            // to this second route.
            try {
                Class[] getConstructorIdArgs = new Class[1];
                getConstructorIdArgs[0] = Class.class;
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", getConstructorIdArgs);
                getConstructorId.setAccessible(true);
                // The constructor id is computed once for Object and stored in the allocator for
                // every later type.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Class[] newInstanceArgs = new Class[2];
                newInstanceArgs[0] = Class.class;
                newInstanceArgs[1] = int.class;
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", newInstanceArgs);
                newInstance.setAccessible(true);
                allocator = new ConstructorIdAllocator(newInstance, constructorId);
            } catch (Exception secondFailed) {
                try {
                    Class[] newInstanceArgs = new Class[2];
                    newInstanceArgs[0] = Class.class;
                    newInstanceArgs[1] = Class.class;
                    // The third route looks up ObjectInputStream.newInstance, which takes two
                    // Class arguments.
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", newInstanceArgs);
                    newInstance.setAccessible(true);
                    allocator = new MethodUnsafeAllocator(newInstance);
                } catch (Exception thirdFailed) {
                    // Reached only when every reflective lookup above has thrown.
                    allocator = new FallbackAllocator();
                }
            }
        }
        INSTANCE = allocator;
    }
}
