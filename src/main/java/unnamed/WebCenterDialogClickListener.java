/*
 * Dialog button handler for the web center activity, where action picks the response to a press.
 * Action 0 writes false to a per-login preference flag. Then, if the fragment tagged "f0" is an
 * added WebServerFragment, it shows a wait dialog and asks the view model to check settings.
 * Actions 1 and 2 finish the activity, and any other action moves the view pager to page 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.web.center.WebCenterActivity;
import com.velveza.aimaster.adm.web.center.viewmodel.WebCenterViewModel;
import com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class WebCenterDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final WebCenterActivity activity;

    public WebCenterDialogClickListener(WebCenterActivity webCenterActivity, int i) {
        this.action = i;
        this.activity = webCenterActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityWebCenterBinding binding = null;
        WebCenterActivity this$0 = this.activity;
        switch (this.action) {
            case 0:
                int i2 = WebCenterActivity.stableFlag;

                ActivityAiMasterSettingsBinding settings = ActivityAiMasterSettingsBinding.getInstance();
                settings.getClass();
                LoginSession.instance.load();
                // load() runs before the key is built, and the key joins a fixed prefix with
                // LoginSession.getDisplayKey(), so the flag is kept separately for each display
                // key.
                String key = "KEY_PHP_7_NOT_SUPPORTED_TIPS" + LoginSession.getDisplayKey();
                ((SharedPreferences) settings.preferences).edit().putBoolean(key, false).apply();
                // A missing fragment, or one that is not a WebServerFragment, skips both the wait
                // dialog and the settings check.
                BaseFragment fragment = this$0.s().findFragmentByTag("f0");

                WebServerFragment webServerFragment = fragment instanceof WebServerFragment ? (WebServerFragment) fragment : null;
                // isAdded is checked first because getString needs the fragment attached to a
                // context.
                if (webServerFragment != null && webServerFragment.isAdded()) {
                    String message = webServerFragment.getString(R.string.wait_please);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    webServerFragment.showProgressDialog(message);
                    ((WebCenterViewModel) webServerFragment.centerViewModel.getValue()).checkSetting();
                }
                break;
            case 1:
                int i3 = WebCenterActivity.stableFlag;

                this$0.finish();
                break;
            case 2:
                int i4 = WebCenterActivity.stableFlag;

                this$0.finish();
                break;
            default:
                // If binding is still unset, throwUninitializedPropertyAccessException is called
                // and the branch ends in throw null, so setCurrentItem never runs on a null
                // binding.
                ActivityWebCenterBinding binding2 = this$0.binding;
                if (binding2 != null) {
                    binding = binding2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding.viewPager.setCurrentItem(1);
                break;
        }
    }
}
