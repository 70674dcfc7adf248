/*
 * Runs NAS login and merged-settings work off the calling thread: each helper starts a new Thread
 * whose runnable receives the application context. saveMergedSettings with replace first resets a
 * merged flag in preferences. registerObserver unregisters any observer it already holds before
 * starting a sync task bound to this instance. onComplete broadcasts BROADCAST_ACTION_MERGE_DONE
 * through the observer's context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

public final class NasLoginMerger implements CompletionCallback {
    public static volatile NasLoginMerger instance;
    public SyncUriObserver observer;

    public static void loadNasLogins(Context context, MessageSink callback) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(callback, "callback");
        new Thread(new DispatchRunnable(
                22, context.getApplicationContext(), callback)).start();
    }

    public static void saveNasLoginInfo(NasLoginMerger me,
                                        Context context,
                                        NasLoginInfoEntity e) {
        // A null context makes the save a silent no-op.
        if (context == null) {
            return;
        }
        new Thread(new LoginEntryRunnable(context.getApplicationContext(),
                e, context, 4)).start();
    }

    public static void fetchMergedSettings(Context context, CompletionCallback callback) {
        NullChecks.checkParameter(context, "context");
        new Thread(new DispatchRunnable(
                24, context.getApplicationContext(), callback)).start();
    }

    public static void saveMergedSettings(Context context, boolean replace,
                                          Dismissable callback) {
        Context ctx = context.getApplicationContext();
        if (replace) {
            // With replace, the flag in the private PREF_NAME_MERGED_SETTING file is set to false
            // before the merge thread starts; apply writes to disk asynchronously, but the
            // in-memory value changes at once.
            SharedPreferences.Editor editor = context.getSharedPreferences("PREF_NAME_MERGED_SETTING", 0)
                    .edit()
                    .putBoolean("PREF_KEY_MERGED_NAS_LOGIN_INFO", false);
            editor.apply();
        }
        new Thread(new MergeRunnable(ctx, replace, callback, 1)).start();
    }

    public void registerObserver(Context context, Task callback) {
        NullChecks.checkParameter(context, "context");
        Context ctx = context.getApplicationContext();
        // An observer held from an earlier call is unregistered before the new sync task starts.
        if (ctx != null && this.observer != null) {
            ContentResolver resolver = ctx.getApplicationContext()
                    .getContentResolver();
            SyncUriObserver o = this.observer;
            NullChecks.checkNotNull(o);
            resolver.unregisterContentObserver(o);
        }
        new Thread(new LoginInfoSyncTask(ctx, callback, this)).start();
    }

    @Override
    public void onComplete() {
        int flags = SyncUriObserver.flags;
        // observer must be set before onComplete runs, or reading its context throws; a null
        // context skips the broadcast.
        Context ctx = observer.context;
        if (ctx == null) {
            return;
        }
        ctx.sendBroadcast(new Intent("BROADCAST_ACTION_MERGE_DONE"));
    }
}
