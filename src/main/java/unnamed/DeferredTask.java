/*
 * Runnable that performs one of three deferred jobs, chosen by the constructor used: dispatching a
 * lifecycle event to a registry at most once, pushing a sync setting to each companion app's login
 * provider, or finishing a swipe-dismiss animation. The type field picks the branch in run.
 * Payload and source are cast back to the types that the matching constructor stored, and their
 * roles differ from type to type.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;

public final class DeferredTask
implements Runnable {
    public final int type;
    public final Object payload;
    public final Object source;
    // type 0: whether the event was already dispatched; type 1: the sync setting; type 2: whether to dismiss
    public boolean syncEnabled;

    public DeferredTask(EventRegistry registry, Lifecycle.Event event) {
        this.type = 0;
        this.source = registry;
        this.payload = event;
    }

    public DeferredTask(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.type = 2;
        this.payload = behavior;
        this.source = view;
        this.syncEnabled = dismiss;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // The flag makes repeated runs of a type 0 task dispatch the event only once.
                if (this.syncEnabled) break;
                ((EventRegistry)this.source).handleEvent((Lifecycle.Event)this.payload);
                this.syncEnabled = true;
                break;
            }
            case 1: {
                Context context = (Context)this.source;
                boolean syncEnabled = this.syncEnabled;
                // The handler is scheduled on every path, including a null context or an empty
                // package list.
                ResponseHandler4 responseHandler = new ResponseHandler4(3, this);
                if (context != null) {
                    ArrayList packages = AppPackageUtils.getCompanionPackages(context);
                    if (packages != null && packages.size() != 0) {
                        ContentValues values = new ContentValues();
                        values.put("syncSetting", String.valueOf(syncEnabled));
                        for (int i = 0; i < packages.size(); ++i) {
                            String packageName = (String)packages.get(i);
                            if (packageName == null) continue;
                            try {
                                // Tries an update first and inserts only when no row changed, e.g.
                                // a provider with no sync row yet gets one.
                                int updated = context.getContentResolver().update(Uri.parse("content://" + packageName + ".login.provider/sync"), values, null, null);
                                if (updated > 0) continue;
                                context.getContentResolver().insert(Uri.parse("content://" + packageName + ".login.provider/sync"), values);
                            }
                            catch (Exception exception) {
                                exception.getMessage();
                            }
                        }
                        responseHandler.scheduleUpdate();
                        break;
                    }
                    responseHandler.scheduleUpdate();
                    break;
                }
                responseHandler.scheduleUpdate();
                break;
            }
            default: {
                View view = (View)this.source;
                SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.payload;
                DragHelper dragHelper = behavior.c;
                // While the drag helper is still settling, the task reposts itself for the next
                // animation frame and checks again.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    view.postOnAnimation(this);
                    break;
                }
                // Only after settling ends does a set dismiss flag hide the view, through the
                // behavior's callback when one exists.
                if (!this.syncEnabled) break;
                DismissCallback dismissCallback = behavior.d;
                if (dismissCallback == null) break;
                dismissCallback.hideView(view);
            }
        }
    }

    public DeferredTask(Context context, boolean syncEnabled, SyncSettingCallback callback) {
        this.type = 1;
        this.source = context;
        this.syncEnabled = syncEnabled;
        this.payload = callback;
    }
}
