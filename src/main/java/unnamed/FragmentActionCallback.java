/*
 * Stoppable2 callback that, when released, asks the held DefenderStatusFragment to refresh.
 */
package unnamed;

public final class FragmentActionCallback implements Stoppable2 {
    public final DefenderStatusFragment fragment;

    public FragmentActionCallback(DefenderStatusFragment defenderStatusFragment) {
        this.fragment = defenderStatusFragment;
    }

    @Override
    public void release() {
        this.fragment.refresh();
    }
}
