/*
 * Shows a list of server packages and drives install, cancel and enable actions on them through
 * PackageViewModel. onCreateView builds the binding by hand, connects seven view-model LiveData
 * streams to result handlers, and sets up the swipe refresh and the RecyclerView. It then shows a
 * progress dialog and calls prepare. Each row click records the app as viewModel.currentApp and
 * starts one request; the matching handler dismisses the dialog and then reloads, asks for
 * confirmation or shows the error. Installing goes through AppInstallInformationActivity: the App
 * Central data is put in AppHandoff.payload before the launch and read back when that activity
 * returns.
 */
package com.velveza.aimaster.adm.web.center.implementation

import com.velveza.aimaster.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.adm.appcentral.AppInstallInformationActivity
import com.velveza.aimaster.adm.appcentral.bean.AppData
import com.velveza.aimaster.adm.web.center.data.App
import com.velveza.aimaster.adm.web.center.data.AppListContent
import com.velveza.aimaster.adm.web.center.implementation.viewmodel.PackageViewModel
import com.velveza.component.PostponeSwipeRefreshLayout

import unnamed.AppHandoff
import unnamed.DataResult
import unnamed.Failure
import unnamed.GroupItemBinding
import unnamed.LineItemDecoration
import unnamed.LoginErrors
import unnamed.PackageAdapter

class PackageFragment : Fragment() {

    /**
     * Assigned only in onCreateView once both child views are found; reading it earlier throws
     * UninitializedPropertyAccessException, so refresh and the handlers depend on the view
     * existing.
     */
    lateinit var mBinding: GroupItemBinding
    var adapter: PackageAdapter? = null
    /**
     * Holds the host activity's progress dialog, captured in showDialog, so dismissDialog can
     * close it later.
     */
    var loadingDialog: AlertDialog? = null
    var launcher: ActivityResultLauncher<android.content.Intent>? = null
    val viewModel: PackageViewModel by viewModels()

