/*
 * Click listener that runs one of six actions on a target object. Both the kind and the target are
 * fixed at construction. The kind decides the action and the type the target is cast to, so a
 * mismatched pair fails with a ClassCastException on the first click.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;

import com.velveza.aimaster.adm.sotragemanager.volume.VolumeDetailActivity;
import com.velveza.aimaster.adm.web.center.WebCenterActivity;
import com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int i = kind;
        Object target = this.target;
        switch (i) {
            // Kinds 0 and 1 reset a search. The text field is emptied only if getText() is
            // non-null, the view model is created on demand, and then the query is set to an empty
            // string.
            case 0:
                AccessControlFragment fragment = (AccessControlFragment) target;
                if (fragment.searchEditText.getText() != null) {
                    fragment.searchEditText.getText().clear();
                }
                if (fragment.viewModel == null) {
                    fragment.initViewModel();
                }
                fragment.viewModel.setSearchQuery("");
                return;
            case 1:
                UserPrivilegeFragment fragment2 = (UserPrivilegeFragment) target;
                if (fragment2.searchEditText.getText() != null) {
                    fragment2.searchEditText.getText().clear();
                }
                if (fragment2.viewModel == null) {
                    fragment2.initViewModel();
                }
                fragment2.viewModel.setSearchQuery("");
                return;
            case 2:
                // Kinds 2 and 3 make the same call on either activity type: c() on whatever p()
                // returns.
                ComponentActivity activity = (VolumeDetailActivity) target;
                int i2 = VolumeDetailActivity.DEFAULT_ID;
                activity.p().c();
                return;
            case 3:
                ComponentActivity webCenterActivity = (WebCenterActivity) target;
                int i3 = WebCenterActivity.stableFlag;
                webCenterActivity.p().c();
                return;
            case 4:
                WebServerFragment webServerFragment = (WebServerFragment) target;
                FragmentWebServerBinding binding = webServerFragment.binding;
                // Kind 4 queues ScrollRunnable2 on the scroll view through View.post, so it runs
                // later on the UI thread, after this handler has returned.
                if (binding != null) {
                    ((ScrollView) binding.scrollView).post(new ScrollRunnable2(webServerFragment, 1));
                    return;
                } else {
                    // A missing binding is reported through qe2.l with the field name. If that
                    // call returns, throw null raises a NullPointerException, so the click never
                    // completes normally.
                    qe2.l("mBinding");
                    throw null;
                }
            // Any kind outside 0 to 4 treats the target as the v2 web server fragment and posts
            // MainThreadTask with argument 29 in the same way.
            default:
                com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment webServerFragment2 = (com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment) target;
                WebServerBinding binding2 = webServerFragment2.binding;
                if (binding2 != null) {
                    binding2.scrollView.post(new MainThreadTask(29, webServerFragment2));
                    return;
                } else {
                    qe2.l("binding");
                    throw null;
                }
        }
    }
}
