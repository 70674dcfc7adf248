/*
 * Shows a bottom sheet of actions in one of two modes chosen by the constructor: mode 0 for an
 * OnlineUserData row, and mode 1 for a PacketInformation item with three ActionCallback handlers.
 * onCreateDialog inflates that mode's layout, checks every required child view, stores the binding
 * in a field that depends on the mode, registers this class as the click listener and keeps the
 * sheet's BottomSheetBehavior. onStart then expands the sheet, and onClick sends each tap to the
 * callback or fragment action held in the fields before hiding the sheet. In mode 0 the
 * constructor sets neither the callback fields nor the block-user Pair, so they stay null and
 * their taps do nothing unless a caller assigns them.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformation
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref
import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velveza.aimaster.R

/**
 * Acts as its own View.OnClickListener, so every action row shares one onClick, which tells the
 * rows apart by view id in mode 0 and by view identity in mode 1.
 */
class OnlineUserSheet :
    BottomSheetDialogFragment,
    View.OnClickListener {
    /**
     * Set from the sheet container in onCreateDialog and null before that; onStart uses it to
     * expand the sheet and onClick uses it to hide the sheet, and both skip the call while it is
     * null.
     */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    // In user mode this holds the block-user action, Pair(row, fragment), instead of a view binding.
    @JvmField
    var binding: Any? = null

    /**
     * Is 1 when built with PacketInformation and callbacks, and 0 when built with OnlineUserData
     * or by the no-argument constructor; onCreateDialog and onClick treat any value other than 0
     * like 1.
     */
    @JvmField
    val mode: Int

    /**
     * Holds an OnlineUserData in mode 0 and a PacketInformation in mode 1; onCreateDialog and
     * onClick cast it to the type their mode expects.
     */
    @JvmField
    val data: Any

    // In user mode this holds the view binding instead of a callback.
    @JvmField
    var primaryCallback: Any? = null

    /**
     * In mode 1 this is an ActionCallback; in mode 0 onClick casts it to DeleteCallback and calls
     * onDelete for the kick-user row.
     */
    @JvmField
    var secondaryCallback: Any? = null

    /**
     * In mode 1 this is an ActionCallback; in mode 0 onClick casts it to AutoIpBlackListCallback
     * and calls onDismiss for the auto IP blacklist row.
     */
    @JvmField
    var tertiaryCallback: Any? = null

    /**
     * Builds a mode 1 sheet; each callback runs for one of the three action rows, matched in
     * onClick by which AutoBlackBinding layout was tapped.
     */
    constructor(
        data: PacketInformation,
        primaryCallback: ActionCallback,
        secondaryCallback: ActionCallback,
        tertiaryCallback: ActionCallback
    ) : super() {
        this.mode = 1
        this.data = data
        this.primaryCallback = primaryCallback
        this.secondaryCallback = secondaryCallback
        this.tertiaryCallback = tertiaryCallback
    }

    /**
     * Builds a mode 0 sheet; only data is set, so the three callback slots and binding stay null
     * until a caller assigns them.
     */
    constructor(data: OnlineUserData) : super() {
        this.mode = 0
        this.data = data
    }

    /**
     * Used when the system recreates a shown sheet (rotation, process restore). The row and the
     * callbacks are not kept, so onCreate closes the recreated sheet.
     */
    constructor() : this(OnlineUserData())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * In mode 1 the sheet also dismisses itself, with state loss allowed, after the base view
     * teardown has run; mode 0 runs only the base teardown.
     */
    override fun onDestroyView() {
        when (this.mode) {
            1 -> {
                super.onDestroyView()
                dismissAllowingStateLoss()
            }
            else -> super.onDestroyView()
        }
    }

    /**
     * In the DialogFragment lifecycle onCreateDialog runs before onStart, so the behavior is
     * normally set by this point and the sheet opens fully expanded instead of at its peek height.
     */
    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Both branches inflate a layout with no parent and look up each required child in a fixed
     * order. If any lookup returns null, they throw with that view's resource name. Otherwise they
     * build the binding, set it as the dialog content and return the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        when (mode) {
            0 -> {
                val result = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
                val view = layoutInflater.inflate(2131493264, null, false)
                // id always names the lookup that is about to run, so a failed lookup leaves its
                // own id here for the exception below; for example, if the third lookup returns
                // null, id still holds the third id when the chain falls through.
                var id = 2131296506
                val blockUserIcon = view.findViewById<ImageView>(2131296506)
                if (blockUserIcon != null) {
                    id = R.id.clItemBlockUser
                    val blockUserLayout = view.findViewById<ConstraintLayout>(R.id.clItemBlockUser)
                    if (blockUserLayout != null) {
                        id = 2131296514
                        val blockUserText = view.findViewById<TextView>(2131296514)
                        if (blockUserText != null) {
                            id = 2131296826
                            val autoIpBlackListIcon = view.findViewById<ImageView>(2131296826)
                            if (autoIpBlackListIcon != null) {
                                id = R.id.clItemOpenAutoIpBlackList
                                val autoIpBlackListLayout = view.findViewById<ConstraintLayout>(R.id.clItemOpenAutoIpBlackList)
                                if (autoIpBlackListLayout != null) {
                                    id = 2131296829
                                    val autoIpBlackListText = view.findViewById<TextView>(2131296829)
                                    if (autoIpBlackListText != null) {
                                        id = 2131296830
                                        val kickUserIcon = view.findViewById<ImageView>(2131296830)
                                        if (kickUserIcon != null) {
                                            id = R.id.clItemKickUser
                                            val kickUserLayout = view.findViewById<ConstraintLayout>(R.id.clItemKickUser)
                                            if (kickUserLayout != null) {
                                                id = 2131296832
                                                val kickUserText = view.findViewById<TextView>(2131296832)
                                                if (kickUserText != null) {
                                                    // The cast assumes the inflated root is a
                                                    // LinearLayout and throws ClassCastException
                                                    // otherwise.
                                                    val root = view as LinearLayout
                                                    val binding2 = OnlineUserActionsBinding(
                                                        root, autoIpBlackListIcon, autoIpBlackListLayout, autoIpBlackListText,
                                                        blockUserIcon, blockUserLayout, blockUserText,
                                                        kickUserIcon, kickUserLayout, kickUserText
                                                    )
                                                    primaryCallback = binding2
                                                    result.setContentView(root)
                                                    // setContentView wraps root inside the bottom-sheet
                                                    // container, so root has a parent only after the
                                                    // call above; BottomSheetBehavior.from needs that
                                                    // parent because the behavior lives in its layout
                                                    // params, and from throws if it is absent.
                                                    val parent = binding2.root.parent as View

                                                    bottomSheetBehavior = BottomSheetBehavior.from(parent)
                                                    binding2.let { rawBinding ->
                                                        val user = data as OnlineUserData
                                                        // When the fragment has no context, all the
                                                        // visibility and enabled-state work below is
                                                        // skipped, but the click listeners after this block
                                                        // are still attached.
                                                        context?.let { context ->
                                                            LoginSession.reviveHelper.getLoginManager()
                                                            val currentUserName = LoginSession.getAccount()
                                                            // TextUtils.equals treats two nulls as equal. The
                                                            // user action row is hidden when the row's account
                                                            // matches the signed-in account or one of the two
                                                            // fixed names; for every other account the row is
                                                            // shown.
                                                            val isSelf = android.text.TextUtils.equals(user.account, currentUserName)
                                                                    || android.text.TextUtils.equals(user.account, "admin")
                                                                    || android.text.TextUtils.equals(user.account, "anonymous")
                                                            if (isSelf) {
                                                                rawBinding.userActionLayout.visibility = View.GONE
                                                            } else {
                                                                // A shown row is set to clickable, enabled, a fully
                                                                // opaque icon and this text color, so it always ends
                                                                // in that state whatever its layout attributes were.
                                                                rawBinding.userActionLayout.visibility = View.VISIBLE
                                                                rawBinding.userActionLayout.isClickable = true
                                                                rawBinding.userActionLayout.isEnabled = true
                                                                rawBinding.userActionIcon.alpha = 1.0f
                                                                rawBinding.userActionText.setTextColor(context.getColor(2131100977))
                                                            }

                                                            // The values 0 and 1 decide the result directly; any
                                                            // other value compares session ids ignoring case, so
                                                            // a value of 2 with sids "ABC" and "abc" counts as
                                                            // the current session and hides the session action
                                                            // row.
                                                            val isCurrentSession = when (user.currentConnection) {
                                                                0 -> false
                                                                1 -> true
                                                                else -> {
                                                                    LoginSession.reviveHelper.getLoginManager()
                                                                    LoginSession.getSid().equals(user.sid, ignoreCase = true)
                                                                }
                                                            }
                                                            if (isCurrentSession) {
                                                                rawBinding.sessionActionLayout.visibility = View.GONE
                                                            } else {
                                                                rawBinding.sessionActionLayout.visibility = View.VISIBLE
                                                                rawBinding.sessionActionLayout.isClickable = true
                                                                rawBinding.sessionActionLayout.isEnabled = true
                                                                rawBinding.sessionActionIcon.alpha = 1.0f
                                                                rawBinding.sessionActionText.setTextColor(context.getColor(2131100977))
                                                            }

                                                            // Only a sameIp of 1 hides the IP action row; 0 or
                                                            // any other value shows and enables it.
                                                            if (user.sameIp != 1) {
                                                                rawBinding.ipActionLayout.visibility = View.VISIBLE
                                                                rawBinding.ipActionLayout.isClickable = true
                                                                rawBinding.ipActionLayout.isEnabled = true
                                                                rawBinding.ipActionIcon.alpha = 1.0f
                                                                rawBinding.ipActionText.setTextColor(context.getColor(2131100977))
                                                            } else {
                                                                rawBinding.ipActionLayout.visibility = View.GONE
                                                            }
                                                        }
                                                        // All three rows send their taps to onClick, which
                                                        // in mode 0 tells them apart by view id.
                                                        rawBinding.sessionActionLayout.setOnClickListener(this@OnlineUserSheet)
                                                        rawBinding.userActionLayout.setOnClickListener(this@OnlineUserSheet)
                                                        rawBinding.ipActionLayout.setOnClickListener(this@OnlineUserSheet)
                                                    }
                                                    return result
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup above returned null; getResourceName turns id into
                // its resource name for the exception message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Mode 1 follows the same lookup chain, but three of its icon lookups and one text
                // lookup are only checked for presence and are not kept in the binding.
                val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
                val view = layoutInflater.inflate(2131493258, null, false)
                var id = 2131296847
                if (view.findViewById<ImageView>(2131296847) != null) {
                    id = 2131296848
                    val firstLayout = view.findViewById<ConstraintLayout>(2131296848)
                    if (firstLayout != null) {
                        id = 2131296849
                        val firstText = view.findViewById<TextView>(2131296849)
                        if (firstText != null) {
                            id = 2131296851
                            if (view.findViewById<ImageView>(2131296851) != null) {
                                id = 2131296852
                                val secondLayout = view.findViewById<ConstraintLayout>(2131296852)
                                if (secondLayout != null) {
                                    id = 2131296853
                                    val secondText = view.findViewById<TextView>(2131296853)
                                    if (secondText != null) {
                                        id = 2131297745
                                        if (view.findViewById<ImageView>(2131297745) != null) {
                                            id = 2131297746
                                            val thirdLayout = view.findViewById<ConstraintLayout>(2131297746)
                                            if (thirdLayout != null) {
                                                id = 2131297747
                                                if (view.findViewById<TextView>(2131297747) != null) {
                                                    id = 2131298167
                                                    val titleText = view.findViewById<TextView>(2131298167)
                                                    if (titleText != null) {
                                                        val root = view as LinearLayout
                                                        val binding3 = AutoBlackBinding(
                                                            root, firstLayout, firstText, secondLayout,
                                                            secondText, thirdLayout, titleText
                                                        )
                                                        // Unlike mode 0, this mode keeps its binding in
                                                        // binding, which replaces any value a caller set
                                                        // before the dialog was built; onClick in this mode
                                                        // casts it back to AutoBlackBinding.
                                                        binding = binding3
                                                        dialog.setContentView(root)
                                                        // Same ordering rule as in mode 0: root has a parent
                                                        // only after setContentView.
                                                        val parent = binding3.root.parent as View

                                                        bottomSheetBehavior = BottomSheetBehavior.from(parent)
                                                        (data as PacketInformation).let {
                                                            binding3.titleText.text = it.getDisplayName()
                                                            // Both row titles use one string resource and differ
                                                            // only by the " (PCAP)" or " (TXT)" suffix added
                                                            // here.
                                                            val pcapTitle = getString(2131886660) + " (PCAP)"
                                                            val txtTitle = getString(2131886660) + " (TXT)"
                                                            binding3.pcapTitleText.text = pcapTitle
                                                            binding3.txtTitleText.text = txtTitle
                                                        }
                                                        binding3.secondaryActionLayout.setOnClickListener(this@OnlineUserSheet)
                                                        binding3.primaryActionLayout.setOnClickListener(this@OnlineUserSheet)
                                                        binding3.tertiaryActionLayout.setOnClickListener(this@OnlineUserSheet)
                                                        return dialog
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Mode 0 matches a row by its view id; mode 1 compares the tapped view with the binding's
     * layouts.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                v?.let {
                    // An id that matches none of the three rows runs no action and falls through
                    // to the hide below; a null callback or a null binding does the same.
                    when (it.id) {
                        R.id.clItemKickUser -> {
                            (secondaryCallback as DeleteCallback?)?.onDelete()
                        }
                        R.id.clItemOpenAutoIpBlackList -> {
                            (tertiaryCallback as AutoIpBlackListCallback?)?.onDismiss()
                        }
                        R.id.clItemBlockUser -> {
                            (binding as Pair<*, *>?)?.let { dispatcher ->
                                when (dispatcher.second) {
                                    // binding holds Pair(row, fragment). An OnlineUserInformationFragment
                                    // asks for an option first; any other second is cast to
                                    // OnlineUserFragment and requests the auto-black status check
                                    // directly.
                                    is OnlineUserInformationFragment -> {
                                        // The Pair's first element must be the OnlineUserData row;
                                        // any other type throws ClassCastException here.
                                        val user = dispatcher.first as OnlineUserData
                                        val fragment = dispatcher.second as OnlineUserInformationFragment

                                        val userIp = user.ip

                                        // A row with no IP shows no dialog and blocks nothing, and
                                        // neither happens when the fragment has no context.
                                        userIp?.let { ip ->
                                            val blockAction: (String) -> Unit = { time -> OnlineUserInformationFragment.showProgressDialog(fragment); fragment.viewModel.block(ip, time) }
                                            fragment.context?.let { context ->
                                                val builder = androidx.appcompat.app.AlertDialog.Builder(context)
                                                // The dialog lists six options as a single-choice
                                                // list, with the first one preselected.
                                                builder.setTitle(2131887932)
                                                val options = arrayOf<CharSequence>(
                                                    fragment.getString(2131887916),
                                                    fragment.getString(2131887919),
                                                    fragment.getString(2131887920),
                                                    fragment.getString(2131887918),
                                                    fragment.getString(2131887917),
                                                    fragment.getString(2131887921)
                                                )
                                                // Holds the chosen option; starts at the first one.
                                                val selected = Ref.ObjectRef<String>()
                                                // Starts at "1" to go with the preselected index 0,
                                                // so confirming without touching the list still
                                                // sends a value. QuotaUnitListener gets this same
                                                // Ref, so the positive button reads whatever the Ref
                                                // holds when it is pressed.
                                                selected.element = "1"
                                                builder.setSingleChoiceItems(
                                                    options,
                                                    0,
                                                    QuotaUnitListener(selected, 0)
                                                )
                                                // On confirm, blockAction first shows the fragment's
                                                // progress dialog, then calls block with the IP and
                                                // the chosen value.
                                                builder.setPositiveButton(
                                                    2131887899,
                                                    { _, _ -> blockAction(selected.element) }
                                                )
                                                builder.setNegativeButton(
                                                    2131886597,
                                                    CancelClickListener(10)
                                                )
                                                builder.create().show()
                                            }
                                        }
                                    }
                                    else -> {
                                        // The loading dialog is shown first, then
                                        // checkAutoBlackStatus runs with a BlockUserAction built
                                        // from the fragment, the IP and 0; a null IP skips both
                                        // steps.
                                        val user = dispatcher.first as OnlineUserData
                                        val fragment = dispatcher.second as OnlineUserFragment
                                        val userIp = user.ip
                                        userIp?.let { ip ->
                                            OnlineUserFragment.showLoadingDialog(fragment)
                                            fragment.mViewModel.checkAutoBlackStatus(
                                                BlockUserAction(fragment, ip, 0)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs for every non-null view in mode 0, whether or not an action ran, so the
                    // sheet closes after any tap; a null view skips both the action and the hide.
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }
            else -> {
                // binding must already hold an AutoBlackBinding, which onCreateDialog sets in this
                // mode, or this cast throws; the primary, secondary and tertiary layouts call the
                // callbacks with the matching names.
                val it = binding as AutoBlackBinding
                when (v) {
                    it.primaryActionLayout -> {
                        (primaryCallback as ActionCallback).onAction()
                    }
                    it.secondaryActionLayout -> {
                        (secondaryCallback as ActionCallback).onAction()
                    }
                    it.tertiaryActionLayout -> {
                        (tertiaryCallback as ActionCallback).onAction()
                    }
                }
                // Hides the sheet after any tap in this mode, including on a view that matches
                // none of the three layouts.
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
    }
}