    companion object {
        // Shows the R.string.installing text through showDialog on the given fragment, so the
        // one-dialog-at-a-time check still applies.
        @JvmStatic
        fun showMessage(fragment: PackageFragment) {
            val message = fragment.getString(R.string.installing)
            fragment.showDialog(message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached; the fragment machinery adds the returned
        // root view itself.
        val view = inflater.inflate(R.layout.group_item, null, false)
        // id tracks the child being looked up, so the exception at the end names the first missing
        // view: recyclerView if that is absent, swipeRefreshLayout if only that one is.
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
            id = R.id.swipeRefreshLayout
            val swipeRefreshLayout =
                ViewBindings.findChildViewById<PostponeSwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
            if (swipeRefreshLayout != null) {
                val rootLayout = view as LinearLayout
                mBinding = GroupItemBinding(rootLayout, recyclerView, swipeRefreshLayout, 5, false)
                launcher = registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result -> onInstallInformationResult(result) }
                // Observers are bound to viewLifecycleOwner, so they stop with the view. The
                // routing by name: cache feeds onListResult, data onAppDataResult, downloader
                // onInstallResult, installer onEnableResult, session onRefreshingResult, appState
                // onAgreementResult and loader onAgreedResult.
                viewModel.cache.observe(viewLifecycleOwner) { onListResult(it) }
                viewModel.data.observe(viewLifecycleOwner) { onAppDataResult(it) }
                viewModel.downloader.observe(viewLifecycleOwner) { onInstallResult(it) }
                viewModel.installer.observe(viewLifecycleOwner) { onEnableResult(it) }
                viewModel.session.observe(viewLifecycleOwner) { onRefreshingResult(it) }
                viewModel.appState.observe(viewLifecycleOwner) { onAgreementResult(it) }
                viewModel.loader.observe(viewLifecycleOwner) { onAgreedResult(it) }

                (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout)
                    .setColorSchemeResources(R.color.refresh_primary, R.color.refresh_secondary)
                (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout)
                    .setProgressBackgroundColorSchemeResource(R.color.refresh_background)
                (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout)
                    .setOnRefreshListener { refresh(false) }

                val itemDecoration = LineItemDecoration()
                itemDecoration.color = requireContext().getColor(R.color.background)

                // Item taps and settings taps both go to onAppClicked, so either one starts the
                // same action; the apps listener is cleared.
                val packageAdapter = PackageAdapter(PackageAdapter.DIFF_CALLBACK)
                packageAdapter.onItemClickListener = { app -> onAppClicked(app) }
                packageAdapter.onSettingsClickListener = { app -> onAppClicked(app) }
                packageAdapter.onAppsClickListener = null
                adapter = packageAdapter

                (mBinding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
                (mBinding.recyclerView as RecyclerView).addItemDecoration(itemDecoration)
                (mBinding.recyclerView as RecyclerView).setHasFixedSize(true)
                (mBinding.recyclerView as RecyclerView).itemAnimator = null
                (mBinding.recyclerView as RecyclerView).adapter = adapter

                // The dialog shown here is closed by onAgreementResult when the result of prepare
                // arrives; a Failure there finishes the activity once the error is acknowledged.
                showMessage(this)
                viewModel.prepare()
                return mBinding.root as LinearLayout
            }
        }
        // Reached when either child view is missing; the message carries the resource name of the
        // id recorded above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, including the first one after onCreateView.
        refresh(true)
    }

    fun dismissDialog() {
        // A null dialog or one already closed is ignored.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * true (the resume path) calls postponeRefreshing, while false (a swipe, or a reload after an
     * action) turns the spinner on at once. Both then call loadAppList, whose result reaches
     * onListResult, which turns the spinner off.
     */
    fun refresh(isRefreshing: Boolean) {
        if (isRefreshing) (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout).postponeRefreshing()
        else (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout).isRefreshing = true
        viewModel.loadAppList()
    }

    fun showDialog(string: String) {
        // Nothing is shown when the fragment has no activity or the host is not a BaseActivity;
        // loadingDialog then keeps its earlier value.
        activity?.also {
            // only one loading dialog at a time
            if (loadingDialog?.isShowing != true) {
                (it as? BaseActivity)?.let { host ->
                    host.showProgress(string)
                    loadingDialog = host.progressDialog
                }
            }
        }
    }

    // The observers (what each result does on this screen).

    /** The agreement check (prepare): a failure shows the error and closes the screen. */
    private fun onAgreementResult(result: Any?) {
        dismissDialog()
        if (result is Failure) {
            LoginErrors.showLoginErrorWithCallback(activity, result.code, result.message) { activity?.finish() }
        }
    }

    /** The agreement was accepted and the repository updated: the selected app goes on. */
    private fun onAgreedResult(result: Any?) {
        dismissDialog()
        if (result is DataResult) {
            // Without a currentApp the success is ignored; otherwise the list is requested again
            // under the installing dialog.
            if (viewModel.currentApp != null) {
                showMessage(this)
                viewModel.getAppList()
            }
        } else if (result is Failure) {
            LoginErrors.showLoginError(activity, result.code, result.message)
        }
    }

    /** The package list: the refresh indicator stops, a success replaces the rows. */
    private fun onListResult(result: Any?) {
        (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout).isRefreshing = false
        if (result is DataResult) {
            // data must be an AppListContent, or the cast throws ClassCastException. A new
            // ArrayList is passed, so the adapter gets a separate list instance on each update.
            adapter?.submitList(ArrayList((result.data as AppListContent).AppList))
        } else if (result is Failure) {
            LoginErrors.showLoginError(activity, result.code, result.message)
        }
    }

    /** Enabling a package: success reloads; 6009 asks to enable anyway; other errors offer a reload. */
    private fun onEnableResult(result: Any?) {
        dismissDialog()
        if (result is DataResult) {
            refresh(false)
        } else if (result is Failure) {
            val activity = activity ?: return
            // For code 6009 the enable request is repeated with true as its second argument, but
            // only after the user confirms. If currentApp or its package name is missing, the
            // error is dropped without a message.
            if (result.code == 6009) {
                val app = viewModel.currentApp ?: return
                val packageName = app.packageName ?: return
                AlertDialog.Builder(activity)
                    .setTitle(app.name ?: "")
                    .setMessage(result.message ?: "")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        showMessage(this)
                        viewModel.enableApp(packageName, true)
                    }
                    .show()
            } else {
                // Any other failure code reloads the list once the error is acknowledged.
                LoginErrors.showLoginErrorWithCallback(activity, result.code, result.message) { refresh(false) }
            }
        }
    }

