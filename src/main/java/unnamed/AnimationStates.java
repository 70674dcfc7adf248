/*
 * Builds and copies AnimationRunState values for float springs, and runs reflection checks that
 * log their failures. createSpring and copySpring use bit flags in mask to choose between a passed
 * value and a zero or existing one, while createAnimation turns the target into a vector through
 * the converter's vector converter. checkMethodsValid walks every public method of target and
 * feeds each one, wrapped with source, to runReflectionCheck, which logs the message under the
 * ReflectionGuard tag whenever a check fails.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Method;

public abstract class AnimationStates {

    /**
     * Bit 2 of mask forces a zero velocity, so createSpring(5f, 3f, 2) starts at 5 with velocity
     * 0; frame and finish times both start at Long.MIN_VALUE and the state is not finished.
     */
    public static AnimationRunState createSpring(float value, float velocityVector, int mask) {
        float velocityVector2;
        if ((mask & 2) != 0) {
            velocityVector2 = 0.0f;
        } else {
            velocityVector2 = velocityVector;
        }
        return new AnimationRunState(VectorConverters.FLOAT_CONVERTER, Float.valueOf(value), new FloatVector(velocityVector2), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public static AnimationRunState createAnimation(FactoryContext converter, Object initialValue, Object targetValue) {
        return new AnimationRunState(converter, initialValue, (AnimVector) converter.getConverters().convert(targetValue), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Bit 1 of mask keeps the state's current value and bit 2 keeps its current velocity, so mask
     * 3 copies both and mask 0 takes both arguments; timing and the finished flag always come from
     * state.
     */
    public static AnimationRunState copySpring(AnimationRunState state, float value, float velocityVector, int mask) {
        float visibilityThreshold;
        if ((mask & 1) != 0) {
            visibilityThreshold = ((Number) ((ValueHolder)state.valueHolder).getValue()).floatValue();
        } else {
            visibilityThreshold = value;
        }
        if ((mask & 2) != 0) {
            velocityVector = ((FloatVector)state.spec).value;
        }
        return new AnimationRunState(state.converter, Float.valueOf(visibilityThreshold), new FloatVector(velocityVector), state.lastFrameTimeNanos, state.finishedTimeNanos, state.isFinished);
    }

    public static boolean checkMethodsValid(Class source, Class target) {
        final Method[] methods = target.getMethods();
        IntrinsicsJvm.requireValue(methods, "getMethods(...)");
        for (final Method method : methods) {
            final ItemSelection itemSelection = new ItemSelection(28, (Object)source, (Object)method);
            final StringBuilder sb = new StringBuilder();
            sb.append(((Class)source).getName());
            sb.append("#");
            sb.append(method.getName());
            sb.append(" is not valid");
            // Stops at the first failing method, so later methods are neither checked nor logged.
            if (!runReflectionCheck(sb.toString(), (ValueProvider)itemSelection)) {
                return false;
            }
        }
        return true;
    }
    
    public static final boolean runReflectionCheck(final String s, final ValueProvider supplier) {
        IntrinsicsJvm.requireParameter((Object)s, "errorMessage");
        try {
            // These branches never run; they let Java accept the catch clauses below for these
            // checked exceptions.
            if (false) {
                throw new ClassNotFoundException();
            }
            if (false) {
                throw new NoSuchMethodException();
            }
            if (false) {
                throw new NoSuchFieldException();
            }
            final boolean b = (Boolean)supplier.get();
            if (!b) {
                Log.e("ReflectionGuard", s);
            }
            return b;
        }
        catch (ClassNotFoundException ex) {
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(s));
        }
        catch (NoSuchMethodException ex2) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(s));
        }
        catch (NoSuchFieldException ex3) {
            Log.e("ReflectionGuard", "NoSuchField: ".concat(s));
        }
        return false;
    }
}
