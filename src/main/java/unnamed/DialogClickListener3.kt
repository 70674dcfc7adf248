/*
 * Serves as one dialog click listener for many screens: kind picks a branch, and each branch casts
 * target, payload and argument to the types it expects, so a mismatched combination fails with
 * ClassCastException when the button is clicked. Branches build a follow-up message dialog, start
 * a permission check, record a chosen block time, hide the keyboard and pass on typed text or run
 * a completion step, save and apply a theme mode, switch a quota's unit, or open or mount an
 * archive. Any kind outside 0 to 12 takes the archive branch.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.SharedPreferences
import android.text.Editable
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateQuotaFragment
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditQuotaActivity
import com.velveza.aimaster.adm.defender.adm300.BlockIpActivity
import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation
import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupPickerActivity
import com.velveza.library.PermissionHelperActivity
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

class DialogClickListener3(
    val target: Any?,
    val payload: Any?,
    val argument: Any?,
    val kind: Int,
) : DialogInterface.OnClickListener {

    /**
     * Arguments are reordered so the handler lands in target, the supplier in payload and the
     * activity in argument, matching the casts of kind 8.
     */
    constructor(handler: DelegatingHandler, activity: AppCompatActivity, supplier: Supplier) : this(handler, supplier, activity, 8)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as Activity
                val supplier = payload as Supplier
                val supplier2 = argument as Supplier
                val string = activity.getString(2131886548)
                val string1 = activity.getString(2131886494)
                val string2 = activity.getString(2131886534)
                val string3 = activity.getString(2131886515)
                val string4 = activity.getString(2131886558)
                val string5 = activity.getString(2131886523)
                // Three title and body pairs are joined as "title : \n\nbody\n\n"; with titles A,
                // B, C and bodies a, b, c the text starts "A : \n\na\n\nB : \n\nb\n\n".
                val message = string + " : \n\n" + string1 + "\n\n" + string2 + " : \n\n" + string3 + "\n\n" +
                        string4 + " : \n\n" + string5 + "\n\n"
                // The two buttons get ClickAction objects with codes 3 and 4, the first wrapping
                // supplier and the second supplier2.
                DialogHelper.showMessageDialog(
                    activity, activity.getString(2131886550), false, message, activity.getString(2131886471),
                    activity.getString(2131886469), ClickAction(3, supplier), ClickAction(4, supplier2)
                )
            }
            1 -> {
                // Target must be a BaseActivity; the permission result goes to a
                // PermissionCallback with code 0 that wraps the mapper.
                val activity: PermissionHelperActivity = target as BaseActivity
                val permissions = payload as Array<String>
                val mapper = argument as SingleArgFunction
                activity.checkPermissions(permissions, PermissionCallback(0, mapper))
            }
            2 -> {
                val activity = target as BlockIpActivity
                val items = payload as Array<String>
                val ref = argument as Ref.ObjectRef<String>
                (activity.mBinding.blockTimeText as TextView).text = items[which]
                // map the selected row to its block time code
                when (which) {
                    0 -> ref.element = "1"
                    1 -> ref.element = "2"
                    2 -> ref.element = "3"
                    3 -> ref.element = "4"
                    4 -> ref.element = "5"
                    // Row 5 yields "0" rather than "6"; any row past 5 leaves the ref holding its
                    // earlier value, while the label is still set from items.
                    5 -> ref.element = "0"
                }
            }
            3 -> {
                val activity = target as OneTouchBackupPickerActivity
                val holder = payload as BackupInputHolder
                val dispatcher = argument as TaskDispatcher3
                KeyboardUtils.hideKeyboard(activity, holder.root)
                // Dismissal happens before the dispatcher runs; kind 4 below does not dismiss and
                // hands over the typed text instead.
                dialog?.dismiss()
                dispatcher.invoke()
            }
            4 -> {
                val activity = target as OneTouchBackupPickerActivity
                val holder = payload as BackupInputHolder
                val lambda = argument as BranchLambda
                KeyboardUtils.hideKeyboard(activity, holder.root)
                val text: Editable? = holder.input.text
                // A null Editable becomes an empty string, so the lambda receives non-null text.
                lambda.invoke(text?.toString() ?: "")
            }
            5 -> {
                val fragment = target as OnlineUserFragment
                val selection = payload as ItemSelection
                val activity = argument as FragmentActivity
                // The selection and activity are wrapped into callbacks with codes 21 and 20 and
                // handed to cancelAutoBlackList.
                fragment.mViewModel.cancelAutoBlackList(TaskDispatcher3(21, selection), ActivityAction(20, activity))
            }
            6 -> {
                // Kinds 6 and 7 repeat kinds 3 and 4 for a SearchFieldViews layout: 6 dismisses
                // and runs the callback, 7 forwards the text.
                val activity = target as FragmentActivity
                val views = payload as SearchFieldViews
                val callback = argument as CompletionCallback
                KeyboardUtils.hideKeyboard(activity, views.root)
                dialog?.dismiss()
                callback.invoke()
            }
            7 -> {
                val activity = target as FragmentActivity
                val views = payload as SearchFieldViews
                val callbacks = argument as RiskDetectionCallbacks
                KeyboardUtils.hideKeyboard(activity, views.root)
                val text: Editable? = views.input.text
                callbacks.invoke(text?.toString() ?: "")
            }
            8 -> {
                val handler = target as DelegatingHandler
                val activity = argument as AppCompatActivity
                val supplier = payload as Supplier
                val checkedRadioButtonId = (handler.radioGroup as RadioGroup).checkedRadioButtonId
                // A checked ID equal to the first constant gives 2, equal to the second gives 1,
                // and every other value, including -1 when nothing is checked, gives 0.
                val mode = if (checkedRadioButtonId != 2131296769) {
                    if (checkedRadioButtonId != 2131297299) 0 else 1
                } else {
                    2
                }
                val preferences = AppPreferences.getInstance(activity).preferences as SharedPreferences?
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.putInt("KEY_THEME_MODE", mode)
                    editor.apply()
                }
                // Modes 1 and 2 are passed on as they are; mode 0 becomes -1.
                if (mode != 1) {
                    if (mode != 2) {
                        ThemeUtils.applyNightMode(-1)
                    } else {
                        ThemeUtils.applyNightMode(2)
                    }
                } else {
                    ThemeUtils.applyNightMode(1)
                }
                supplier.invoke()
            }
            9 -> {
                val activity = target as Activity
                val binding = payload as DialogContentBinding
                val mapper = argument as SingleArgFunction
                KeyboardUtils.hideKeyboard(activity, binding.root as ConstraintLayout)
                // Unlike kinds 3 and 6, kinds 9 and 10 leave the dialog open and only forward the
                // field text.
                mapper.invoke((binding.input as TextInputEditText).text.toString())
            }
            10 -> {
                val activity = target as FragmentActivity
                val views = payload as SearchFieldViews
                val mapper = argument as SingleArgFunction
                KeyboardUtils.hideKeyboard(activity, views.root)
                mapper.invoke(views.input.text.toString())
            }
            11 -> {
                val fragment = target as UserCreateQuotaFragment
                val setting = payload as QuotaSetting
                val ref = argument as Ref.ObjectRef<*>
                val adapter = fragment.getQuotaAdapter()
                val unit = ref.element as String
                val differ = adapter.differ
                // Nothing changes unless the list has rows, the chosen unit differs from the
                // current one and a row with the same id exists; then the size is reset to 0.0,
                // that row is redrawn and the quota listener, if set, is notified.
                if (differ.currentList.isNotEmpty() && setting.unit != unit) {
                    val index = differ.currentList.indexOfFirst { (it as QuotaSetting).id == setting.id }
                    if (index >= 0) {
                        setting.unit = unit
                        setting.size = 0.0
                        adapter.refreshItem(index)
                        adapter.quotaChangeListener?.onQuotaChanged(setting)
                    }
                }
            }
            12 -> {
                val activity = target as UserEditQuotaActivity
                val setting = payload as QuotaSetting
                val ref = argument as Ref.ObjectRef<*>
                val viewModel = activity.viewModel
                val unit = ref.element as String
                // Same rule as kind 11, but the rows come from the activity's view model and no
                // listener is called.
                if (viewModel.items.isNotEmpty() && setting.unit != unit) {
                    val index = viewModel.items.indexOfFirst { (it as QuotaSetting).id == setting.id }
                    if (index >= 0) {
                        setting.unit = unit
                        setting.size = 0.0
                        viewModel.refreshItem(index)
                    }
                }
            }
            else -> {
                val information = target as MyArchiveInformation
                val activity = payload as FragmentActivity
                val fragment = argument as VolumeFragment
                // Encrypted archives go through ArchivePasswordDialog with a VolumeAction of code
                // 2; others show the loading state and are mounted at once with a null second
                // argument.
                if (information.encrypted) {
                    ArchivePasswordDialog.show(activity, VolumeAction(2, fragment, information))
                } else {
                    VolumeFragment.showLoading(fragment)
                    fragment.getViewModel().mountArchive(information.aid, null)
                }
            }
        }
    }
}
