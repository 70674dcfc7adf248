/*
 * Routes a dialog button press to one action chosen by the constructor's kind code. The target and
 * argument are cast to whatever types that case expects, so a kind paired with wrongly typed
 * objects fails with ClassCastException at click time, not at construction. The pressed button
 * index is never read, so the listener acts the same on any button it is attached to. Many cases
 * show progress and then hand the argument to a view model or adapter. Several store a callback on
 * an activity and then open a system settings screen, and the rest forward a value or hide the
 * keyboard. Nothing is kept between clicks beyond the three constructor values.
 */
package unnamed

import android.content.SharedPreferences
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateAccessRightsFragment
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditShareFolderAccessActivity
import com.velveza.aimaster.adm.defender.adm300.BlockIpActivity
import com.velveza.aimaster.adm.defender.adm300.data.BlockIpData
import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackFragment
import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackIpData
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallFragment
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketInformationActivity
import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionFragment
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbIpData
import com.velveza.aimaster.adm.defender.adm500.trusted.TrustedListFragment
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData
import com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel.TrustedListViewModel
import com.velveza.aimaster.adm.settings.notification.NotificationActivity
import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting
import com.velveza.aimaster.adm.sotragemanager.volume.MyArchiveDetailActivity
import com.velveza.aimaster.initial.fragment.InitialCustomNetworkFragment
import com.velveza.aimaster.main.MainActivity
import com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.ServerListActivityViewModel
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.ServerManagerActivityViewModel
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

