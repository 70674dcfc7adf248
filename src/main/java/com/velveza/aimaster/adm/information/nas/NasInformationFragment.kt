/*
 * Shows a loaded result in a pull-to-refresh list. onCreateView builds the binding, sets up the
 * list, starts observing the view model's information data and then calls refresh(true) for the
 * first load. Each refresh turns the spinner on and asks the view model to load. doOnInformation
 * turns the spinner off and passes the result to the adapter. refresh depends on mBinding, so it
 * must not run before onCreateView.
 */
package com.velveza.aimaster.adm.information.nas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import unnamed.ApiResult
import com.velveza.aimaster.adm.information.nas.viewmodel.NasInformationViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import unnamed.LineDecoration
import unnamed.NasInformationAdapter
import unnamed.OnlineUserFragmentBinding

class NasInformationFragment : Fragment() {
    private val adapter: NasInformationAdapter by lazy { NasInformationAdapter() }
    private val viewModelDelegate by viewModels<NasInformationViewModel>()
    lateinit var mBinding: OnlineUserFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.online_user_fragment, container, false)
        // The list is a required child of the inflated layout
        val list = root.findViewById<RecyclerView>(R.id.list)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.list)
            )
        // The root layout serves as both the binding root and the swipe view, so it is passed
        // twice.
        val layout = root as PostponeSwipeRefreshLayout
        mBinding = OnlineUserFragmentBinding(layout, list, layout)
        layout.setProgressBackgroundColorSchemeResource(R.color.bgProgress)
        mBinding.swipe.setColorSchemeResources(R.color.color_accent, R.color.color_primary)
        mBinding.swipe.setOnRefreshListener { refresh(false) }
        // If there is no context, the list gets no layout manager, adapter or divider.
        context?.let {
            val manager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            val decoration = LineDecoration().apply {
                color = it.getColor(R.color.box_line)
                // A line is drawn under every row but the last: with 5 items, positions 0 to 3 get
                // one and 4 does not.
                listener = { position: Int -> position < manager.itemCount - 1 }
            }
            mBinding.list.layoutManager = manager
            mBinding.list.adapter = adapter
            mBinding.list.addItemDecoration(decoration)
        }
        // Observing with viewLifecycleOwner ties updates to this view's lifetime.
        viewModelDelegate.information.observe(viewLifecycleOwner, ::doOnInformation)
        refresh(true)
        return mBinding.root
    }

    fun refresh(postpone: Boolean) {
        // The first load uses postponeRefreshing, while a user swipe sets refreshing directly.
        if (postpone) mBinding.swipe.postponeRefreshing() else mBinding.swipe.isRefreshing = true
        viewModelDelegate.loadNasInformationList()
    }

    private fun doOnInformation(information: ApiResult?) {
        mBinding.swipe.isRefreshing = false
        adapter.submit(information)
    }
}
