/*
 * Scrolls the WebServerFragment's ScrollView, held in binding field p, to a place chosen by kind.
 * Kinds 0, 2 and 3 scroll to the Y of the TextInputEditText held in binding field c, m or q. Kind
 * 1 calls fullScroll with 130. Any other kind scrolls to m, the same as kind 2. Each case reads
 * mBinding at the moment run executes, not when the runnable is built, so it sees the fragment's
 * current binding.
 */
package unnamed;

import android.widget.ScrollView;

import com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class ScrollRunnable2 implements Runnable {
    public final int kind;
    public final WebServerFragment fragment;

    /**
     * Holds the fragment strongly for as long as the runnable itself is referenced.
     */
    public ScrollRunnable2(WebServerFragment webServerFragment, int i) {
        this.kind = i;
        this.fragment = webServerFragment;
    }

    @Override
    public final void run() {
        FragmentWebServerBinding fragmentWebServerBinding;
        switch (this.kind) {
            case 0:
                fragmentWebServerBinding = this.fragment.mBinding;
                if (fragmentWebServerBinding != null) {
                    ((ScrollView) fragmentWebServerBinding.p).scrollTo(0, (int) ((TextInputEditText) fragmentWebServerBinding.c).getY());
                    return;
                }
                // A null mBinding makes each case call Intrinsics.l with the property name and
                // then throw, so run must execute only while the binding is set.
                Intrinsics.l("mBinding");
                throw null;
            case 1:
                fragmentWebServerBinding = this.fragment.mBinding;
                if (fragmentWebServerBinding != null) {
                    ((ScrollView) fragmentWebServerBinding.p).fullScroll(130);
                    return;
                }
                Intrinsics.l("mBinding");
                throw null;
            case 2:
                fragmentWebServerBinding = this.fragment.mBinding;
                if (fragmentWebServerBinding != null) {
                    ((ScrollView) fragmentWebServerBinding.p).scrollTo(0, (int) ((TextInputEditText) fragmentWebServerBinding.m).getY());
                    return;
                }
                Intrinsics.l("mBinding");
                throw null;
            case 3:
                fragmentWebServerBinding = this.fragment.mBinding;
                if (fragmentWebServerBinding != null) {
                    ((ScrollView) fragmentWebServerBinding.p).scrollTo(0, (int) ((TextInputEditText) fragmentWebServerBinding.q).getY());
                    return;
                }
                Intrinsics.l("mBinding");
                throw null;
            // Kind 4 and any other value not listed above land here.
            default:
                fragmentWebServerBinding = this.fragment.mBinding;
                if (fragmentWebServerBinding != null) {
                    ((ScrollView) fragmentWebServerBinding.p).scrollTo(0, (int) ((TextInputEditText) fragmentWebServerBinding.m).getY());
                    return;
                }
                Intrinsics.l("mBinding");
                throw null;
        }
    }
}
