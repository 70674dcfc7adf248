/*
 * Shows and edits two port numbers and an HTTPS on/off flag held in the view model's draft
 * networkSettings, then applies them on request. onCreateView builds the binding, wires the
 * listeners and observers, and starts a load. When a load finishes, showLoaded writes the draft
 * into the fields, and the port watchers copy the parsed text back into the draft. Each edit
 * re-runs both port status checks, the warning color and the view model's hasChanges test, which
 * enables or disables the apply button. Applying asks for confirmation when either port is
 * reserved, and each value from the https stream closes any dialog, reports a Failure and reloads.
 */
package com.velveza.aimaster.adm.drasustor.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.core.widget.doAfterTextChanged
import com.velveza.aimaster.adm.drasustor.viewmodel.DrVelvezaNetworkViewModel
import com.velveza.aimaster.adm.drasustor.viewmodel.NetworkViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import unnamed.AppUtils
import unnamed.BottomButtonBinding
import unnamed.CancelClickListener
import unnamed.DialogFragmentBase
import unnamed.DialogUtils
import unnamed.DrVelvezaNetworkBinding
import unnamed.Failure
import unnamed.NetworkLoadResult
import unnamed.PortChecker

/**
 * A dialog-style fragment that also serves as the click listener for the switch row and the bottom
 * button, so onClick tells them apart by identity.
 */
class DrVelvezaNetworkFragment : DialogFragmentBase(), View.OnClickListener {

    /**
     * Fragment-scoped view model delegate, resolved lazily on the first read of viewModel, so the
     * same instance survives configuration changes.
     */
    val viewModelDelegate = viewModels<DrVelvezaNetworkViewModel>()

    /**
     * Exposes the delegate's value under the NetworkViewModel type; all reads and writes in this
     * class go through it.
     */
    val viewModel: NetworkViewModel
        get() = viewModelDelegate.value

