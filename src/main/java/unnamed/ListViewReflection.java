/*
 * Finds three non-public list-view methods by reflection once, when the class loads, and makes
 * them accessible in static fields for other code to invoke. reflectionAvailable becomes true only
 * after all three lookups succeed.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
    public static Method positionSelectorMethod;
    public static Method setSelectedPositionIntMethod;
    public static Method setNextSelectedPositionIntMethod;
    // Stays false when any of the hidden list methods cannot be found
    public static boolean reflectionAvailable;

    static {
        // The lookups run in order, and a missing method stops the rest, so later fields stay null
        // while earlier ones may already be set.
        try {
            Method declaredMethod = AbsListView.class.getDeclaredMethod("positionSelector", Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE);
            positionSelectorMethod = declaredMethod;
            declaredMethod.setAccessible(true);
            Method declaredMethod2 = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", Integer.TYPE);
            setSelectedPositionIntMethod = declaredMethod2;
            declaredMethod2.setAccessible(true);
            Method declaredMethod3 = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", Integer.TYPE);
            setNextSelectedPositionIntMethod = declaredMethod3;
            declaredMethod3.setAccessible(true);
            reflectionAvailable = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
