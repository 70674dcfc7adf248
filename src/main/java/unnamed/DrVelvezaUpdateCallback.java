/*
 * Ends the update fragment's loading state in two cases: when any activity result arrives,
 * whatever its value, and when the callback is released.
 */
package unnamed;

import com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaUpdateFragment;

final class UpdateFragmentCallback implements ActivityResultListener, Stoppable2 {

    public final DrVelvezaUpdateFragment fragment;

    public UpdateFragmentCallback(DrVelvezaUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        this.fragment.setLoading(false);
    }

    @Override
    public void release() {
        this.fragment.setLoading(false);
    }
}
