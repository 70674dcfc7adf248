/*
 * Exposes one FragmentActivity as a host: view lookup, configuration, view-model store,
 * saved-state registry and transition handler are each read from that activity on every call, not
 * cached. The constructor stores the same activity in three fields and builds a Handler and a
 * fresh ws1. new Handler() binds to the constructing thread's Looper, so the host must be built on
 * a thread that has one.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

public final class ActivityHost extends HostBase implements ObjectRegistryOwner, TransitionOwner, ResultHost, StateRegistryOwner, FragmentHostListener {

    public final FragmentActivity activity;
    public final FragmentActivity hostActivity;
    public final FragmentActivity hostContext;
    public final Handler handler;
    public final ws1 fragmentManager;

    public ActivityHost(FragmentActivity activity) {
        this.activity = activity;
        Handler handler = new Handler();
        hostActivity = activity;
        hostContext = activity;
        this.handler = handler;
        fragmentManager = new ws1();
    }

    @Override
    public final void onHostReady() {
        // no-op
    }

    @Override
    public final View findView(int id) {
        return activity.findViewById(id);
    }

    @Override
    public final ConfigHolder getConfig() {
        return activity.y;
    }

    @Override
    public final boolean isWindowAttached() {
        Window win = activity.getWindow();
        // peekDecorView reports an existing decor view without creating one, so this stays false
        // until the window's content has been set up.
        return win != null && win.peekDecorView() != null;
    }

    @Override
    public final ObjectRegistry getViewModelStore() {
        return activity.g();
    }

    @Override
    public final wn4 getSavedStateRegistry() {
        return (wn4) activity.g.d;
    }

    @Override
    public final TransitionHandler getTransitionHandler() {
        return activity.t0;
    }
}
