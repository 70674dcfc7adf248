/*
 * Holds an AdmFragment in a final field so the fragment can be passed wherever a
 * SizeChangeListener is expected.
 */
package unnamed;

import com.velveza.aimaster.main.AdmFragment;

public final class AdmFragmentWrapper implements SizeChangeListener {
    public final AdmFragment fragment;

    public AdmFragmentWrapper(AdmFragment admFragment) {
        this.fragment = admFragment;
    }
}
