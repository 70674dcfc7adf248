/*
 * Links a saved-state provider to a registry under a fixed key and tracks a lifecycle. attachTo
 * marks the controller attached, passes it to the lifecycle's onEnter and registers the provider.
 * ON_DESTROY clears the flag and passes the controller to the source's onExit.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class SavedStateController implements LifecycleEventObserver, AutoCloseable {

	/**
	 * Set by attachTo and cleared only on ON_DESTROY.
	 */
	public boolean attached;

	public final String key;

	public final StateHandle provider;

	public SavedStateController(String key, StateHandle provider) {
		this.key = key;
		this.provider = provider;
	}

	public final void attachTo(SavedStateRegistry registry, TransitionHandler lifecycle) {
		Intrinsics.checkNotNullParameter(registry, "registry");
		Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
		// A second attachTo before ON_DESTROY throws; after destruction the flag is clear and
		// attaching is allowed again.
		if (this.attached) {
			throw new IllegalStateException("Already attached to lifecycleOwner");
		} else {
			this.attached = true;
			lifecycle.onEnter(this);
			StateProviderImpl savedStateProvider = (StateProviderImpl) this.provider.handle.savedStateProvider;
			registry.registerSavedStateProvider(this.key, savedStateProvider);
		}
	}

	@Override
	public void close() {
	}

	@Override
	public final void onStateChanged(ConfigSource source, Lifecycle.Event event) {
		// Other events are ignored.
		if (event == Lifecycle.Event.ON_DESTROY) {
			this.attached = false;
			source.getConfig2().onExit(this);
		}

	}
}
