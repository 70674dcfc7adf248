/*
 * Shows a sheet with two tappable rows and a pull-to-refresh layout, all bound by hand in
 * onCreateView. Tapping a row opens FirmwareUpdateActivity or AppCentralActivity through a result
 * launcher, and returning from either one reloads the data. Every reload calls
 * UpdateViewModel.loadSettings(), and the spinner is cleared only when the load-state LiveData
 * emits. mBinding must be assigned before any listener or refreshData runs, because they all read
 * it.
 */
package com.velveza.aimaster.adm.drasustor.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.appcentral.AppCentralActivity
import com.velveza.aimaster.adm.drasustor.viewmodel.UpdateViewModel
import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity
import com.velveza.component.PostponeSwipeRefreshLayout
import unnamed.DialogFragmentBase
import unnamed.OnlineUserSheetBinding

class DrVelvezaUpdateFragment : DialogFragmentBase(), View.OnClickListener {
    /**
     * Lazily created on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    private val viewModel: UpdateViewModel by viewModels()
    private lateinit var mBinding: OnlineUserSheetBinding
    /**
     * Stays null until onCreateView registers it; onClick uses ?. so a launch without a launcher
     * does nothing.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.online_user_sheet, null, false)

        // Looks up each required child view; the id of the first missing one is reported
        var missingId = 2131296351
        // The labelled run lets any failed lookup end the whole block with null, while missingId
        // still holds the id that failed; if the third lookup fails, the block returns null with
        // missingId at its third value.
        val viewBinding = run bind@{
            val firmwareUpdateItem: ConstraintLayout = rootView.findViewById(missingId) ?: return@bind null
            missingId = 2131296352
            val firmwareTitle: TextView = rootView.findViewById(missingId) ?: return@bind null
            missingId = 2131296353
            val firmwareStatus: TextView = rootView.findViewById(missingId) ?: return@bind null
            missingId = 2131296354
            val firmwareIcon: ImageView = rootView.findViewById(missingId) ?: return@bind null
            missingId = 2131296355
            rootView.findViewById<TextView>(missingId) ?: return@bind null
            missingId = 2131296438
            val appUpdateItem: ConstraintLayout = rootView.findViewById(missingId) ?: return@bind null
            missingId = 2131296439
            val appTitle: TextView = rootView.findViewById(missingId) ?: return@bind null
            missingId = 2131296440
            val appStatus: TextView = rootView.findViewById(missingId) ?: return@bind null
            missingId = 2131296441
            val appIcon: ImageView = rootView.findViewById(missingId) ?: return@bind null
            missingId = 2131296442
            rootView.findViewById<TextView>(missingId) ?: return@bind null
            missingId = 2131297677
            val swipeRefresh: PostponeSwipeRefreshLayout = rootView.findViewById(missingId) ?: return@bind null
            OnlineUserSheetBinding(
                rootView as ConstraintLayout, firmwareUpdateItem, firmwareTitle, firmwareStatus, firmwareIcon,
                appUpdateItem, appTitle, appStatus, appIcon, swipeRefresh
            )
        }
        // getResourceName turns the numeric id into a readable package:type/name for the message,
        // so a broken layout fails at once instead of leaving a partial binding.
        if (viewBinding == null) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        mBinding = viewBinding

        //Launcher for activity results from fragment
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { refreshData(false) }

        mBinding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.progress_bar_background)
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorSafe, R.color.aidaForeground)
        // A user swipe passes false, so the spinner is turned on directly.
        mBinding.swipeRefresh.setOnRefreshListener { refreshData(false) }

        mBinding.firmwareUpdateItem.setOnClickListener(this)
        mBinding.appUpdateItem.setOnClickListener(this)

        // Any emission clears the spinner, whatever its value; binding to viewLifecycleOwner stops
        // updates once the view is destroyed.
        viewModel.getUpdateLoadState().observe(viewLifecycleOwner) {
            mBinding.swipeRefresh.isRefreshing = false
        }

        // The first load passes true, so it goes through postponeRefreshing instead of setting
        // isRefreshing.
        refreshData(true)

        return mBinding.root
    }

    override fun onClick(v: View?) {
        // Taps are ignored while the refresh layout reports a pending refresh.
        if (mBinding.swipeRefresh.isRefreshPending()) return
        when (v) {
            mBinding.firmwareUpdateItem -> {
                // activity is null once the fragment is detached; returning here skips the launch.
                val activity = activity ?: return
                val intent = Intent(activity, FirmwareUpdateActivity::class.java).apply {
                    putExtra("TOOLBAR_NAVIGATION_ICON", "ICON_CANCEL")
                }
                resultLauncher?.launch(intent)
            }
            mBinding.appUpdateItem -> {
                val activity = activity ?: return
                val intent = Intent(activity, AppCentralActivity::class.java).apply {
                    putExtra("TARGET_TAB", 6)
                    putExtra("TOOLBAR_NAVIGATION_ICON", "ICON_CANCEL")
                }
                resultLauncher?.launch(intent)
            }
        }
    }

    /**
     * Both branches end in loadSettings; only the way the spinner starts differs.
     */
    fun refreshData(postpone: Boolean) {
        if (postpone) mBinding.swipeRefresh.postponeRefreshing() else mBinding.swipeRefresh.isRefreshing = true
        viewModel.loadSettings()
    }
}
