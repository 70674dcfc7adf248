/*
 * Shows the firewall's on/off switch and, while it is on, the NAS's profile list and a spinner for
 * the profile in force. onCreateView wires the views and observers, then ends with setLoading,
 * which asks the view model for the status. Status results reach showStatus, which loads the list
 * through refresh when the firewall is enabled, and removeState results are drawn by showProfiles.
 * Returns from screens started through launcher, pull-to-refresh and non-failure errorState values
 * all restart the status check. switchFirewall and showProfiles both read the view model's
 * globalConfig for the enabled profile.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfileListContent
import com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel.FirewallViewModel
import unnamed.BaseDialogFragment
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.Failure
import unnamed.FirewallTabBinding
import unnamed.ListDividerDecoration
import unnamed.ProfileAdapterHolder

class FirewallFragment : BaseDialogFragment() {
    /**
     * Scoped to this fragment, so the view model and its globalConfig outlive a recreated view but
     * not the fragment.
     */
    val viewModel: FirewallViewModel by viewModels()
    /**
     * Set in onCreateView, and every method below reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var mBinding: FirewallTabBinding
    /**
     * Its result callback ignores the result and calls setLoading(false), so coming back from the
     * create or picker screen rechecks the status.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var adapter: ProfileAdapterHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.v_ai_master_protection, container, false)
        mBinding = FirewallTabBinding.bind(view)
        // Registering during view creation happens before the fragment is started, as the Activity
        // Result API requires.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { setLoading(false) }
        )
        mBinding.swipeRefresh.apply {
            setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.white)
            // Pulling down rechecks the status instead of only reloading the list.
            setOnRefreshListener { setLoading(false) }
        }
        adapter = ProfileAdapterHolder(ProfileAdapterHolder.DIFF_CALLBACK).apply {
            // A row removes its profile from the NAS once confirmed (the view model's remove; FirewallCallback is not in the tree).
            callback = { profile -> DialogUtils.showConfirmDialogWithCancel(requireActivity(), getString(R.string.REMOVE), profile.name, getString(android.R.string.ok)) { _, _ -> showLoading(getString(2131887798)); viewModel.remove(profile) } }
        }
        val decoration = ListDividerDecoration().apply {
            // Set the size and color of item separator line.
            context?.let {
                // One dp in pixels, truncated by toInt: 2 px at density 2.0, 1 px at density 1.5.
                dividerHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1.0F, resources.displayMetrics
                ).toInt()
                divider = it.getColor(R.color.iron_200)
            }
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@FirewallFragment.adapter
            itemAnimator = null
            // Touches are not split across rows, so two rows cannot be pressed at once.
            setMotionEventSplittingEnabled(false)
            addItemDecoration(decoration)
        }
        // Opens the create screen without applying the new profile, and does nothing while the
        // refresh layout reports a pending refresh.
        mBinding.toggleLayout.setOnClickListener { if (!mBinding.swipeRefresh.isRefreshPending()) launcher?.launch(Intent(requireContext(), FirewallProfileCreateActivity::class.java).putExtra("BUNDLE_KEY_APPLY_NOW", false)) }
        // Each observer is tied to the view's lifecycle, so its callbacks stop once the view is
        // destroyed.
        viewModel.status.observe(
            viewLifecycleOwner, Observer { showStatus(it) }
        )
        // The profile list is drawn from removeState, not from list.
        viewModel.removeState.observe(
            viewLifecycleOwner, Observer { showProfiles(it) }
        )
        viewModel.errorState.observe(
            viewLifecycleOwner, Observer { dismissDialog(); if (it is Failure) showMessage(it.code, it.message, null) else setLoading(false) }
        )
        // Besides closing the dialog, a non-failure value from list triggers refresh, which calls
        // loadList.
        viewModel.list.observe(
            viewLifecycleOwner, Observer { dismissDialog(); if (it is Failure) showMessage(it.code, it.message, null) else refresh() }
        )
        // The first status check uses the postponed refresh indicator.
        setLoading(true)

        return mBinding.root
    }

    // Set the refreshing layout status and start loading.
    fun setLoading(needsPostponed: Boolean) {
        // true defers the indicator through postponeRefreshing, and false shows it at once; either
        // way the answer arrives through status and showStatus.
        when (needsPostponed) {
            true -> mBinding.swipeRefresh.postponeRefreshing()
            else -> mBinding.swipeRefresh.isRefreshing = true
        }
        adapter?.isLoading = true
        viewModel.checkStatus()
    }

    // Reload the entire list.
    fun refresh() {
        mBinding.swipeRefresh.isRefreshing = true
        adapter?.isLoading = true
        viewModel.loadList()
    }

    /** The firewall's on/off state: the switch (on opens the picker or, without a profile, the create screen), the content, the list. */
    fun showStatus(result: Any?) {
        // data must be a GlobalConfig; any other type throws ClassCastException at the cast.
        if (result is DataResult) {
            val config = result.data as GlobalConfig
            // The listener is removed while isChecked is set, so showing the stored state does not
            // call switchFirewall; it is attached again right after.
            mBinding.switchView.setOnCheckedChangeListener(null)
            mBinding.switchView.isChecked = config.enabled
            mBinding.switchView.setOnCheckedChangeListener { _, isChecked -> switchFirewall(isChecked) }
            // When enabled, the list loads and showProfiles stops the indicator; when disabled,
            // the indicator stops here and the content is hidden.
            if (config.enabled) refresh() else mBinding.swipeRefresh.isRefreshing = false
            mBinding.contentLayout.visibility = if (config.enabled) View.VISIBLE else View.GONE
        } else if (result is Failure) {
            // The lambda given to showMessage restarts the status check.
            showMessage(result.code, result.message) { setLoading(false) }
        }
    }

    fun switchFirewall(isChecked: Boolean) {
        // Turning on sends nothing to the view model; once the opened screen returns, the launcher
        // callback rechecks the status and showStatus sets the switch from the result.
        if (isChecked) {
            val profile = viewModel.globalConfig?.enableProfile
            // A null or empty enableProfile opens the create screen with apply-now set, and any
            // other value opens the picker.
            if (profile.isNullOrEmpty()) launcher?.launch(Intent(requireContext(), FirewallProfileCreateActivity::class.java).putExtra("BUNDLE_KEY_APPLY_NOW", true))
            else launcher?.launch(Intent(requireContext(), FirewallProfilePickerActivity::class.java))
            return
        }
        // Turning off shows a loading dialog and asks the view model to disable the firewall.
        showLoading(getString(2131887798))
        viewModel.setStatus(false)
    }

    /** The NAS's profiles: the create row while the LAN or GeoIP profile is missing, the list, the spinner on the profile in force. */
    fun showProfiles(result: Any?) {
        // The indicator stops on every result, failures included.
        mBinding.swipeRefresh.isRefreshing = false
        if (result is Failure) {
            // On failure, the lambda given to showMessage reloads the list.
            showMessage(result.code, result.message) { refresh() }
            return
        }
        // Expects a DataResult holding a FirewallProfileListContent; anything else throws at one
        // of the casts.
        val profiles: List<FirewallProfile> = ((result as DataResult).data as FirewallProfileListContent).profiles
        // The create row shows while the LAN or the GeoIP profile is missing (LocationUtils.hasMissingProfile).
        mBinding.emptyLayout.visibility = if (profiles.none { it.name == "Lan Profile" } || profiles.none { it.name == "GeoIP Profile" }) View.VISIBLE else View.GONE
        adapter?.setItems(profiles)
        // The adapter's selection comes from globalConfig.enableProfile, the same value the
        // spinner uses below.
        adapter?.selectedProfile = viewModel.globalConfig?.enableProfile
        adapter?.refreshSelection()
        adapter?.ignoreSelection = false
        // Stops before building the spinner when the fragment is no longer attached.
        val context = context ?: return
        // The two built-in profile names are shown as string resources and others as stored; an
        // empty list becomes the single entry "--".
        val names = profiles.map {
            when (it.name) {
                "Lan Profile" -> getString(2131886772)
                "GeoIP Profile" -> getString(2131886774)
                else -> it.name
            }
        }.ifEmpty { listOf("--") }
        val spinnerAdapter = ArrayAdapter(context, 2131493266, names)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.profileSpinner.adapter = spinnerAdapter
        // Example: enableProfile B in [A, B] gives 1, while a missing or null name gives -1 and
        // the spinner falls back to 0.
        val inForce = profiles.indexOfFirst { it.name == viewModel.globalConfig?.enableProfile }
        mBinding.profileSpinner.setSelection(if (inForce >= 0) inForce else 0, false)
        // Only a pick the user makes applies a profile (the selection set here does not).
        var picked = false
        // Returning false lets the spinner still handle the touch itself.
        mBinding.profileSpinner.setOnTouchListener { _, _ -> picked = true; false }
        // Tapping the row counts as a user pick and opens the spinner.
        mBinding.profileLayout.setOnClickListener { picked = true; mBinding.profileSpinner.performClick() }
        mBinding.profileSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The bound check skips the "--" placeholder: with no profiles, position 0 is not
                // below size 0.
                if (!picked || position >= profiles.size) return
                // Cleared before applying, so the next selection made by code does not apply a
                // profile again.
                picked = false
                showLoading(getString(2131887798))
                viewModel.applyProfile(profiles[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Clears a pending pick when the selection is lost.
                picked = false
            }
        }
    }
}
