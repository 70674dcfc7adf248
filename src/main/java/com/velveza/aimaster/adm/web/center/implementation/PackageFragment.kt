package com.velveza.aimaster.adm.web.center.implementation

import com.velveza.aimaster.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.velveza.aimaster.adm.web.center.implementation.viewmodel.PackageViewModel
import com.velveza.component.PostponeSwipeRefreshLayout

import unnamed.DialogUtils
import unnamed.FragmentOperationWrapper
import unnamed.FunctionObserver
import unnamed.GroupItemBinding
import unnamed.LineItemDecoration
import unnamed.LoadingDialog
import unnamed.PackageAdapter
import unnamed.PackageFragmentEventHandler
import unnamed.PackageStateHandler
import unnamed.ResultHandler

class PackageFragment : Fragment() {

    lateinit var mBinding: GroupItemBinding
    var adapter: PackageAdapter? = null
    var loadingDialog: LoadingDialog? = null
    var launcher: FragmentOperationWrapper? = null
    val viewModel: PackageViewModel by viewModels()

    companion object {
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
        // Inflated without a parent, so the root is returned as is and cast to LinearLayout below.
        val view = inflater.inflate(R.layout.group_item, null, false)
        // id is reassigned before each lookup so the exception below reports the view that failed.
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
            id = R.id.swipeRefreshLayout
            val swipeRefreshLayout =
                ViewBindings.findChildViewById<PostponeSwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
            if (swipeRefreshLayout != null) {
                val rootLayout = view as LinearLayout
                mBinding = GroupItemBinding(rootLayout, recyclerView, swipeRefreshLayout, 5, false)
                // Registered during view creation, before the fragment reaches STARTED, which
                // registerForActivityResult requires.
                launcher = registerForActivityResult(
                    PackageFragmentEventHandler(this),
                    ResultHandler(3)
                ) as FragmentOperationWrapper
                // Observers are tied to the view lifecycle, so they stop when the view is
                // destroyed; each handler gets its own index from 0 to 6.
                viewModel.cache.observe(viewLifecycleOwner, FunctionObserver(12, PackageStateHandler(this, 0)))
                viewModel.data.observe(viewLifecycleOwner, FunctionObserver(12, PackageStateHandler(this, 1)))
                viewModel.downloader.observe(viewLifecycleOwner, FunctionObserver(12, PackageStateHandler(this, 2)))
                viewModel.installer.observe(viewLifecycleOwner, FunctionObserver(12, PackageStateHandler(this, 3)))
                viewModel.session.observe(viewLifecycleOwner, FunctionObserver(12, PackageStateHandler(this, 4)))
                viewModel.appState.observe(viewLifecycleOwner, FunctionObserver(12, PackageStateHandler(this, 5)))
                viewModel.loader.observe(viewLifecycleOwner, FunctionObserver(12, PackageStateHandler(this, 6)))

                (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout)
                    .setColorSchemeResources(R.color.refresh_primary, R.color.refresh_secondary)
                (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout)
                    .setProgressBackgroundColorSchemeResource(R.color.refresh_background)
                (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout)
                    .setOnRefreshListener(PackageFragmentEventHandler(this))

                val itemDecoration = LineItemDecoration()
                itemDecoration.color = requireContext().getColor(R.color.background)

                val packageAdapter = PackageAdapter(PackageAdapter.DIFF_CALLBACK)
                packageAdapter.onItemClickListener = PackageFragmentEventHandler(this)
                packageAdapter.onSettingsClickListener = PackageFragmentEventHandler(this)
                packageAdapter.onAppsClickListener = PackageFragmentEventHandler(this)
                adapter = packageAdapter

                (mBinding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
                (mBinding.recyclerView as RecyclerView).addItemDecoration(itemDecoration)
                (mBinding.recyclerView as RecyclerView).setHasFixedSize(true)
                (mBinding.recyclerView as RecyclerView).itemAnimator = null
                (mBinding.recyclerView as RecyclerView).adapter = adapter

                // The installing dialog is shown before prepare() starts work.
                showMessage(this)
                viewModel.prepare()
                return mBinding.root as LinearLayout
            }
        }
        // Reached only when one of the two child views is missing; id holds the last ID looked up,
        // so the message names the view that was absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // Reloads the app list every time the fragment returns to the foreground.
        refresh(true)
    }

    fun dismissDialog() {
        // No-op when no dialog exists or it is already closed.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun refresh(isRefreshing: Boolean) {
        // true postpones the spinner; false shows it at once. Both paths reload the list.
        if (isRefreshing) (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout).postponeRefreshing()
        else (mBinding.swipeRefreshLayout as PostponeSwipeRefreshLayout).isRefreshing = true
        viewModel.loadAppList()
    }

    fun showDialog(string: String) {
        // Does nothing while the fragment has no activity.
        activity?.also {
            // only one loading dialog at a time
            if (loadingDialog?.isShowing != true) {
                loadingDialog = DialogUtils.showDialog(it, string)
            }
        }
    }
}