    /**
     * Assigned in onCreateView only after every child view is found, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DrVelvezaNetworkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's own layout params are not applied here and the
        // returned view becomes the fragment's root.
        val view = layoutInflater.inflate(2131493081, null, false)
        // Look up every required child view; the id of the first missing one is reported below
        var id = 2131297076
        // Some lookups, here and below, are only checked for presence and are not kept in the
        // binding, yet a missing one still aborts creation.
        if ((view.findViewById<View>(2131297076) as ConstraintLayout?) != null) {
            id = 2131297077
            val firstPortInput = view.findViewById<View>(2131297077) as EditText?
            if (firstPortInput != null) {
                id = 2131297078
                val firstStatusText = view.findViewById<View>(2131297078) as TextView?
                if (firstStatusText != null) {
                    id = 2131297079
                    val firstStatusIcon = view.findViewById<View>(2131297079) as ImageView?
                    if (firstStatusIcon != null) {
                        id = 2131297080
                        if ((view.findViewById<View>(2131297080) as TextView?) != null) {
                            id = 2131297083
                            if ((view.findViewById<View>(2131297083) as ConstraintLayout?) != null) {
                                id = 2131297084
                                val secondPortInput = view.findViewById<View>(2131297084) as EditText?
                                if (secondPortInput != null) {
                                    id = 2131297085
                                    val secondStatusText = view.findViewById<View>(2131297085) as TextView?
                                    if (secondStatusText != null) {
                                        id = 2131297086
                                        val secondStatusIcon = view.findViewById<View>(2131297086) as ImageView?
                                        if (secondStatusIcon != null) {
                                            id = 2131297087
                                            if ((view.findViewById<View>(2131297087) as TextView?) != null) {
                                                id = 2131297088
                                                val switchRow = view.findViewById<View>(2131297088) as ConstraintLayout?
                                                if (switchRow != null) {
                                                    id = 2131297089
                                                    val rowText = view.findViewById<View>(2131297089) as TextView?
                                                    if (rowText != null) {
                                                        id = 2131297090
                                                        val rowIcon = view.findViewById<View>(2131297090) as ImageView?
                                                        if (rowIcon != null) {
                                                            id = 2131297091
                                                            val toggleSwitch = view.findViewById<View>(2131297091) as SwitchCompat?
                                                            if (toggleSwitch != null) {
                                                                id = 2131297092
                                                                if ((view.findViewById<View>(2131297092) as TextView?) != null) {
                                                                    id = 2131297253
                                                                    val bottomBarView = view.findViewById<View>(2131297253) as View?
                                                                    if (bottomBarView != null) {
                                                                        // The bottom bar is a nested layout, bound
                                                                        // separately so its button can be reached through
                                                                        // bottomBar.
                                                                        val bottomBar = BottomButtonBinding.bind(bottomBarView)
                                                                        id = 2131297630
                                                                        val noteText = view.findViewById<View>(2131297630) as TextView?
                                                                        if (noteText != null) {
                                                                            id = 2131297677
                                                                            val refreshLayout = view.findViewById<View>(2131297677) as PostponeSwipeRefreshLayout?
                                                                            if (refreshLayout != null) {
                                                                                // Reached only when all lookups succeeded, so every
                                                                                // binding field is non-null from here on.
                                                                                mBinding = DrVelvezaNetworkBinding(
                                                                                    view as ConstraintLayout, firstPortInput,
                                                                                    firstStatusText, firstStatusIcon, secondPortInput,
                                                                                    secondStatusText, secondStatusIcon, switchRow,
                                                                                    rowText, rowIcon, toggleSwitch, bottomBar,
                                                                                    noteText, refreshLayout
                                                                                )

                                                                                refreshLayout.setProgressBackgroundColorSchemeResource(2131101104)
                                                                                mBinding.refreshLayout.setColorSchemeResources(2131099933, 2131099934)
                                                                                // A manual pull-to-refresh calls refresh(false),
                                                                                // which shows the spinner at once rather than
                                                                                // postponing it.
                                                                                mBinding.refreshLayout.setOnRefreshListener { refresh(false) }

                                                                                // Checking the switch writes the flag into the
                                                                                // draft, if a draft exists, and recomputes whether
                                                                                // anything differs from the loaded settings.
                                                                                mBinding.toggleSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.networkSettings?.httpsStatus = isChecked; viewModel.networkState.value = viewModel.hasChanges() }

                                                                                // Each port field gets two watchers (the draft first,
                                                                                // then the statuses); TextView calls them in order.
                                                                                mBinding.httpPortInput.doAfterTextChanged { text -> viewModel.networkSettings?.httpPort = text.toString().toIntOrNull() ?: 0; if ((text.toString().toIntOrNull() ?: 0) > 65535) mBinding.httpPortInput.setText("65535") }
                                                                                // Runs after the draft watcher above, so the checks
                                                                                // read the value just stored. Both statuses are
                                                                                // redone because each one compares against the other
                                                                                // field.
                                                                                mBinding.httpPortInput.doAfterTextChanged { updateHttpStatus(); updateHttpsStatus(); applyPortTextColor(); viewModel.networkState.value = viewModel.hasChanges() }
                                                                                // Same parse and clamp as the HTTP field, writing
                                                                                // into the draft's HTTPS port.
                                                                                mBinding.httpsPortInput.doAfterTextChanged { text -> viewModel.networkSettings?.httpsPort = text.toString().toIntOrNull() ?: 0; if ((text.toString().toIntOrNull() ?: 0) > 65535) mBinding.httpsPortInput.setText("65535") }
                                                                                mBinding.httpsPortInput.doAfterTextChanged { updateHttpStatus(); updateHttpsStatus(); applyPortTextColor(); viewModel.networkState.value = viewModel.hasChanges() }

                                                                                // The whole row toggles the switch, so taps outside
                                                                                // the switch itself also count.
                                                                                mBinding.switchRow.setOnClickListener(this)
                                                                                mBinding.bottomBar.button.setOnClickListener(this)

                                                                                // A finished load goes through showLoaded, whatever
                                                                                // its result value.
                                                                                viewModel.applyState.observe(viewLifecycleOwner) { showLoaded(it) }
                                                                                // The button is enabled only when the value is
                                                                                // exactly true, so null leaves it disabled.
                                                                                viewModel.networkState.observe(viewLifecycleOwner) { mBinding.bottomBar.button.isEnabled = it == true }
                                                                                // Each apply outcome closes the progress dialog. A
                                                                                // Failure shows its message, or its numeric code
                                                                                // when the message is null, and the settings are
                                                                                // then reloaded either way.
                                                                                viewModel.https.observe(viewLifecycleOwner) { dismissDialog(); if (it is Failure) Toast.makeText(requireContext(), it.message ?: it.code.toString(), Toast.LENGTH_SHORT).show(); refresh(true) }

                                                                                // The first load uses the postponed indicator, as
                                                                                // the observer above also does after an apply.
                                                                                refresh(true)
                                                                                return mBinding.root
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id holds whichever lookup failed last, so the exception names that view's resource
        // entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDialogDismissed() {
        // On dismissal, a confirmation dialog is offered whose accept action applies the draft
        // settings.
        showConfirmDialog { viewModel.applySettings() }
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while a postponed refresh is pending, so the draft cannot be applied
        // or toggled mid-load.
        if (mBinding.refreshLayout.isRefreshPending()) {
            return
        }
        if (v == mBinding.switchRow) {
            // Goes through the switch's own click handling, so its checked listener updates the
            // draft as a direct tap would.
            mBinding.toggleSwitch.performClick()
        } else if (v == mBinding.bottomBar.button) {
            val currentActivity = activity
            if (currentActivity != null) {
                // The keyboard is hidden first so the dialogs that follow are not covered.
                AppUtils.hideKeyboard(currentActivity)
            }

            // Missing settings count as port 0. Only when neither port is reserved are the
            // settings applied directly, after a message dialog is shown.
            if (!PortChecker.isReservedPort(viewModel.networkSettings?.httpPort ?: 0)) {
                if (!PortChecker.isReservedPort(viewModel.networkSettings?.httpsPort ?: 0)) {
                    showMessageDialog(getString(2131887798))
                    viewModel.applySettings()
                    return
                }
            }

            // A reserved port needs confirmation before the settings are applied
            val dialogActivity = activity
            if (dialogActivity != null) {
                // The accept callback repeats the direct path, showing the message and then
                // applying. A null activity means no dialog and nothing is applied.
                DialogUtils.showDialog(
                    dialogActivity,
                    getString(2131888807), true,
                    getString(2131886805), getString(2131886253), getString(2131886260),
                    CancelClickListener(10),
                    { _, _ -> showMessageDialog(getString(2131887798)); viewModel.applySettings() }
                )
            }
        }
    }

    /**
     * Shows the loading indicator in one of two ways and then asks the view model to load; the
     * result arrives later through applyState.
     */
    fun refresh(isPostpone: Boolean) {
        if (isPostpone) {
            mBinding.refreshLayout.postponeRefreshing()
        } else {
            mBinding.refreshLayout.setRefreshing(true)
        }
        viewModel.loadSettings()
    }

