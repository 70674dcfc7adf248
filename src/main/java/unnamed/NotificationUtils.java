/*
 * Checks whether notifications can reach the user through the NotificationManager of the
 * application context. It tests three stages and stops at the first one that fails: the app-wide
 * switch, then every channel, then every channel group.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public abstract class NotificationUtils {
    public static final long[] emptyLongs = new long[0];

    // True only when notifications are on, no channel is set to importance NONE and no channel group is blocked.
    public static boolean areNotificationsEnabled(Context ctx) {
        qe2.e(ctx, "context");
        Context app = ctx.getApplicationContext();

        NotificationManager nm = new NotificationManagerWrapper(app).manager;

        if (nm.areNotificationsEnabled()) {
            List channels = nm.getNotificationChannels();

            qe2.d(channels, "getNotificationChannels(...)");
            // An empty channel list starts true and skips the loop. A non-empty list starts false
            // and becomes true only if the iterator runs out without a match.
            boolean noChannelOff = channels.isEmpty();

            if (!noChannelOff) {
                Iterator it = channels.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        noChannelOff = true;
                        break;
                    }
                    NotificationChannel channel = (NotificationChannel) it.next();
                    // 0 is the value of NotificationManager.IMPORTANCE_NONE, so one fully silenced
                    // channel makes the result false.
                    int importanceNone = 0;
                    if (channel.getImportance() == importanceNone) {
                        noChannelOff = false;
                        break;
                    }
                }
            }

            if (noChannelOff) {
                List groups = nm.getNotificationChannelGroups();
                qe2.d(groups, "getNotificationChannelGroups(...)");
                // Same pattern for groups. Null entries are skipped rather than counted as
                // blocked, so two unblocked groups give true.
                boolean noGroupBlocked = groups.isEmpty();
                if (!noGroupBlocked) {
                    Iterator it2 = groups.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            noGroupBlocked = true;
                            break;
                        }
                        NotificationChannelGroup g = (NotificationChannelGroup) it2.next();
                        if (g != null && g.isBlocked()) {
                            noGroupBlocked = false;
                            break;
                        }
                    }
                }

                if (noGroupBlocked) {
                    return true;
                }
            }
        }

        // Reached when the app-wide switch is off, any channel has importance 0, or any group is
        // blocked.
        return false;
    }
}
