package com.velveza.aimaster.adm.access.control.v2.user.create

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateGroupViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import unnamed.BaseFragment
import unnamed.GroupListAdapter
import unnamed.ItemDecoration
import unnamed.ProcessUtils
import unnamed.TaskDispatchCallback
import unnamed.TypedDelegate
import unnamed.UserCreateBinder
import unnamed.VolumeFragmentBinding
import unnamed.MenuActionHandler
import unnamed.UserCreateNavigator
import unnamed.ResultHandler

class UserCreateGroupFragment : BaseFragment(), UserCreateBinder, UserCreateNavigator {

    private val viewModel: UserCreateGroupViewModel by viewModels()
    private val adapterLazy = lazy { GroupListAdapter() }
    var menuItem: MenuItem? = null
    lateinit var binding: VolumeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.activity_volume_list, null, false)
        // Holds the ID of the view currently being looked up, so the exception below names
        // whichever required view was missing.
        var i = R.id.volume_list_recycler
        val rvList = inflate.findViewById<RecyclerView>(R.id.volume_list_recycler)
        if (rvList != null) {
            i = R.id.volume_list_swipe_refresh
            val srlRefreshLayout = inflate.findViewById<PostponeSwipeRefreshLayout>(R.id.volume_list_swipe_refresh)
            if (srlRefreshLayout != null) {
                i = R.id.volume_list_title
                if (inflate.findViewById<TextView>(R.id.volume_list_title) != null) {
                    binding = VolumeFragmentBinding(inflate as ConstraintLayout, rvList, srlRefreshLayout)
                    activity?.addMenuProvider(
                        MenuActionHandler(6, this),
                        viewLifecycleOwner
                    )
                    val srlRefreshLayout2 = binding.refreshLayout
                    srlRefreshLayout2.setColorSchemeResources(R.color.ai_blue,R.color.ai_emerald)
                    srlRefreshLayout2.setProgressBackgroundColorSchemeResource(R.color.surface_primary)
                    // Pull-to-refresh is turned off for the user; the indicator is driven only by
                    // the postponed refresh below.
                    srlRefreshLayout2.isEnabled = false

                    // The adapter callback, layout and divider are set up only when a context is
                    // available.
                    context?.let { ctx ->
                        getAdapter().callback = TaskDispatchCallback(18, this)
                        val decoration = ItemDecoration().apply {
                            color = ctx.getColor(R.color.card_stroke)
                        }
                        ProcessUtils.setLinearLayout(binding.recyclerView, 1)
                        binding.recyclerView.adapter = getAdapter()
                        binding.recyclerView.addItemDecoration(decoration)
                    }
                    viewModel.groupList.observe(viewLifecycleOwner, TypedDelegate(24, ResultHandler(0, this)))
                    // Runs before the load starts, so bind can see the pending state for the whole
                    // load.
                    binding.refreshLayout.postponeRefreshing()
                    viewModel.loadGroupList()
                    return binding.root
                }
            }
        }
        // Reached only when the recycler, refresh layout or title is absent; the title is checked
        // but not kept in the binding.
        throw NullPointerException("Missing required view with ID: ".plus(
            inflate.getResources().getResourceName(i)
        ))
    }

    override fun bind(activity: UserCreateActivity) {
        // 檢查刷新狀態
        if (binding.refreshLayout.isRefreshPending()) {
            // Forward navigation is ignored while a refresh is pending.
            return
        }
        activity.navigateForward(UserCreateAccessRightsFragment())
    }

    override fun onGroupStep(activity: UserCreateActivity) {
        activity.navigateBack(UserCreateTypeFragment())
    }

    /**
     * Created once on first use; the callback and the recycler share this same instance.
     */
    fun getAdapter(): GroupListAdapter = adapterLazy.value

}
