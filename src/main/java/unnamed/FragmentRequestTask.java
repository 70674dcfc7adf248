/*
 * Task that, when run, registers an activity launcher for a fragment under a fresh request key. It
 * then publishes that launcher through the shared AtomicReference, where the code that created the
 * task can read it once run has finished.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends BaseRequestTask {
    public final BaseFragment fragment;
    public final MultiRoleHandler requestFactory;
    public final AtomicReference resultRef;
    public final m6 callback;
    public final i6 options;

    public FragmentRequestTask(BaseFragment baseFragment, MultiRoleHandler multiRoleHandler, AtomicReference atomicReference, m6 contract, i6 resultCallback) {
        this.fragment = baseFragment;
        this.requestFactory = multiRoleHandler;
        this.resultRef = atomicReference;
        this.callback = contract;
        this.options = resultCallback;
    }

    @Override
    public final void run() {
        BaseFragment baseFragment = this.fragment;
        // getAndIncrement gives each run on the same fragment its own index: a fragmentId of abc
        // with the counter at 2 yields fragment_abc_rq#2 and leaves the counter at 3.
        String str = "fragment_" + baseFragment.fragmentId + "_rq#" + baseFragment.nextRequestIndex.getAndIncrement();
        ActivityLauncherRegistry activityLauncherRegistry = (ActivityLauncherRegistry) this.requestFactory.get(null);
        ActivityLauncher launcher = activityLauncherRegistry.register(str, baseFragment, this.callback, this.options);
        this.resultRef.set(launcher);
    }
}
