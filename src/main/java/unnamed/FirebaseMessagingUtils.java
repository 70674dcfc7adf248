/*
 * Two static helpers: one builds a DisplayScale from the context's display density and font scale,
 * the other opens the Firebase Messaging shared-preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public abstract class FirebaseMessagingUtils {
    public static final DisplayScale createMetrics2(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // When FontScaleTransformFactory.create gives null, an es2 built from the same font scale
        // is used instead, so DisplayScale always receives a factory.
        uq1 factory = FontScaleTransformFactory.create(fontScale);
        if (factory == null) {
            factory = new es2(fontScale);
        }
        return new DisplayScale(displayMetrics.density, fontScale, factory);
    }

    public static SharedPreferences getMessagingPrefs(Context context) {
        // Falls back to the given context when getApplicationContext returns null; mode 0 is
        // MODE_PRIVATE.
        Context context2 = context;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context2 = applicationContext;
        }
        return context2.getSharedPreferences("com.google.firebase.messaging", 0);
    }
}
