package com.velveza.aimaster.adm.defender.adm500.firewall

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel.FirewallViewModel
import unnamed.ActivityAiMasterSettingsBinding
import unnamed.BaseDialogFragment
import unnamed.ClickHandler
import unnamed.FirewallCallback
import unnamed.FirewallFragmentCallback
import unnamed.FragmentOperationWrapper
import unnamed.ObserverAdapter
import unnamed.ProfileAdapterHolder
import unnamed.SeparatorDecoration
import unnamed.m6

class FirewallFragment : BaseDialogFragment() {
    val viewModel: FirewallViewModel by viewModels()
    private lateinit var mBinding: ActivityAiMasterSettingsBinding
    private var launcher: FragmentOperationWrapper? = null
    private var adapter: ProfileAdapterHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.v_ai_master_protection, container, false)
        mBinding = ActivityAiMasterSettingsBinding.bind(view)
        // Registered during onCreateView, so the launcher exists before the fragment reaches
        // STARTED, as registerForActivityResult requires.
        launcher = registerForActivityResult(
            FirewallCallback(this),
            m6(3)
        )
        mBinding.swipeRefresh.apply {
            setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.white)
            setOnRefreshListener(FirewallCallback(this@FirewallFragment))
        }
        adapter = ProfileAdapterHolder(ProfileAdapterHolder.DIFF_CALLBACK).apply {
            callback = FirewallCallback(this@FirewallFragment)// cannot use 'this'
        }
        val decoration = SeparatorDecoration().apply {
            // Set the size and color of item separator line.
            context?.let {
                // Converts 1 dp to pixels and truncates; at a density of 2.75 this gives 2 px.
                size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1.0F, resources.displayMetrics
                ).toInt()
                color = it.getColor(R.color.iron_200)
            }
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@FirewallFragment.adapter
            // With no item animator, list changes apply at once without fade or move animations.
            itemAnimator = null
            // Touches go to one row at a time, so two rows cannot be pressed together.
            setMotionEventSplittingEnabled(false)
            addItemDecoration(decoration)
        }
        mBinding.toggleLayout.setOnClickListener(ClickHandler(26, this))
        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // not stacked up when it is recreated.
        viewModel.status.observe(
            viewLifecycleOwner, ObserverAdapter(15, FirewallFragmentCallback(this, 0))
        )
        viewModel.removeState.observe(
            viewLifecycleOwner, ObserverAdapter(15, FirewallFragmentCallback(this, 1))
        )
        viewModel.errorState.observe(
            viewLifecycleOwner, ObserverAdapter(15, FirewallFragmentCallback(this, 2))
        )
        viewModel.list.observe(
            viewLifecycleOwner, ObserverAdapter(15, FirewallFragmentCallback(this, 3))
        )
        // The view is not yet attached to a window here, hence the postponed form.
        setLoading(true)

        return mBinding.root
    }

    // Set the refreshing layout status and start loading.
    fun setLoading(needsPostponed: Boolean) {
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
        // Unlike setLoading, this reloads the list directly without checking status first.
        viewModel.loadList()
    }
}
