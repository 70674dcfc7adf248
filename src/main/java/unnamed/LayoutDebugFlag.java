/*
 * Reads the system property debug.layout by reflection on android.os.SystemProperties.getBoolean.
 * The class and method are cached in static fields of AndroidComposeView, so the lookups happen
 * only once. Any exception during reflection makes the method return false.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.reflect.Method;

public abstract class LayoutDebugFlag {
    public static String value;

    public static boolean isLayoutDebugEnabled() {
        Boolean isEnabled;

        try {
            Class SystemProperties_Class = AndroidComposeView.G1;

            // The class is cached after the first Class.forName, so later calls skip the lookup.
            if (SystemProperties_Class == null) {
                SystemProperties_Class = Class.forName("android.os.SystemProperties");
                AndroidComposeView.G1 = SystemProperties_Class;
            }

            Method H1 = AndroidComposeView.H1;
            if(H1 == null) {
                Class systemClass = AndroidComposeView.G1;
                if(systemClass != null) {
                    H1 = systemClass.getDeclaredMethod("getBoolean", String.class, boolean.class);
                } else {
                    H1 = null;
                }
                AndroidComposeView.H1 = H1;
            }

            Object result;

            if(H1 != null) {
                result = H1.invoke(null, "debug.layout", false);
            } else {
                result = null;
            }

            // A null or non-Boolean result becomes null, and the final comparison with true treats
            // that as false.
            isEnabled = result instanceof Boolean ? (Boolean) result : null;
        } catch(Exception e) {
            return false;
        }

        return Intrinsics.a(isEnabled, true);
    }
}
