/*
 * Declares reflective lookups for a class's constructor, record status, field names and a field's
 * setter. It also offers two static factories that build a Marker and a KeyedFactory from
 * parameters, each using a bit mask to fall back to fixed defaults.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectionAccessor {
    public abstract Constructor findConstructor(Class clazz);

    public abstract boolean isRecordClass(Class clazz);

    public abstract String[] getFieldNames(Class clazz);

    public abstract Method findSetter(Class clazz, Field field);

    /**
     * Bits 1, 2 and 4 of defaultMask replace damping, stiffness and visibilityThreshold with their defaults.
     */
    public static Marker createSpring(float damping, float stiffness, Object visibilityThreshold, int defaultMask) {
        float dampingValue;
        if ((defaultMask & 1) != 0) {
            dampingValue = 1.0f;
        } else {
            dampingValue = damping;
        }
        // With mask 3, the result always uses damping 1.0 and stiffness 1500, whatever values are
        // passed.
        float stiffnessValue = (defaultMask & 2) != 0 ? 1500f : stiffness;
        if ((defaultMask & 4) != 0) {
            visibilityThreshold = null;
        }
        return new Marker(dampingValue, stiffnessValue, visibilityThreshold);
    }

    public static KeyedFactory createTween(int durationMillis, int defaultMask, ConfigOptions easing) {
        int duration = ((defaultMask & 1) != 0 ? 300 : durationMillis);
        // The delay is 90 unless bit 2 is set, in which case it is 0; callers cannot pass their
        // own delay. For example, mask 1 with 500 gives duration 300 and delay 90.
        int delay = ((defaultMask & 2) != 0 ? 0 : 90);
        // Bit 4 replaces the given easing with MotionEasing.STANDARD_EASING.
        ConfigOptions easingValue = (defaultMask & 4) != 0 ? MotionEasing.STANDARD_EASING : easing;

        return new KeyedFactory(duration, delay, easingValue);
    }
}
