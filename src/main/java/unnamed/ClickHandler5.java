/*
 * Click listener that dispatches on a kind number to one of many screen actions, with target
 * holding the object that action works on. The target's type must match the kind, or the cast in
 * that branch fails on click. Most kinds close a screen, either by finishing the activity or by
 * passing the press to its back dispatcher. A few do more: toggling an app description between
 * four lines and full length, confirming a list action in a dialog, opening an expiration date
 * picker, showing or hiding a password, forwarding to a view binder, or clicking a spinner or
 * switch.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aimaster.adm.access.control.v1.user.UserCreateActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditAccessRightActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditGroupActivity;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateInformationFragment;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditQuotaActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditShareFolderAccessActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.backuprestore.remote.RemoteBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.smb.SmbTaskDetailActivity;
import com.velveza.aimaster.adm.information.SystemInformationActivity;
import com.velveza.aimaster.adm.services.v1.ServiceActivity;
import com.velveza.aimaster.adm.services.v2.ServicesActivity;
import com.velveza.aimaster.adm.sotragemanager.StorageManagerActivity;
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateBasicFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateOneDiskVolumeFragment;
import com.velveza.aimaster.register.RegisterCreateComplementActivity;
import com.velveza.aimaster.register.RegisterForgetPasswordActivity;
import com.velveza.aimaster.register.RegisterSignInActivity;
import com.velveza.aimaster.register.RegisterStatusActivity;
import com.velveza.aimaster.security.SecuritySettingActivity;
import com.velveza.aimaster.settings.help.PrivacyActivity;
import com.velveza.aimaster.settings.help.SupportActivity;
import com.velveza.aimaster.settings.help.TermOfUseActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;

public final class ClickHandler5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; kinds 0 to 28 each have a case, and any other value, negative
     * or above 28, falls to the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; a type that does not match the kind throws
     * ClassCastException when the click arrives.
     */
    public final Object target;

    public ClickHandler5(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // Case order does not affect which branch runs; the default sits mid-list but only catches
        // kinds that have no case of their own.
        switch (this.kind) {
            case 20: {
                ListConfig listConfig = (ListConfig) this.target;
                // The clicked view carries its row holder as a tag under a resource id; a view
                // without that tag is ignored.
                AppRowViewHolder tag = (AppRowViewHolder) v.getTag(2131297067);
                if (tag != null) {
                    TextView textView = tag.revisionView;
                    int position = tag.getPosition();
                    // Guards against a stale position, e.g. -1 for a row no longer bound, or an
                    // index past the end after the list shrank.
                    if (position >= 0 && position < listConfig.apps.size()) {
                        AppData appData = (AppData) listConfig.apps.get(position);
                        if (appData == null) {
                            return;
                        }
                        listConfig.selectedAppId = appData.getId();
                        // More than four max lines counts as expanded, so Integer.MAX_VALUE
                        // collapses to 4, while 4 expands to Integer.MAX_VALUE.
                        boolean wasExpanded = textView.getMaxLines() > 4;
                        if (wasExpanded) {
                            textView.setMaxLines(4);
                        } else {
                            textView.setMaxLines(Integer.MAX_VALUE);
                        }
                        // The flag stores the new state, the opposite of what was read, before
                        // refresh and the listener run.
                        listConfig.expanded = !wasExpanded;
                        listConfig.refresh();
                        AppListCallback appListCallback = listConfig.listener;
                        if (appListCallback != null) {
                            // The listener is optional and receives the position and holder after
                            // the list has been refreshed.
                            appListCallback.onEvent(position, tag);
                        }
                    }
                }
                return;
            }
            case 21: {
                ItemListFragment listFragment = (ItemListFragment) this.target;
                // The dialog appears only when the fragment is attached and G() returns true; its
                // message is formatted with the current item count as text.
                if (listFragment.getActivity() != null && listFragment.G()) {
                    // Cancel gets a CancelClickListener, and confirm gets a DialogClickListener2
                    // bound to this fragment.
                    DialogBuilder.showDialog(listFragment.getActivity(), listFragment.getString(2131888807), true, listFragment.getString(2131886499, String.valueOf(listFragment.viewModel.items.size())), listFragment.getString(2131886253), listFragment.getString(2131886260), new CancelClickListener(8), new DialogClickListener2(5, listFragment));
                }
                return;
            }
            case 24: {
                UserCreateInformationFragment userCreateInformationFragment = (UserCreateInformationFragment) this.target;
                Activity hostActivity = userCreateInformationFragment.getActivity();
                // Opening only on a live host avoids attaching a dialog to a finishing or
                // destroyed activity.
                if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                    DateSetCallback dateSetCallback = new DateSetCallback(2, userCreateInformationFragment);
                    // The view model results are not used; the initial date comes from the shared
                    // UserCreateState user info.
                    userCreateInformationFragment.getUserCreateViewModel();
                    int expirationYear = UserCreateState.userInfo.getExpirationYear();
                    userCreateInformationFragment.getUserCreateViewModel();
                    // DatePickerDialog counts months from 0, so the stored month is shifted down
                    // by one; e.g. a stored 3 opens on index 2.
                    int expirationMonth = UserCreateState.userInfo.getExpirationMonth() - 1;
                    userCreateInformationFragment.getUserCreateViewModel();
                    int expirationDay = UserCreateState.userInfo.getExpirationDay();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(hostActivity, dateSetCallback, expirationYear, expirationMonth, expirationDay);
                    // The minimum date is the current time, so dates in the past cannot be picked.
                    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }
                return;
            }
            case 0: {
                PasswordToggleEndIconDelegate passwordToggleEndIconDelegate = (PasswordToggleEndIconDelegate) this.target;
                EditText editText = passwordToggleEndIconDelegate.editText;
                // Without an EditText nothing toggles and the icon state is not refreshed.
                if (editText == null) break;
                // The cursor end is saved before the swap and restored afterwards, unless it is
                // negative, which means there is no selection.
                int selectionEnd = editText.getSelectionEnd();
                // A password mask means the text is hidden, so removing it reveals the text; any
                // other method is replaced by the mask.
                if (passwordToggleEndIconDelegate.editText != null && passwordToggleEndIconDelegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordToggleEndIconDelegate.editText.setTransformationMethod(null);
                } else {
                    passwordToggleEndIconDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (selectionEnd >= 0) {
                    passwordToggleEndIconDelegate.editText.setSelection(selectionEnd);
                }
                // Runs after the toggle so it sees the new transformation method.
                passwordToggleEndIconDelegate.refreshIconState();
                break;
            }
            case 1: {
                // Finishes the activity directly instead of routing through back handling, as
                // kinds 17 and 19 also do.
                int unused = PrivacyActivity.INITIAL_VALUE;
                ((PrivacyActivity)this.target).finish();
                return;
            }
            case 2: {
                // Sets result -1, Activity.RESULT_OK, before finishing so the caller receives it.
                int unused = RegisterCreateComplementActivity.DEFAULT_FLAG;
                ((RegisterCreateComplementActivity)this.target).setResult(-1);
                ((RegisterCreateComplementActivity)this.target).finish();
                return;
            }
            case 5: {
                // Back-dispatcher branches like this one run registered back callbacks first, and
                // fall back to the default back action when none handles the press.
                int unused = RegisterStatusActivity.DEFAULT_STATUS;
                ((RegisterStatusActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 7: {
                int unused = SecuritySettingActivity.DEFAULT_FLAG;
                ((SecuritySettingActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 8: {
                int unused = ServerListActivity.DEFAULT_CODE;
                ((ServerListActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 9: {
                // A holder without a binder makes the click do nothing; otherwise the clicked view
                // is passed with a null second argument.
                ViewBinder viewBinder = ((ViewBinderHolder)this.target).viewBinder;
                if (viewBinder == null) break;
                viewBinder.bind(v, null);
                break;
            }
            case 11: {
                int unused = ServicesActivity.DEFAULT_FLAGS;
                ((ServicesActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 12: {
                int unused = SmbTaskDetailActivity.DEFAULT_FLAG;
                ((SmbTaskDetailActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 13: {
                int unused = StorageManagerActivity.NO_VALUE;
                ((StorageManagerActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 15: {
                ((StorageManagerCreateBasicFragment)this.target).mBinding.spinner.performClick();
                return;
            }
            case 16: {
                ((SwitchCompat)((StorageManagerCreateOneDiskVolumeFragment)this.target).mBinding.switchView).performClick();
                return;
            }
            case 17: {
                int unused = SupportActivity.INITIAL_VALUE;
                ((SupportActivity)this.target).finish();
                return;
            }
            case 19: {
                int unused = TermOfUseActivity.INITIAL_VALUE;
                ((TermOfUseActivity)this.target).finish();
                return;
            }
            case 22: {
                int unused = UserCreateActivity.DEFAULT_FLAGS;
                ((UserCreateActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 23: {
                // Fully qualified because a v1 class with the same simple name is imported and
                // used for kind 22.
                int unused = com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateActivity.DEFAULT_FLAG;
                ((com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 25: {
                int unused = UserEditAccessRightActivity.DEFAULT_FLAGS;
                ((UserEditAccessRightActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 26: {
                int unused = UserEditGroupActivity.DEFAULT_FLAGS;
                ((UserEditGroupActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 27: {
                // Fully qualified because the imported v1 UserEditGroupActivity serves kind 26.
                int unused = com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditGroupActivity.DEFAULT_VALUE;
                ((com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditGroupActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 28: {
                int unused = UserEditQuotaActivity.DEFAULT_VALUE;
                ((UserEditQuotaActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                // Catches every kind without its own case, not just one value; a target of another
                // type fails at this cast.
                int unused = UserEditShareFolderAccessActivity.DEFAULT_VALUE;
                ((UserEditShareFolderAccessActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 3: {
                int unused = RegisterForgetPasswordActivity.DEFAULT_FLAG;
                ((RegisterForgetPasswordActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 4: {
                int unused = RegisterSignInActivity.DEFAULT_STATUS;
                ((RegisterSignInActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 6: {
                int unused = RemoteBackupInformationActivity.DEFAULT_INDEX;
                ((RemoteBackupInformationActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 10: {
                int unused = ServiceActivity.DEFAULT_FLAGS;
                ((ServiceActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 14: {
                int unused = StorageManagerCreateActivity.NO_VALUE;
                ((StorageManagerCreateActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 18: {
                // As the last branch this needs no return, since control leaves the switch and the
                // method ends.
                int unused = SystemInformationActivity.INITIAL_TAB_INDEX;
                ((SystemInformationActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