    /**
     * A finished load: the loaded ports and HTTPS flag go into the fields (their watchers copy
     * them into the draft), the refresh indicator and any progress dialog stop.
     */
    fun showLoaded(result: NetworkLoadResult?) {
        mBinding.refreshLayout.setRefreshing(false)
        dismissDialog()
        // The indicator and dialog are stopped first, so a load that leaves no draft still ends
        // the spinner.
        val settings = viewModel.networkSettings ?: return
        val httpsStatus = settings.httpsStatus
        // Each setText fires both watchers for that field, so the draft, statuses, color and
        // button state are recomputed from the loaded values.
        mBinding.httpPortInput.setText(settings.httpPort.toString())
        mBinding.httpsPortInput.setText(settings.httpsPort.toString())
        // Setting isChecked fires the switch listener only when the state actually changes.
        mBinding.toggleSwitch.isChecked = httpsStatus
    }

    /**
     * The checks run in order and the first match wins. Port 0 or 70000 is invalid, 22 is
     * disallowed, a value equal to the HTTPS field's text is a duplicate, and a reserved port gets
     * its own text and icon. Any other port hides and clears the status.
     */
    fun updateHttpStatus() {
        val port: Int = viewModel.networkSettings?.httpPort ?: 0
        val portStr: String = port.toString()
        if (isInvalidPort(port)) {
            mBinding.httpStatusText.setVisibility(View.VISIBLE)
            mBinding.httpStatusText.setText(2131886933)
            mBinding.httpStatusIcon.setImageResource(2131231121)
        } else if (isDisallowedPort(port)) {
            mBinding.httpStatusText.setVisibility(View.VISIBLE)
            mBinding.httpStatusText.setText(2131886934)
            mBinding.httpStatusIcon.setImageResource(2131231121)
        } else if (portStr.length > 0 && portStr == mBinding.httpsPortInput.text.toString()) {
            mBinding.httpStatusText.setVisibility(View.VISIBLE)
            mBinding.httpStatusText.setText(2131886932)
            mBinding.httpStatusIcon.setImageResource(2131231121)
        } else if (PortChecker.isReservedPort(port)) {
            mBinding.httpStatusText.setVisibility(View.VISIBLE)
            mBinding.httpStatusText.setText(2131886807)
            mBinding.httpStatusIcon.setImageResource(2131231123)
        } else {
            mBinding.httpStatusText.setVisibility(View.GONE)
            mBinding.httpStatusText.setText("")
            mBinding.httpStatusIcon.setImageResource(2131231122)
        }
    }

