/*
 * Shows temperature rows in a pull-to-refresh list. The view is inflated by hand and wrapped in a
 * binding, the list gets a divider decoration, and the view model's temperature results are
 * observed to fill the adapter. Each refresh, at creation and on every swipe, marks the layout
 * busy and asks the view model to load; the observer clears the busy state again. mBinding must be
 * set in onCreateView before refresh or onResume run.
 */
package com.velveza.aimaster.adm.information.temperature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.information.temperature.viewmodel.TemperatureViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import unnamed.BaseFragment
import unnamed.LoadFailure
import unnamed.LoadSuccess
import unnamed.AdapterType
import unnamed.LineItemDecoration
import unnamed.OnlineUserFragmentBinding
import unnamed.TemperatureAdapter

class TemperatureFragment: BaseFragment() {

    /**
     * Scoped to the fragment, so the view model and its loaded data outlive a recreated view.
     */
    private val viewModel: TemperatureViewModel by viewModels()
    private lateinit var mBinding: OnlineUserFragmentBinding

    /**
     * Built on first use and kept with the fragment, so a recreated view gets the same adapter
     * back.
     */
    private val adapter by lazy { TemperatureAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.online_user_fragment, container, false)
        // If the layout lacks this list, creation fails here with the resource name of the missing
        // ID.
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler_view)
            )
        // The root view is the swipe refresh layout itself
        val layout = rootView as PostponeSwipeRefreshLayout
        val binding = OnlineUserFragmentBinding(layout, recyclerView, layout).also {
            mBinding = it
        }

        with(mBinding) {

            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorSwipeRefresh)
            swipeRefreshLayout.setColorSchemeResources(R.color.colorSwipeRefreshBar, R.color.colorThemePrimaryDark)
            swipeRefreshLayout.setOnRefreshListener {
                refresh(true)
            }

            // The list gets its layout manager, adapter and divider only while the fragment has a
            // context.
            context?.let { ctx ->

                val layoutManager = LinearLayoutManager(ctx)

                val line =
                    LineItemDecoration().also {
                        it.color = ctx.getColor(R.color.colorDevider)
                        // Header rows get a bottom offset of 1; other view types get no offset
                        // from this listener.
                        it.setOnItemDecorationListener { offset, i, parent, view ->
                            when (adapter.getItemViewType(i)) {
                                AdapterType.ADAPTER_TYPE_HEADER -> offset.bottom = 1
                            }
                        }
                    }

                this.recyclerView.layoutManager = layoutManager
                this.recyclerView.adapter = adapter
                this.recyclerView.addItemDecoration(line)
            }

            // Success drops null items, so data [a, null, b] shows as [a, b], and stops the
            // spinner. Failure only stops the spinner and keeps the rows already shown.
            viewModel.temperature.observe(viewLifecycleOwner) { result ->
                (result as? LoadSuccess)?.let {
                    adapter.submitList((it.data as List<*>).filterNotNull())
                    swipeRefreshLayout.isRefreshing = false
                }
                (result as? LoadFailure)?.let {
                    swipeRefreshLayout.isRefreshing = false
                }
            }

            refresh(true)
        }

        return binding.root
    }

    /**
     * Shown as the pager's page: rows that came while the pager held the page off screen are laid out. The list sits
     * in a LinearLayout, whose pending layout stops the list's request there when the pager, moving the page, has
     * cleared the refresh layout's own; the page's root asks too.
     */
    override fun onResume() {
        super.onResume()
        mBinding.recyclerView.requestLayout()
        mBinding.root.requestLayout()
    }

    /**
     * With true the layout shows its spinner later, and with false at once. The load always
     * follows, and the observer ends the spinner.
     */
    private fun refresh(isShowUpdateBar: Boolean) {
        with(mBinding) {
            when(isShowUpdateBar) {
                true -> swipeRefreshLayout.postponeRefreshing()
                false -> swipeRefreshLayout.isRefreshing = true
            }
        }
        viewModel.loadTemperature()
    }
}
