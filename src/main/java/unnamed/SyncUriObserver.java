/*
 * Content observer that loads NAS logins when a changed URI's path contains "sync" or "login",
 * keeping the application context of the context it is given. scheduleRefresh debounces a refresh
 * task by one second on a handler it creates lazily.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class SyncUriObserver extends ContentObserver {
    public Context context;
    public Handler handler;
    public TaskRunnable5 refreshRunnable;
    public static final int defaultFlags = 0;

    public SyncUriObserver(Context context, Handler handler) {
        // The handler passed to super is not stored in the handler field; scheduleRefresh fills
        // that field on first use.
        super(handler);
        // A null context leaves the field null, and onChange then ignores every change.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * On first use, creates the handler on the calling thread's looper and the TaskRunnable5, then
     * cancels any pending run and posts it again 1000 ms later. Repeated calls within a second
     * therefore collapse into one run after the last call. On a thread without a looper the
     * handler stays null and nothing is posted.
     */
    public static final void scheduleRefresh(SyncUriObserver observer) {
        Handler handler;
        if (observer.handler == null || observer.refreshRunnable == null) {
            if (observer.handler == null) {
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    handler = new Handler(looper);
                } else {
                    handler = null;
                }
                observer.handler = handler;
            }

            if (observer.refreshRunnable == null) {
                observer.refreshRunnable = new TaskRunnable5(16, observer);
            }
        }

        TaskRunnable5 runnable = observer.refreshRunnable;
        if (runnable != null) {
            Handler handler1 = observer.handler;
            if (handler1 != null) {
                handler1.removeCallbacks(runnable);
            }

            Handler handler2 = observer.handler;
            if (handler2 != null) {
                handler2.postDelayed(runnable, 1000L);
            }
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        Context context = this.context;
        // Only changes not caused by this observer and carrying a non-empty path go on.
        super.onChange(selfChange, uri);
        if (!selfChange) {
            if (context == null) {
                return;
            }

            if (uri != null) {
                List<String> path_segments = uri.getPathSegments();
                if (path_segments == null) {
                    return;
                }

                if (path_segments.size() == 0) {
                    return;
                }

                // "sync" is checked before "login", so a path containing both takes only this
                // branch, which uses a DelegatingHandler built with 24 and this observer.
                if (path_segments.contains("sync")) {
                    NasLoginMerger.getInstance();
                    NasLoginLoader.loadNasLogins(context, new DelegatingHandler(24, this));
                    return;
                }

                if (path_segments.contains("login")) {
                    NasLoginMerger.getInstance();
                    // The login branch passes a SyncTag that points back to this observer.
                    SyncTag tag = new SyncTag();
                    tag.observer = this;
                    NasLoginLoader.loadNasLogins(context, tag);
                    return;
                }

                path_segments.contains("nas_login_info");
            }
        }
    }

}