    /**
     * Mirrors updateHttpStatus for the HTTPS port, with the same order of checks and the same
     * texts and icons, checking for duplicates against the HTTP field.
     */
    fun updateHttpsStatus() {
        val port: Int = viewModel.networkSettings?.httpsPort ?: 0
        val portStr: String = port.toString()
        if (isInvalidPort(port)) {
            mBinding.httpsStatusText.setVisibility(View.VISIBLE)
            mBinding.httpsStatusText.setText(2131886933)
            mBinding.httpsStatusIcon.setImageResource(2131231121)
        } else if (isDisallowedPort(port)) {
            mBinding.httpsStatusText.setVisibility(View.VISIBLE)
            mBinding.httpsStatusText.setText(2131886934)
            mBinding.httpsStatusIcon.setImageResource(2131231121)
        } else if (portStr.length > 0 && portStr == mBinding.httpPortInput.text.toString()) {
            mBinding.httpsStatusText.setVisibility(View.VISIBLE)
            mBinding.httpsStatusText.setText(2131886932)
            mBinding.httpsStatusIcon.setImageResource(2131231121)
        } else if (PortChecker.isReservedPort(port)) {
            mBinding.httpsStatusText.setVisibility(View.VISIBLE)
            mBinding.httpsStatusText.setText(2131886807)
            mBinding.httpsStatusIcon.setImageResource(2131231123)
        } else {
            mBinding.httpsStatusText.setVisibility(View.GONE)
            mBinding.httpsStatusText.setText("")
            mBinding.httpsStatusIcon.setImageResource(2131231122)
        }
    }

    /**
     * Picks one of two colors for the shared note text. Duplicate ports do not affect it, only the
     * invalid, disallowed and reserved checks on either port do.
     */
    fun applyPortTextColor() {
        val ctx: Context? = getContext()
        // A detached fragment has no context, so the color stays as it was.
        if (ctx != null) {
            val httpPort: Int = viewModel.networkSettings?.httpPort ?: 0
            val httpsPort: Int = viewModel.networkSettings?.httpsPort ?: 0

            val hasRedPath =
                isInvalidPort(httpPort) ||
                    isDisallowedPort(httpPort) ||
                    PortChecker.isReservedPort(httpPort) ||
                    isInvalidPort(httpsPort) ||
                    isDisallowedPort(httpsPort) ||
                    PortChecker.isReservedPort(httpsPort)

            var color: Int
            // Example: HTTP 8080 and HTTPS 22 give true through the disallowed check on 22, so the
            // first color is used.
            if (hasRedPath) {
                color = ctx.getColor(2131100042)
            } else {
                color = ctx.getColor(2131100044)
            }
            mBinding.portWarnText.setTextColor(color)
        }
    }
}

/** A port outside 1..65535. */
private fun isInvalidPort(port: Int): Boolean = port < 1 || port > 65535

/** A well-known port (below 1024) other than the two web ports 80 and 443. */
private fun isDisallowedPort(port: Int): Boolean = !isInvalidPort(port) && port < 1024 && port != 80 && port != 443
