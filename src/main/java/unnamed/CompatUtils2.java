/*
 * Holds two unrelated helpers. One calls an interface default method on an object through a
 * MethodHandles.Lookup made with the private (Class, int) constructor. The other applies the
 * system font weight adjustment to a typeface.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class CompatUtils2 {
    public static Constructor lookupConstructor;

    public static Object invokeDefaultMethod(Method method, Class<?> cls, Object obj, Object[] objArr) throws Throwable {
        // The private Lookup constructor is found by reflection on the first call and cached in
        // the static field for later calls.
        Constructor constructor = lookupConstructor;
        if (constructor == null) {
            Constructor declaredConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, Integer.TYPE);
            declaredConstructor.setAccessible(true);
            lookupConstructor = declaredConstructor;
            constructor = declaredConstructor;
        }
        // Passing -1 as the access modes sets every mode bit, which lets unreflectSpecial bind the
        // default method of cls to obj.
        return ((MethodHandles.Lookup) constructor.newInstance(cls, -1)).unreflectSpecial(method, cls).bindTo(obj).invokeWithArguments(objArr);
    }

    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        // Returns null rather than the input when the API level is below 31, when the adjustment
        // is undefined (Integer.MAX_VALUE) or zero, or when typeface is null.
        if (Build.VERSION.SDK_INT < 31 || configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0 || typeface == null) {
            return null;
        }
        // The result is clamped to 1..1000. Weight 400 with adjustment 300 gives 700, and weight
        // 900 with adjustment 300 is capped at 1000.
        int min = Math.min(1000, Math.max(1, configuration.fontWeightAdjustment + typeface.getWeight()));
        return Typeface.create(typeface, min, typeface.isItalic());
    }
}
