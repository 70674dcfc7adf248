/*
 * Hands out a GlideRequestManager for a Context. On the main thread, a FragmentActivity gets a
 * manager cached by its lifecycle and created on first request, while other ContextWrappers are
 * unwrapped to their base context and retried. Every other case, including Application contexts
 * and calls off the main thread, shares one application-wide manager created lazily. handleMessage
 * takes no messages.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.HashMap;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final MediaSourceHelper classLoaderCache = new MediaSourceHelper();

    public volatile GlideRequestManager applicationManager;
    public final LifecycleRetriever requestManagerTreeHolder = new LifecycleRetriever(classLoaderCache);
    public final AdmHelper arrayPool;

    public RequestManagerRetriever() {
        File root = StorageDirs.root;
        this.arrayPool = new AdmHelper(8);
    }

    /**
     * Walks the ContextWrapper chain recursively until it finds an Activity, returning null if the
     * chain ends without one; for example, a wrapper around an Activity yields that Activity.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    public final GlideRequestManager get(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }

        char[] chars = Constants.chars;
        boolean isMainLooper = (Looper.myLooper() == Looper.getMainLooper());
        if (isMainLooper && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;

                isMainLooper = Looper.myLooper() == Looper.getMainLooper();
                if (isMainLooper) {
                    // A destroyed activity is rejected outright rather than handed the application
                    // manager.
                    if (activity.isDestroyed()) {
                        throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                    } else {
                        this.arrayPool.getClass();
                        Activity activity2 = getActivity(activity);
                        // True unless the resolved activity is finishing; a chain with no Activity
                        // also counts as not finishing.
                        boolean b = activity2 == null || !activity2.isFinishing();

                        com.bumptech.glide.a glide = com.bumptech.glide.a.a(activity.getApplicationContext());
                        LifecycleStateHolder lifecycle = activity.c_2;
                        SupportFragmentManager fragmentManager = activity.s();

                        LifecycleRetriever treeHolder = this.requestManagerTreeHolder;
                        treeHolder.getClass();

                        Constants.assertMainThread();
                        Constants.assertMainThread();

                        // Managers are keyed by the activity's lifecycle object, so repeated calls
                        // for the same activity return the one manager.
                        GlideRequestManager reqManager = ((HashMap<LifecycleStateHolder, GlideRequestManager>) ((HashMap<LifecycleStateHolder, GlideRequestManager>) treeHolder.requestManagers)).get(lifecycle);
                        if (reqManager == null) {
                            LifecycleAdapter lifecycleAdapter = new LifecycleAdapter(lifecycle);
                            MediaSourceHelper factory = (MediaSourceHelper) treeHolder.factory;

                            SupportTreeNode treeNode = new SupportTreeNode(treeHolder, fragmentManager);

                            factory.getClass();
                            reqManager = new GlideRequestManager(glide, lifecycleAdapter, treeNode, activity);
                            ((HashMap<LifecycleStateHolder, GlideRequestManager>) treeHolder.requestManagers).put(lifecycle, reqManager);
                            // The listener added here is given the tree holder and the lifecycle
                            // key under which the manager was just stored.
                            lifecycleAdapter.addListener(new LifecycleRemovalListener(treeHolder, lifecycle));
                            // Only a newly created manager is started, and only when its activity
                            // is not finishing; a cached manager is returned as it is.
                            if (b) {
                                reqManager.start();
                            }
                        }

                        return reqManager;
                    }
                } else {
                    return this.get(activity.getApplicationContext());
                }
            } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                // A wrapper is unwrapped one level per call; a base context whose application
                // context is null falls through to the application-wide manager.
                return this.get(((ContextWrapper) context).getBaseContext());
            }
        }

        // Double-checked locking on this: the volatile field lets unlocked readers see a fully
        // built manager, and the inner check stops two threads from each creating one.
        if (this.applicationManager == null) {
            synchronized (this) {
                if (this.applicationManager == null) {
                    com.bumptech.glide.a glide = com.bumptech.glide.a.a(context.getApplicationContext());
                    AppFactory appFactory = new AppFactory(5);
                    EmptyTreeNode monitor = new EmptyTreeNode();
                    Context context2 = context.getApplicationContext();
                    // The shared manager is built with the application context, not with any
                    // activity's lifecycle.
                    this.applicationManager = new GlideRequestManager(glide, appFactory, monitor, context2);
                }
            }
        }

        return this.applicationManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false for every message means the Handler falls back to its own handling.
        return false;
    }
}
