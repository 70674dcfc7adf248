/*
 * Routes back presses to registered callbacks. The constructor builds an InvokerRegistry around an
 * IndexedCallback that points back at this dispatcher, then registers the callback stack with it.
 * Callbacks join through addCallback, which ties them to an owner's lifecycle, or
 * addUnownedCallback, which does not; dispatchBack sends a press to the stack.
 * setInvokedDispatcher adds two invokers for a platform OnBackInvokedDispatcher, and
 * fallbackOnBackPressed is only stored here.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle$State;

public final class OnBackPressedDispatcher
{
    public final InvokerRegistry backInvokedCallback;
    public final Runnable fallbackOnBackPressed;
    public final BackCallbackStack onBackPressedCallbacks;

    public OnBackPressedDispatcher(final Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
        this.backInvokedCallback = new InvokerRegistry(new IndexedCallback(4, this));
        this.onBackPressedCallbacks = new BackCallbackStack();
        this.backInvokedCallback.register(this.onBackPressedCallbacks);
    }

    public final void addCallback(final ConfigSource owner, final BackCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        final TransitionHandler lifecycle = owner.getLifecycle();
        // An owner that is already destroyed gets nothing registered, so the callback is silently
        // ignored.
        if (((LifecycleStateHolder) lifecycle).state == Lifecycle$State.DESTROYED) {
            return;
        }
        final OnBackPressedCallbackInfo info = new OnBackPressedCallbackInfo(owner, onBackPressedCallback);
        final CallbackRegistration enabledCallback = new CallbackRegistration(onBackPressedCallback, info);
        // The registration is recorded on the callback itself, in registrations, before it is
        // added to the registry.
        onBackPressedCallback.registrations.add(enabledCallback);
        // The lifecycle-owned registration starts disabled; the observer created next is handed
        // this registration together with the lifecycle.
        enabledCallback.setEnabled(false);
        InvokerRegistry.add(this.backInvokedCallback, enabledCallback);
        final LifecycleCallbackObserver observer = new LifecycleCallbackObserver(enabledCallback, this, lifecycle);
        lifecycle.addObserver(observer);
        // The observer is kept in the callback's cancellables, next to the registration kept in
        // registrations.
        onBackPressedCallback.cancellables.add(observer);
    }

    public final void addUnownedCallback(final BackCallback callback) {
        final OnBackPressedCallbackInfo info = new OnBackPressedCallbackInfo(null, callback);
        final CallbackRegistration enabledCallback = new CallbackRegistration(callback, info);
        callback.registrations.add(enabledCallback);
        // Unlike addCallback, there is no setEnabled(false) and no lifecycle observer, so this
        // registration stays until removed some other way.
        InvokerRegistry.add(this.backInvokedCallback, enabledCallback);
    }

    public final void dispatchBack() {
        this.onBackPressedCallbacks.handleBack();
    }

    public final void setInvokedDispatcher(final OnBackInvokedDispatcher onBackInvokedDispatcher) {
        final DispatcherCallback defaultCallback = new DispatcherCallback(onBackInvokedDispatcher, 0);
        final InvokerRegistry backInvokedCallback = this.backInvokedCallback;
        backInvokedCallback.addInvoker(defaultCallback, 1);
        // Both invokers wrap the same platform dispatcher, built with 0 and 1000000 and added at
        // positions 1 and 0 in that order.
        backInvokedCallback.addInvoker(new DispatcherCallback(onBackInvokedDispatcher, 1000000), 0);
    }
}