// Dialog click listener; kind selects the action to run
class DialogClickListener4(val kind: Int, val target: Any?, val argument: Any?) : android.content.DialogInterface.OnClickListener {
    /**
     * Exactly one branch runs per press. Only kinds 26, 27 and 28 (once r() is non-null) and the
     * else branch call dismiss here; the other branches do not touch the dialog.
     */
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        // Any kind not listed, including negative values or values above 28, falls to the else
        // branch, which then requires an Activity and a View.
        when (kind) {
            0 -> { // ADM version warning confirm: optionally stop showing it
                // The target must be a ValueHolder4 whose payload is the checkbox, and the
                // argument is the task that runs afterwards.
                val holder = target as ValueHolder4
                val task = argument as TaskRequest
                val checkbox = holder.payload as androidx.appcompat.widget.AppCompatCheckBox
                if (checkbox.isChecked) {
                    val prefs = PreferenceStore.getInstance()
                    LoginSession.loginManager.getLoginInfo()
                    // The key is the fixed prefix followed by the current login key, so the
                    // opt-out is stored separately for each login rather than once for the app.
                    val key = "KEY_SHOW_ADM_VERSION_WARNING" + LoginSession.getLoginKey()
                    (prefs.preferences as SharedPreferences).edit().putBoolean(key, false).apply()
                }
                // The task starts whether or not the box was checked; the checkbox only decides
                // the stored flag.
                BaseTaskController.startTask(task)
            }
            1 -> { // update notification settings from the checked levels
                val activity = target as AiMasterSettingsActivity
                val holder = argument as NotificationDialogHolder
                activity.showDefaultProgress()
                // A fresh setting object is filled entirely from the dialog, so no earlier values
                // are merged in.
                val setting = NotificationSetting()
                // Push is forced on whenever this dialog is confirmed; only the four level flags
                // come from the user.
                setting.pushEnable = true
                val viewHolder = holder.value as NotificationFilterViews
                // Each level copies the checked state of its own box, so confirming with all four
                // unchecked still sends a setting with push on and every level off.
                setting.informationEnable = (viewHolder.informationCheck as AppCompatCheckBox).isChecked()
                setting.warningEnable = (viewHolder.warningCheck as AppCompatCheckBox).isChecked()
                setting.errorEnable = (viewHolder.errorCheck as AppCompatCheckBox).isChecked()
                setting.criticalEnable = (viewHolder.criticalCheck as AppCompatCheckBox).isChecked()
                activity.getViewModel().updateSetting(setting)
            }
            2 -> { // permission dialog OK: open the notification settings, else the app details
                val activity = target as AiMasterSettingsActivity
                // The callback is stored on the activity before anything is launched, so it is
                // already set when the settings screen opens.
                activity.refreshCallback = argument as SettingsCallback
                val requestPermissionLauncher = activity.permissionLauncher2
                try {
                    val intent = android.content.Intent()
                    // The first attempt is the per-app notification settings screen, which
                    // identifies the app through the package extra.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
                    // The registered launcher is preferred because an ActivityResultLauncher
                    // delivers the return to its registered callback; without one, a plain
                    // startActivity is used and no result comes back.
                    if (requestPermissionLauncher != null) {
                        requestPermissionLauncher.launch(intent, null)
                    } else {
                        activity.startActivity(intent)
                    }
                } catch (e: Exception) {
                    // If the first screen cannot be opened, for example when no activity handles
                    // that action and an exception is thrown, the general app details screen for
                    // this package is tried with the same launcher preference.
                    val intent2 = android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS", android.net.Uri.fromParts("package", activity.getPackageName(), null))
                    // A failure here is swallowed, so if both screens are unavailable the click
                    // has no visible effect.
                    try {
                        if (requestPermissionLauncher != null) {
                            requestPermissionLauncher.launch(intent2, null)
                        } else {
                            activity.startActivity(intent2)
                        }
                    } catch (e2: Exception) {}
                }
            }
            3 -> { // adm427 notification dialog OK
                val activity = target as com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity
                // This follows the same two-step settings sequence as kind 2, but on the other
                // settings activity class and its notificationCallback and notificationLauncher
                // fields.
                activity.notificationCallback = argument as ThemeCallback
                val notificationLauncher = activity.notificationLauncher
                try {
                    // Again the notification settings screen is tried first, with the app package
                    // as the extra.
                    val intent3 = android.content.Intent()
                    intent3.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent3.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
                    if (notificationLauncher != null) {
                        notificationLauncher.launch(intent3, null)
                    } else {
                        activity.startActivity(intent3)
                    }
                } catch (e3: Exception) {
                    // The fallback is the app details screen, with the same
                    // launcher-or-startActivity choice.
                    val intent4 = android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS", android.net.Uri.fromParts("package", activity.getPackageName(), null))
                    try {
                        if (notificationLauncher != null) {
                            notificationLauncher.launch(intent4, null)
                        } else {
                            activity.startActivity(intent4)
                        }
                    } catch (e4: Exception) {}
                }
            }
            4 -> { // AutoBlackFragment confirm
                val fragment = target as AutoBlackFragment
                val autoBlackIpData = argument as AutoBlackIpData
                // The loading text is shown before the view model starts processing the entry.
                fragment.showLoading(fragment.getString(R.string.common_processing))
                fragment.getViewModel().processIp(autoBlackIpData)
            }
            5 -> { // AutomaticPacketInformationActivity confirm
                val activity = target as AutomaticPacketInformationActivity
                // The cast checks only that the argument is a List; its element types are not
                // checked here.
                val list = argument as List<*>
                activity.showDefaultProgress()
                activity.getViewModel().processPackets(list)
            }
            6 -> { // BaseActivity grant permission: open App Settings
                val activity = target as BaseActivity
                // The callback is stored first. If permissionLauncher is null, nothing is launched
                // and there is no startActivity fallback, unlike kinds 2, 3, 13 and 14.
                activity.permissionCallback = argument as SingleArgFunction
                val intent5 = android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS", android.net.Uri.fromParts("package", activity.getPackageName(), null))
                val requestPermissionLauncher = activity.permissionLauncher
                if (requestPermissionLauncher != null) {
                    requestPermissionLauncher.launch(intent5, null)
                }
            }
            7 -> { // BlockIpActivity confirm: set mode
                val activity = target as BlockIpActivity
                // At runtime the cast only checks for Ref.ObjectRef; the explicit String cast on
                // the element is what throws if the captured value is null or of another type.
                val objectRef = argument as Ref.ObjectRef<String>
                val str = objectRef.element as String
                // Only the view model's mode changes; no request is sent from this branch.
                activity.mViewModel.mode = str
            }
            8 -> { // DefenderStatusFragment unblock confirm
                val fragment = target as DefenderStatusFragment
                val blockIpData = argument as BlockIpData
                // Progress is shown before the null check, so an entry whose ip is null still
                // shows progress but sends no removal request.
                DefenderStatusFragment.showProgressDialog(fragment)
                val ip = blockIpData.ip
                if (ip != null) {
                    fragment.mViewModel.removeBlockIp(ip)
                }
            }
            9 -> { // FirewallFragment confirm
                val fragment2 = target as FirewallFragment
                val firewallProfile = argument as FirewallProfile
                fragment2.showLoading(fragment2.getString(R.string.common_processing))
                fragment2.getViewModel().applyProfile(firewallProfile)
            }
            10 -> { // InitialCustomNetworkFragment confirm: save aggregation ifaces
                val fragment3 = target as InitialCustomNetworkFragment
                val arrayList = argument as ArrayList<*>
                // The selected interfaces are joined into one value by ListUtils.join with a
                // ValueSelector(15) and stored on the network settings.
                fragment3.getViewModel().networkSettings().aggregationNetworkInterface = ListUtils.join(arrayList, ValueSelector(15))
                // The text is refreshed after the assignment so the displayed aggregation matches
                // the value just stored.
                fragment3.updateAggregationText()
            }
            11 -> { // MainActivity confirm: select server
                val activity2 = target as MainActivity
                val str2 = argument as String
                activity2.showProgress(activity2.getString(R.string.common_processing))
                // The argument is the server string, passed unchanged to select after the progress
                // text appears.
                activity2.getViewModel().select(str2)
            }
            12 -> { // MyArchiveDetailActivity confirm
                val activity3 = target as MyArchiveDetailActivity
                val str3 = argument as String
                activity3.showDefaultProgress()
                // Progress is shown first, then the string argument goes to the view model.
                activity3.getViewModel().processArchive(str3)
            }
            13 -> { // NotificationActivity (root) permission dialog OK
                val activity = target as NotificationActivity
                // The callback is set before launching, as in kind 2, and the launched screen's
                // result returns through activityLauncher.
                activity.resultCallback = argument as NotificationCallback
                val activityLauncher = activity.activityLauncher
                try {
                    val intent6 = android.content.Intent()
                    intent6.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent6.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
                    // Without a launcher the screen opens with startActivity, and no result is
                    // delivered.
                    if (activityLauncher != null) {
                        activityLauncher.launch(intent6, null)
                    } else {
                        activity.startActivity(intent6)
                    }
                } catch (e5: Exception) {
                    // On failure the app details screen for this package is tried; a second
                    // failure is ignored.
                    val intent7 = android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS", android.net.Uri.fromParts("package", activity.getPackageName(), null))
                    try {
                        if (activityLauncher != null) {
                            activityLauncher.launch(intent7, null)
                        } else {
                            activity.startActivity(intent7)
                        }
                    } catch (e6: Exception) {}
                }
            }
            14 -> { // adm300 NotificationActivity permission dialog OK
                val activity = target as com.velveza.aimaster.adm.settings.notification.adm300.NotificationActivity
                // This is the same sequence as kind 13, for the other NotificationActivity class
                // and its callback type.
                activity.resultCallback = argument as NotificationResultCallback
                val activityLauncher = activity.activityLauncher
                try {
                    val intent8 = android.content.Intent()
                    intent8.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent8.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
                    if (activityLauncher != null) {
                        activityLauncher.launch(intent8, null)
                    } else {
                        activity.startActivity(intent8)
                    }
                } catch (e7: Exception) {
                    // As in kind 13, the details screen is the fallback, and its own failure is
                    // swallowed.
                    val intent9 = android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS", android.net.Uri.fromParts("package", activity.getPackageName(), null))
                    try {
                        if (activityLauncher != null) {
                            activityLauncher.launch(intent9, null)
                        } else {
                            activity.startActivity(intent9)
                        }
                    } catch (e8: Exception) {}
                }
            }
            15 -> { // pass the captured value on
                val branchLambda = target as BranchLambda
                // The ObjectRef is read at click time, so the value passed is whatever the box
                // holds then, possibly null, not what it held when the dialog was built.
                branchLambda.apply((argument as Ref.ObjectRef<*>).element)
            }
            16 -> { // pass the captured value on
                val singleArgFunction = target as SingleArgFunction
                // This differs from kind 15 only in the function type the target is cast to.
                singleArgFunction.apply((argument as Ref.ObjectRef<*>).element)
            }
            17 -> { // pass the entered password text on
                val handler = target as PasswordChangeHandler
                val actionDispatcher2 = argument as ActionDispatcher2
                val t = actionDispatcher2.target
                // The field's text is read when the button is pressed and passed as a String,
                // which is empty if nothing was typed.
                handler.handle((t as TextInputEditText).getEditableText().toString())
            }
            18 -> { // pass the string on
                val loginResultHandler = target as LoginResultHandler
                // The argument must be a non-null String; a null argument throws on the cast.
                loginResultHandler.apply(argument as String)
            }
            19 -> { // select the server and continue
                val nasLoginInfoEntity = target as NasLoginInfoEntity
                val loginNavigationAction = argument as LoginNavigationAction
                // The shared holder is written before navigate runs, so the selection is already
                // in place when navigation starts.
                SelectedServerHolder.selectedServer = nasLoginInfoEntity
                loginNavigationAction.navigate()
            }
            20 -> { // RiskDetectionFragment confirm
                val fragment4 = target as RiskDetectionFragment
                val abuseIpDbIpData = argument as AbuseIpDbIpData
                fragment4.showLoading(fragment4.getString(R.string.common_processing))
                fragment4.getViewModel().addRisk(abuseIpDbIpData)
            }
            21 -> { // ServerListActivity: apply the server entry
                val activity4 = target as ServerListActivity
                // The nullable cast accepts null; in that case the click does nothing further.
                val nasLoginInfoEntity2 = argument as NasLoginInfoEntity?
                val value = activity4.viewModelDelegate.value as ServerListActivityViewModel
                if (nasLoginInfoEntity2 != null) {
                    // Only a non-null entry is passed to applyWakeConfig on the shared
                    // MultiRoleHandler instance.
                    MultiRoleHandler.getInstance().applyWakeConfig(nasLoginInfoEntity2)
                }
            }
            22 -> { // ServerManagerActivity: apply the server entry
                val activity5 = target as ServerManagerActivity
                val nasLoginInfoEntity3 = argument as NasLoginInfoEntity?
                val value2 = activity5.viewModelDelegate.value as ServerManagerActivityViewModel
                if (nasLoginInfoEntity3 != null) {
                    // This is handled the same way as kind 21, but reached from the server manager
                    // screen.
                    MultiRoleHandler.getInstance().applyWakeConfig(nasLoginInfoEntity3)
                }
            }
            23 -> { // hide soft keyboard on the holder's ConstraintLayout
                val activity6 = target as android.app.Activity
                val cameraZoomHolder = argument as CameraZoomHolder
                // The source is cast to ConstraintLayout, so a holder carrying any other view type
                // throws here.
                AppUtils.hideSoftKeyboard(activity6, cameraZoomHolder.source as ConstraintLayout)
            }
            24 -> { // hide soft keyboard on the dialog body
                val activity7 = target as androidx.fragment.app.FragmentActivity
                val searchFieldViews = argument as SearchFieldViews
                // The keyboard is hidden using the container view from the argument.
                AppUtils.hideSoftKeyboard(activity7, searchFieldViews.container)
            }
            25 -> { // TrustedListFragment confirm: remove ip
                val fragment5 = target as TrustedListFragment
                val ipData = argument as IpData
                // Loading is shown before the view model, taken from viewModelDelegate, removes
                // the entry.
                fragment5.showLoading(fragment5.getString(R.string.common_processing))
                (fragment5.viewModelDelegate.value as TrustedListViewModel).removeIp(ipData)
            }
            26 -> { // UserCreateAccessRightsFragment confirm: set access level from the checked box
                // Here the target is the binding and the argument is the fragment, the reverse of
                // most other kinds.
                val binding = target as ChartBinding
                val fragment6 = argument as UserCreateAccessRightsFragment
                // The boxes are tested from widest to narrowest, so the first checked one wins:
                // full access gives 3, read-write 2, read-only 1, and none 0. For example,
                // read-write and read-only both checked gives 2.
                if ((binding.fullAccess as AppCompatCheckBox).isChecked()) {
                    fragment6.getAdapter().setAccessRight(3)
                } else if ((binding.readWrite as AppCompatCheckBox).isChecked()) {
                    fragment6.getAdapter().setAccessRight(2)
                } else if ((binding.readOnly as AppCompatCheckBox).isChecked()) {
                    fragment6.getAdapter().setAccessRight(1)
                } else {
                    fragment6.getAdapter().setAccessRight(0)
                }
                // This branch closes the dialog itself after the level has been applied.
                dialog.dismiss()
            }
            27 -> { // UserEditShareFolderAccessActivity confirm: set access level from the checked box
                val binding2 = target as ChartBinding
                val activity8 = argument as UserEditShareFolderAccessActivity
                // The same precedence as kind 26 applies, with full access giving 3 down to none
                // giving 0, but on the activity's share folder adapter.
                if ((binding2.fullAccess as AppCompatCheckBox).isChecked()) {
                    activity8.getShareFolderAdapter().setAccess(3)
                } else if ((binding2.readWrite as AppCompatCheckBox).isChecked()) {
                    activity8.getShareFolderAdapter().setAccess(2)
                } else if ((binding2.readOnly as AppCompatCheckBox).isChecked()) {
                    activity8.getShareFolderAdapter().setAccess(1)
                } else {
                    activity8.getShareFolderAdapter().setAccess(0)
                }
                // The dialog is dismissed after the adapter has been updated.
                dialog.dismiss()
            }
            28 -> { // AccessControlFragment confirm: send a "delete" request for the comma separated entries
                val fragment7 = target as AccessControlFragment
                val str4 = argument as String
                // When r() returns null the branch does nothing at all, and the dialog stays open.
                if (fragment7.r() != null) {
                    dialog.dismiss()
                    val loadingDialog = fragment7.loadingDialog
                    // A progress dialog is created only when none exists or the existing one is
                    // not showing, so repeated confirms do not stack dialogs.
                    if (loadingDialog == null || !loadingDialog.isShowing()) {
                        fragment7.loadingDialog = DialogBuilder.showProgressInContent(fragment7.r(), fragment7.getString(R.string.common_processing))
                    }
                    // Entries separated by a comma and a space become colon-separated; for
                    // example, a, b, c becomes a:b:c. A comma with no following space is left as
                    // it is.
                    val replace = str4.replace(", ", ":")
                    val instance = LoginManager.getInstance()
                    val refreshListener = fragment7.refreshListener
                    if (replace != null) {
                        // Nothing is sent for an empty string or when no refreshListener is set.
                        if (replace.isNotEmpty()) {
                            if (refreshListener != null) {
                                val loginManager2 = LoginSession.loginManager
                                // The UserService is obtained from the current login manager
                                // through ViewInflater.create.
                                val create = ViewInflater.create(loginManager2, UserService::class.java, null)
                                val userService = create as UserService
                                loginManager2.getLoginInfo()
                                // The delete request carries the session id and the colon-joined
                                // entries and runs asynchronously through enqueue. Its callback is
                                // a LanguageView built with refreshListener in both listener
                                // positions and the code 5.
                                userService.request("delete", LoginSession.getSessionId(), replace).enqueue(LanguageView(refreshListener, refreshListener, 5))
                            }
                        }
                    }
                }
            }
            else -> { // hide soft keyboard on the given view
                // The casts to Activity and View make any unlisted kind fail here if it was built
                // with other types. The dialog is dismissed only after the keyboard has been
                // hidden.
                AppUtils.hideSoftKeyboard(target as android.app.Activity, argument as android.view.View)
                dialog.dismiss()
            }
        }
    }
}
