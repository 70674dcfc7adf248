package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Allows getting access to a 'sun.misc.Unsafe' instance. */
public final class UnsafeAccess implements PrivilegedExceptionAction {

    /**
     * Returns the value of the first field of Unsafe, in declared order, that holds an Unsafe.
     * Throws NoSuchFieldError when no field does.
     */
    public static Unsafe getUnsafe() throws IllegalAccessException {
        // Looks for the static field that holds the singleton instance.
        Field[] fields = Unsafe.class.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            Object x = field.get(null);
            if (Unsafe.class.isInstance(x)) return Unsafe.class.cast(x);
        }
        throw new NoSuchFieldError("the Unsafe");
    }

    @Override
    public Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
