/*
 * Shows switches for SSH, SFTP, TFTP and auto-block settings, loads their values through
 * SystemServicesViewModel and writes user toggles into its draft settings. Settings load when the
 * view is created, on a swipe-refresh and whenever changedFlow emits true, each time through
 * setLoading. The sshFlow and autoBlockFlow observers copy loaded values onto the switches and
 * enable them. Row taps are forwarded to switches, and the message text starts applying settings.
 */
package com.velveza.aimaster.adm.drasustor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.drasustor.viewmodel.SystemServicesViewModel
import unnamed.DialogFragmentBase
import unnamed.DrVelvezaSystemServicesBinding

class DrVelvezaSystemServicesFragment : DialogFragmentBase(), View.OnClickListener {
    /**
     * The viewModels delegate scopes this to the fragment, so it outlives view recreation.
     */
    val viewModel by viewModels<SystemServicesViewModel>()

    /**
     * Set in onCreateView; setLoading and onClick read it, so they must not run before the view
     * exists.
     */
    lateinit var mBinding: DrVelvezaSystemServicesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DrVelvezaSystemServicesBinding.inflate(layoutInflater)

        mBinding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white)
        mBinding.swipeRefresh.setColorSchemeResources(R.color.navy, R.color.darkSkyBlue)
        // A user swipe reloads with the spinner shown at once instead of postponed.
        mBinding.swipeRefresh.setOnRefreshListener {
            setLoading(false)
        }

        // A change of a switch's checked state goes into the draft settings, including the
        // changes the observers below make through isChecked (which put back the loaded value).
        mBinding.switchB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.getDraftSettings()?.isSftpEnable = isChecked; viewModel.updateChanged()
        }
        mBinding.switchA.setOnCheckedChangeListener { _, isChecked ->
            viewModel.getDraftSettings()?.isSshEnable = isChecked; viewModel.updateChanged()
        }
        mBinding.switchD.setOnCheckedChangeListener { _, isChecked ->
            viewModel.getDraftSettings()?.isTftpEnable = isChecked; viewModel.updateChanged()
        }
        mBinding.switchC.setOnCheckedChangeListener { _, isChecked ->
            viewModel.getDraftSettings()?.isAutoBlockEnable = isChecked; viewModel.updateChanged()
        }

        mBinding.rowB.setOnClickListener(this)
        mBinding.iconB.setOnClickListener(this)
        mBinding.rowD.setOnClickListener(this)
        mBinding.rowA.setOnClickListener(this)
        mBinding.holder.messageText.setOnClickListener(this)

        // Only this observer ends a load: it dismisses the dialog and stops the spinner even when
        // settings is null, and in that case the switches keep their current state.
        viewModel.sshFlow.observe(viewLifecycleOwner) { settings ->
            dismissDialog()
            mBinding.swipeRefresh.isRefreshing = false
            settings?.let {
                mBinding.switchA.isChecked = it.isSshEnable
                mBinding.switchA.isEnabled = true
                mBinding.switchB.isChecked = it.isSftpEnable
                mBinding.switchD.isChecked = it.isTftpEnable
            }
        }
        // Each true emission reloads settings with the spinner shown; false or null is ignored.
        viewModel.changedFlow.observe(viewLifecycleOwner) { value ->
            if (value == true) {
                setLoading(false)
            }
        }
        // switchC stays as it is until non-null auto-block settings arrive.
        viewModel.autoBlockFlow.observe(viewLifecycleOwner) { settings ->
            settings?.let {
                mBinding.switchC.isChecked = it.isAutoBlockEnable
                mBinding.switchC.isEnabled = true
            }
        }

        // The first load postpones the spinner instead of showing it.
        setLoading(true)
        return mBinding.root
    }

    /**
     * isLoading only picks how the spinner is handled; both branches load settings.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding.swipeRefresh.postponeRefreshing()
        } else {
            mBinding.swipeRefresh.isRefreshing = true
        }
        viewModel.loadSettings()
    }

    override fun onClick(v: View?) {
        // Taps are dropped while swipeRefresh reports a pending refresh.
        if (mBinding.swipeRefresh.isRefreshPending()) {
            return
        }

        // performClick toggles the switch, so its checked-change listener updates the draft; rowA
        // maps to switchC and iconB to switchA.
        if (v == mBinding.rowB) {
            mBinding.switchB.performClick()
        } else if (v == mBinding.iconB) {
            mBinding.switchA.performClick()
        } else if (v == mBinding.rowD) {
            mBinding.switchD.performClick()
        } else if (v == mBinding.rowA) {
            mBinding.switchC.performClick()
        } else if (v == mBinding.holder.messageText) {
            showMessageDialog(getString(R.string.master_dr_velveza_dialog_apply_settings_ask))
            viewModel.applySettings()
        }
    }

    /**
     * Hands the confirm dialog a block that finishes the host activity.
     */
    override fun onDialogDismissed() {
        showConfirmDialog {
            requireActivity().finish()
        }
    }
}
