/*
 * Serves as a single View.OnClickListener for many screens. The type code given at construction
 * picks the branch of onClick, and that branch decides what the untyped target is cast to. Most
 * codes treat the target as an activity and call p().c() on it. Other codes dismiss hint dialogs,
 * clear text fields, show a loading dialog, or launch screens. The adapter codes map the clicked
 * row back to its item through the view holder stored in the view's tag, then pass it to the
 * adapter's listener. If the target does not match its code, the cast fails with
 * ClassCastException on click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v2.advanced.AdvancedPasswordSettingsFragment;
import com.velveza.aimaster.adm.appcentral.AppCentralActivity;
import com.velveza.aimaster.adm.appcentral.AppCentralTabManagerActivity;
import com.velveza.aimaster.adm.appcentral.CategoryAppActivity;
import com.velveza.aimaster.adm.appcentral.FullScreenActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppCentralLog;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.appcentral.bean.AppInstallInfo;
import com.velveza.aimaster.adm.appcentral.bean.LicenseData;
import com.velveza.aimaster.adm.appcentral.log.AppCentralLogActivity;
import com.velveza.aimaster.adm.backuprestore.BackupRestoreActivity;
import com.velveza.aimaster.adm.backuprestore.cloud.CloudBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.external.ExternalBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.ftp.FtpBackupInformationActivity;
import com.velveza.aimaster.adm.defender.adm300.BlockIpActivity;
import com.velveza.aimaster.adm.defender.adm500.AdmDefenderActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallFragment;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfileCreateActivity;
import com.velveza.aimaster.adm.drasustor.DrVelvezaActivity;
import com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity;
import com.velveza.aimaster.main.pretask.AdmSettingsHintTask;
import com.velveza.aimaster.main.pretask.ExternalDeviceHintTask;
import com.velveza.aimaster.settings.AiMasterHelpAndFeedbackActivity;
import com.velveza.aimaster.settings.AiMasterMoreActivity;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.velveza.libraryasustorlogin.ui.kt.CertificateDetailActivity;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Codes 0 to 28 have explicit branches. Any other value reaches the default branch, which
     * expects a MultiTypeAdapter target.
     */
    public final int type;
    /**
     * Its runtime class must match the cast in the branch chosen by type.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only case 3 assigns this. It stays null for every other branch.
        String message = null;
        switch (type) {
            case 0: {
                // Codes 0, 1, 4, 5, 6, 7, 9, 12, 14, 16, 17, 19, 20, 22, 23, 27 and 28 all make
                // the same p().c() call. They differ only in the activity class the target is cast
                // to.
                ComponentActivity activity = (AccessControlActivity) target;
                int stable = AccessControlActivity.STABLE;
                activity.p().c();
                break;
            }
            case 1: {
                ComponentActivity activity = (AdmDefenderActivity) target;
                int stable = AdmDefenderActivity.STABLE;
                activity.p().c();
                break;
            }
            case 2: {
                // Cases 2 and 24 share this logic. When no hint dialog is held, the click does
                // nothing. Otherwise the dialog's listener is cast to HintDismissListener and
                // notified.
                HintDialog dialog = ((AdmSettingsHintTask) target).hintDialog;
                if (dialog != null) {
                    ((HintDismissListener) dialog.listener).onDismiss();
                }
                break;
            }
            case 3: {
                AdvancedPasswordSettingsFragment fragment = (AdvancedPasswordSettingsFragment) target;
                // The keyboard is hidden before the loading dialog appears.
                KeyboardUtils.hide(fragment.r());
                String loadingText = fragment.getString(2131887798);
                Intrinsics.checkNotNullExpressionValue(loadingText, "getString(...)");
                Dialog dialog = fragment.loadingDialog;
                // Only show a new loading dialog when none is currently visible
                if (dialog == null || !dialog.isShowing()) {
                    FragmentActivity activity = fragment.r();
                    if (activity != null) {
                        // An empty loading string leaves message null. The second string resource
                        // is then used instead, so the dialog never gets blank text.
                        if (loadingText.length() > 0) {
                            message = loadingText;
                        }
                        if (message == null) {
                            message = fragment.getString(2131887801);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        // The dialog is stored on the fragment. A second click while it is still
                        // showing skips the block above and does not stack another dialog.
                        fragment.loadingDialog = DialogUtils.showLoading(activity, message);
                    }
                }
                // apply runs on every click, even when no activity is attached and no dialog was
                // shown.
                fragment.getViewModel().apply();
                break;
            }
            case 4: {
                ComponentActivity activity = (AiMasterHelpAndFeedbackActivity) target;
                int stable = AiMasterHelpAndFeedbackActivity.STABLE;
                activity.p().c();
                break;
            }
            case 5: {
                ComponentActivity activity = (AiMasterMoreActivity) target;
                int stable = AiMasterMoreActivity.STABLE;
                activity.p().c();
                break;
            }
            case 6: {
                ComponentActivity activity = (AppCentralActivity) target;
                int stable = AppCentralActivity.STABLE;
                activity.p().c();
                break;
            }
            case 7: {
                ComponentActivity activity = (AppCentralLogActivity) target;
                int stable = AppCentralLogActivity.STABLE;
                activity.p().c();
                break;
            }
            case 8: {
                AppCentralLogAdapter adapter = (AppCentralLogAdapter) target;
                // The row's view holder is read from the view tag under key 2131297067. The
                // position from b() must lie inside the log list. For example, position 5 with
                // five logs is ignored, as is -1.
                androidx.recyclerview.widget.o holder = (LogViewHolder) view.getTag(2131297067);
                if (holder != null) {
                    int position = holder.b();
                    if (position >= 0 && position < adapter.logs.size()) {
                        AppCentralLog log = (AppCentralLog) adapter.logs.get(position);
                        if (log != null) {
                            OnItemClickListener listener = adapter.itemClickListener;
                            if (listener != null) {
                                listener.onItemClick(position, log);
                            }
                        }
                    }
                }
                break;
            }
            case 9: {
                ComponentActivity activity = (AppCentralTabManagerActivity) target;
                int stable = AppCentralTabManagerActivity.STABLE;
                activity.p().c();
                break;
            }
            case 10: {
                LicenseListAdapter adapter = (LicenseListAdapter) target;
                // The listener is checked first, so no holder lookup happens without one. Only
                // items that are LicenseData are reported, and other AppInstallInfo rows are
                // skipped.
                if (adapter.itemClickListener != null) {
                    androidx.recyclerview.widget.o holder = (LicenseViewHolder) view.getTag(2131297067);
                    if (holder != null) {
                        int position = holder.b();
                        if (position >= 0 && position < adapter.items.size()) {
                            AppInstallInfo info = (AppInstallInfo) adapter.items.get(position);
                            if (info instanceof LicenseData) {
                                LicenseData data = (LicenseData) info;
                                adapter.itemClickListener.onItemClick(position, data);
                            }
                        }
                    }
                }
                break;
            }
            case 11: {
                SearchFragment search = (SearchFragment) target;
                // The query text is cleared first. The search helper is then created if absent,
                // and an empty search runs so the results reflect the cleared field.
                if (search.searchInput.getText() != null) {
                    search.searchInput.getText().clear();
                }
                if (search.searchHelper == null) {
                    search.ensureSearchHelper();
                }
                search.searchHelper.search("");
                break;
            }
            case 12: {
                ComponentActivity activity = (BackupRestoreActivity) target;
                int stable = BackupRestoreActivity.STABLE;
                activity.p().c();
                break;
            }
            case 13: {
                AppListAdapter adapter = (AppListAdapter) target;
                androidx.recyclerview.widget.o holder = (AppViewHolder) view.getTag(2131297067);
                if (holder != null) {
                    int position = holder.b();
                    if (position >= 0) {
                        AppData data = (AppData) adapter.apps.get(position);
                        if (data != null) {
                            // The id of the clicked child view picks the action: install, a
                            // confirmation dialog, update, or a plain item click for any other id.
                            // Each action is skipped when its listener or handler is null.
                            if (view.getId() == 2131297145) {
                                AppInstallListener installListener = adapter.installListener;
                                if (installListener != null) {
                                    installListener.onInstall(data);
                                }
                            } else if (view.getId() == 2131297167) {
                                AppActionHandler detailHandler = adapter.detailHandler;
                                if (detailHandler != null) {
                                    AppListHost host = detailHandler.host;
                                    // The dialog message is string 2131886516 formatted with the
                                    // app's name, and false is passed as the third argument.
                                    host.showConfirmDialog(data, host.getString(2131886516, data.getName()), false);
                                }
                            } else if (view.getId() == 2131297146) {
                                AppUpdateListener updateListener = adapter.updateListener;
                                if (updateListener != null) {
                                    updateListener.onUpdate(data);
                                }
                            } else {
                                OnItemClickListener listener = adapter.itemClickListener;
                                if (listener != null) {
                                    listener.onItemClick(position, data);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 14: {
                ComponentActivity activity = (BlockIpActivity) target;
                int stable = BlockIpActivity.STABLE;
                activity.p().c();
                break;
            }
            case 15: {
                BaseFragment fragment = (DefenderStatusFragment) target;
                // The intent is built with the fragment's activity as its context and started
                // through j0.
                fragment.j0(new Intent(fragment.r(), BlockIpActivity.class));
                break;
            }
            case 16: {
                ComponentActivity activity = (CategoryAppActivity) target;
                int stable = CategoryAppActivity.STABLE;
                activity.p().c();
                break;
            }
            case 17: {
                ComponentActivity activity = (CertificateDetailActivity) target;
                int stable = CertificateDetailActivity.STABLE;
                activity.p().c();
                break;
            }
            case 18: {
                ClearTextIconHandler handler = (ClearTextIconHandler) target;
                EditText editText = handler.editText;
                // Without an EditText the click does nothing. Otherwise the text is cleared and
                // the icon visibility is refreshed afterwards, so it reflects the now empty field.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    handler.updateIconVisibility();
                }
                break;
            }
            case 19: {
                ComponentActivity activity = (CloudBackupInformationActivity) target;
                int stable = CloudBackupInformationActivity.STABLE;
                activity.p().c();
                break;
            }
            case 20: {
                ComponentActivity activity = (DrVelvezaActivity) target;
                int stable = DrVelvezaActivity.STABLE;
                activity.p().c();
                break;
            }
            case 21:
                ((ClickableItem) target).handleClick();
                break;
            case 22: {
                ComponentActivity activity = (EditServerActivity) target;
                int stable = EditServerActivity.STABLE;
                activity.p().c();
                break;
            }
            case 23: {
                ComponentActivity activity = (ExternalBackupInformationActivity) target;
                int stable = ExternalBackupInformationActivity.STABLE;
                activity.p().c();
                break;
            }
            case 24: {
                HintDialog dialog = ((ExternalDeviceHintTask) target).hintDialog;
                if (dialog != null) {
                    ((HintDismissListener) dialog.listener).onDismiss();
                }
                break;
            }
            case 25: {
                EzConnectActivity activity = (EzConnectActivity) target;
                int stable = EzConnectActivity.STABLE;
                // Unlike the other activity codes, this one calls onBackClicked instead of
                // p().c().
                activity.onBackClicked();
                break;
            }
            case 26: {
                FirewallFragment fragment = (FirewallFragment) target;
                FirewallBinding binding = fragment.mBinding;
                if (binding == null) {
                    // An unset binding makes Kotlin's uninitialized-property exception propagate.
                    // The throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Ignore the click while the list is refreshing
                if (!((PostponeSwipeRefreshLayout) binding.swipeRefreshLayout).q()) {
                    Context context = fragment.t();
                    if (context != null) {
                        Intent intent = new Intent(context, FirewallProfileCreateActivity.class);
                        // The create screen is opened with BUNDLE_KEY_APPLY_NOW set to false,
                        // through the fragment's result launcher. If the context or the launcher
                        // is missing, nothing is launched.
                        intent.putExtra("BUNDLE_KEY_APPLY_NOW", false);
                        ResultLauncher launcher = fragment.profileLauncher;
                        if (launcher != null) {
                            launcher.launch(intent, null);
                        }
                    }
                }
                break;
            }
            case 27: {
                ComponentActivity activity = (FtpBackupInformationActivity) target;
                int stable = FtpBackupInformationActivity.STABLE;
                activity.p().c();
                break;
            }
            case 28: {
                ComponentActivity activity = (FullScreenActivity) target;
                int stable = FullScreenActivity.STABLE;
                activity.p().c();
                break;
            }
            default: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                // The listener is checked before the holder lookup. The holder's own item is
                // passed, so there is no lookup in adapter data and no upper bound check.
                if ((EntryClickListener) adapter.clickListener != null) {
                    EntryViewHolder holder = (EntryViewHolder) view.getTag(2131297067);
                    if (holder != null) {
                        int position = holder.b();
                        if (position >= 0) {
                            ((EntryClickListener) adapter.clickListener).onItemClick(position, holder.item);
                        }
                    }
                }
                break;
            }
        }
    }
}
