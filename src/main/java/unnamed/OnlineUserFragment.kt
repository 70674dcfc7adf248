/*
 * Shows a swipe-to-refresh list fed by OnlineUserViewModel's users stream, and reloads it whenever
 * one of three action streams reports success. Every reload goes through refreshData, which starts
 * the refresh indicator and calls loadList, and onListResult stops it again. The companion's
 * showLoadingDialog opens a dialog kept in loadingDialog, and onActionResult or showError closes
 * it. handleOnlineUser opens an OnlineUserSheet only for rows not matched to the current
 * connection.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData
import com.velveza.aimaster.adm.onlineuser.viewmodel.OnlineUserViewModel
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserListContent

public class OnlineUserFragment : BaseFragment() {
    public lateinit var mBinding: OnlineUserFragmentBinding
    public lateinit var mViewModel: OnlineUserViewModel
    /**
     * Written only by the companion's showLoadingDialog and read by dismissLoadingDialog; it may
     * still hold a closed dialog after dismissal.
     */
    public var loadingDialog: AlertDialog? = null
    public var adapter: StorageAndBackupAdapter? = null

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        mBinding = OnlineUserFragmentBinding.inflate(inflater, container)
        mBinding.swipeRefresh.setColorSchemeResources(2131099933, 2131099934)
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeResource(2131101104)
        mBinding.swipeRefresh.setOnRefreshListener { refreshData(false) }
        val context = getContext()
        // Without a context the adapter stays null, and later list results are silently skipped by
        // the safe call in onListResult.
        if (context != null) {
            val newAdapter = StorageAndBackupAdapter(StorageAndBackupAdapter.TYPE_CALLBACK_15, 4)
            newAdapter.listener = OnlineUserListener(this)
            newAdapter.extra = OnlineUserListener(this)
            adapter = newAdapter
            val divider = DividerDecoration()
            divider.color = context.getColor(2131099867)
            mBinding.recyclerView.layoutManager = LinearLayoutManager(context, 1, false)
            mBinding.recyclerView.addItemDecoration(divider)
            mBinding.recyclerView.setAdapter(adapter)
        }
        // The key is built the same way ViewModelProvider's own get(Class) builds it, so other
        // lookups of this class through the same store get the same instance.
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val qualifiedName = OnlineUserViewModel::class.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        mViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, OnlineUserViewModel::class.java)
        // Observers are tied to the view lifecycle, so they stop once the view is destroyed; the
        // users stream feeds the list and the other three feed onActionResult.
        mViewModel.users.observe(viewLifecycleOwner) { onListResult(it) }
        mViewModel.blockedUsers.observe(viewLifecycleOwner) { onActionResult(it) }
        mViewModel.autoBlack.observe(viewLifecycleOwner) { onActionResult(it) }
        mViewModel.status.observe(viewLifecycleOwner) { onActionResult(it) }
        // The first load passes true, so it postpones the refresh indicator rather than setting it
        // directly.
        refreshData(true)
        return mBinding.root
    }

    /** users stream: stops the spinner; a loaded list goes to the adapter, a failure is shown. */
    private fun onListResult(result: Any?) {
        if (getActivity() == null) return
        mBinding.swipeRefresh.setRefreshing(false)
        when (result) {
            is DataResult -> adapter?.submitList((result.data as OnlineUserListContent).list)
            is Failure -> showError(result.code, result.message)
        }
    }

    /** block / auto-block / disconnect-disable streams: closes the dialog, then reloads or shows the failure. */
    private fun onActionResult(result: Any?) {
        if (getActivity() == null) return
        dismissLoadingDialog()
        when (result) {
            is DataResult -> refreshData(false)
            is Failure -> showError(result.code, result.message)
        }
    }

    public fun dismissLoadingDialog() {
        val currentLoadingDialog = loadingDialog
        if (currentLoadingDialog != null && currentLoadingDialog.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    public fun showError(errorCode: Int, message: String?) {
        val activity = getActivity()
        if (activity != null && isAdded) {
            dismissLoadingDialog()
            LoginErrors.showLoginError(activity, errorCode, message)
        }
    }

    public fun refreshData(isReset: Boolean) {
        if (isReset) {
            mBinding.swipeRefresh.postponeRefreshing()
        } else {
            mBinding.swipeRefresh.setRefreshing(true)
        }
        mViewModel.loadList()
    }

    public fun handleOnlineUser(data: OnlineUserData) {
        // Taps are ignored while a refresh is pending.
        if (!mBinding.swipeRefresh.isRefreshPending()) {
            val currentConnection = data.currentConnection
            val isLocal: Boolean
            // currentConnection 0 always opens the sheet and 1 never does. Any other value
            // compares the session sid with data.sid ignoring case, so value 2 with sid "ABC"
            // against a current "abc" opens nothing.
            if (currentConnection != 0) {
                if (currentConnection == 1) {
                    isLocal = true
                } else {
                    LoginSession.reviveHelper.getLoginManager()
                    isLocal = LoginSession.getCurrentSid().equals(data.sid, ignoreCase = true)
                }
            } else {
                isLocal = false
            }
            if (!isLocal) {
                val sheet = OnlineUserSheet(data)
                sheet.secondaryCallback = OnlineUserSheetAction(this, sheet, data)
                sheet.tertiaryCallback = OnlineUserSheetAction(this, sheet, data)
                sheet.binding = Pair(data, this)
                sheet.show(childFragmentManager, getString(2131887936))
            }
        }
    }

    public fun showSortDialog(listener: (String) -> Unit) {
        val activity = getActivity() ?: return
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(2131887932)
        val listItems = arrayOf<CharSequence>(getString(2131887916), getString(2131887919), getString(2131887920), getString(2131887918), getString(2131887917), getString(2131887921))
        // The ref starts at "1" while item 0 is checked, and QuotaUnitListener receives it; the
        // positive button hands the listener whatever the ref holds when pressed.
        val currentField = Ref.ObjectRef<String>()
        currentField.element = "1"
        builder.setSingleChoiceItems(listItems, 0, QuotaUnitListener(currentField, 1))
        builder.setPositiveButton(2131887899) { _, _ -> listener(currentField.element) }
        builder.setNegativeButton(2131886597) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    public fun showConfirmDialog(message: String?, listener: Runnable) {
        if (isAdded) {
            val activity = this.getActivity()
            if (activity != null) {
                // The first callback only dismisses; the second runs the listener.
                DialogUtils.showDialog(activity, getString(2131888807), false, message, getString(2131886258), getString(2131886267), { dialog, _ -> dialog.dismiss() }, { _, _ -> listener.run() })
            }
        }
    }

    public companion object {
        @JvmStatic
        public fun showLoadingDialog(fragment: OnlineUserFragment) {
            val message = fragment.getString(2131887798)
            val currentLoadingDialog = fragment.loadingDialog
            // A new dialog is created only when none is tracked or the tracked one is hidden, and
            // with no activity nothing is shown.
            if (currentLoadingDialog == null || !currentLoadingDialog.isShowing) {
                val activity = fragment.getActivity()
                if (activity != null) {
                    fragment.loadingDialog = DialogUtils.showLoadingDialog(activity, fragment.mBinding.root, message)
                }
            }
        }
    }
}
