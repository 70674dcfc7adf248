/*
 * Switches on kind to act as one of two listeners. For kind 0, attaching the view calls k() on the
 * stored manager, then looks up the ContainerController for the parent of that manager's fragment
 * view and completes all of its pending work. For kind 1, detaching unregisters the listener from
 * the stored view and calls B() on the stored owner. Each kind ignores the other callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Object target;
    public final int kind;
    public final Object owner;

    public AttachStateListener(View view, androidx.compose.runtime.i composeOwner) {
        kind = 1;
        target = view;
        owner = composeOwner;
    }

    public AttachStateListener(FragmentInflaterFactory factory, androidx.fragment.app.d manager) {
        kind = 0;
        owner = factory;
        target = manager;
    }

    private void onAttached(View view)
    {
    }

    private void onDetached(View view)
    {
    }


    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch(kind) {
            case 0:
                androidx.fragment.app.d manager = (androidx.fragment.app.d)target;
                BaseFragment baseFragment = manager.c_2;
                manager.k();
                // The fragment view must already sit inside a ViewGroup, and its parent is read
                // only after k() has run.
                ViewGroup viewGroup = (ViewGroup)baseFragment.view.getParent();
                FragmentInflaterFactory factory = (FragmentInflaterFactory)owner;
                ContainerController controller = ContainerController.forContainer(viewGroup, factory.manager);
                controller.completeAll();
                break;
            case 1:
                break;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        switch(kind) {
            case 0:
                break;
            // Because the listener removes itself before calling B(), a kind 1 listener acts on
            // the first detach only, unless it is registered again.
            case 1:
                ((View)target).removeOnAttachStateChangeListener(this);
                ((androidx.compose.runtime.i)owner).B();
                break;
        }
    }
}
