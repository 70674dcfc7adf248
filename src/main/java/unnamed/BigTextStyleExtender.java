/*
 * Attaches a platform big-text style to the Notification.Builder held by the given FontTable, with
 * bigText and a null big title; getClassName reports the compat style class name.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleExtender extends BaseRenderer {
    public CharSequence bigText;

    @Override
    public final void apply(FontTable fontTable) {
        Notification.Builder builder = (Notification.Builder) fontTable.builder;
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(this.bigText);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
