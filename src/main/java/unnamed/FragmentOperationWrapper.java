/*
 * A launcher that forwards each launch to an OperationLauncher held in an AtomicReference, so the
 * real launcher can be supplied after this wrapper exists.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentOperationWrapper extends OperationLauncher {

    public final AtomicReference fragmentRef;

    public FragmentOperationWrapper(AtomicReference fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void launch(Object value, ActionDispatcher2 options) {
        // The reference is read on every call; while it is empty, launch throws
        // IllegalStateException instead of forwarding.
        OperationLauncher fragment = (OperationLauncher) this.fragmentRef.get();
        if (fragment == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        } else {
            fragment.launch(value, options);
        }
    }
}