    /** A package's App Central data: it is handed to the install information screen, which is opened. */
    private fun onAppDataResult(result: Any?) {
        dismissDialog()
        if (result is DataResult) {
            val appData = result.data as AppData
            val activity = activity ?: return
            // The app data is stored before the launch, so the started activity can read it.
            AppHandoff.payload = appData
            // Launched through launcher so that the result comes back to
            // onInstallInformationResult.
            launcher?.launch(android.content.Intent(activity, AppInstallInformationActivity::class.java))
        } else if (result is Failure) {
            LoginErrors.showLoginError(activity, result.code, result.message)
        }
    }

    /**
     * The install information screen closed: confirmed (RESULT_OK), the package it showed is
     * installed (FORCE_MODE from the screen); otherwise the list is reloaded.
     */
    private fun onInstallInformationResult(result: androidx.activity.result.ActivityResult) {
        // as? yields null if the payload is not an AppData, and that case falls through to a
        // reload.
        val appData = AppHandoff.payload as? AppData
        if (result.resultCode == android.app.Activity.RESULT_OK && appData != null) {
            // A missing result Intent or a missing extra both give false.
            val force = result.data?.getBooleanExtra("FORCE_MODE", false) ?: false
            // The dialog is shown before the install is sent.
            showDialog(getString(R.string.action_holder))
            // Example: RESULT_OK with FORCE_MODE true sends installApp(id, packageName, true),
            // while RESULT_CANCELED just calls refresh(false).
            viewModel.installApp(appData.id, appData.packageName, force)
        } else {
            refresh(false)
        }
    }

    /** The install request: success shows the list refreshing (the polling shows the progress). */
    private fun onInstallResult(result: Any?) {
        dismissDialog()
        if (result is DataResult) {
            (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout).isRefreshing = true
            // The spinner is turned on directly and getAppList is called instead of loadAppList.
            viewModel.getAppList()
        } else if (result is Failure) {
            LoginErrors.showLoginError(activity, result.code, result.message)
        }
    }

    /** Cancelling an install: success reloads. */
    private fun onRefreshingResult(result: Any?) {
        dismissDialog()
        if (result is DataResult) {
            refresh(false)
        } else if (result is Failure) {
            LoginErrors.showLoginError(activity, result.code, result.message)
        }
    }

    /**
     * A package row: one that installs is cancelled, one not installed is installed (through its
     * App Central data), one installed but off is enabled; an enabled one needs nothing.
     */
    private fun onAppClicked(app: App) {
        // A row without a package name is ignored and currentApp is left unchanged.
        val packageName = app.packageName ?: return
        viewModel.currentApp = app
        // Order matters: isInstalling is checked before installed, so an installing row is
        // cancelled even when installed is false. An installed, enabled row matches no branch, so
        // no dialog and no request follow.
        when {
            app.isInstalling -> {
                showMessage(this)
                viewModel.cancelInstall(packageName)
            }
            !app.installed -> {
                showMessage(this)
                viewModel.getAppData()
            }
            !app.enabled -> {
                showMessage(this)
                viewModel.enableApp(packageName, false)
            }
        }
    }
}
