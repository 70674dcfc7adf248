/*
 * Shows network information in a list with swipe-to-refresh. On view creation it sets up the
 * refresh colours, the list layout and divider, and an observer on the view model's LiveData. It
 * then triggers the first load. Every published result, data or failure, ends the refresh spinner,
 * and each call to setLoading asks the view model to load again.
 */
package com.velveza.aimaster.adm.information.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.information.network.viewmodel.NetworkViewModel
import com.velveza.connection.BaseErrorCode
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.Failure
import unnamed.ListDividerDecoration
import unnamed.NetworkListAdapter
import unnamed.OnlineUserFragmentBinding

class NetworkFragment : Fragment() {

    private val viewModel: NetworkViewModel by viewModels()
    private val adapter by lazy { NetworkListAdapter() }
    /**
     * Assigned in onCreateView; setLoading reads it, so it must not run before the view is
     * created.
     */
    private lateinit var mBinding: OnlineUserFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = OnlineUserFragmentBinding.inflate(inflater, container, false)

        mBinding.run {
            refresh.run {
                setProgressBackgroundColorSchemeResource(R.color.state_success_arg)
                setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark)
                setOnRefreshListener {
                    setLoading(true)
                }
            }
            // With no context attached, the list gets no layout manager, adapter or divider.
            context?.let {
                val layoutManager = LinearLayoutManager(it)
                val decoration = ListDividerDecoration().apply {
                    divider = it.getColor(R.color.divideColor)
                    // Every row except the last gets 60 to 0, and the last gets 0 to 0. With three
                    // items, positions 0 and 1 get 60 to 0 and position 2 gets 0 to 0.
                    horizontalMarginProvider = { position ->
                        if (position < layoutManager.itemCount - 1) 60 to 0 else 0 to 0
                    }
                }
                list.layoutManager = layoutManager
                list.adapter = adapter
                list.addItemDecoration(decoration)
            }
        }

        viewModel.run {
            // Tied to the view lifecycle, so updates stop when the view is destroyed and resume
            // when it is recreated.
            networkInformation.observe(this@NetworkFragment.viewLifecycleOwner) {
                // Data that is not a List is submitted as null. An empty or null failure message
                // falls back to the text looked up from the error code.
                when (it) {
                    is DataResult -> adapter.submitList(it.data as? List<*>)
                    is Failure -> this@NetworkFragment.activity?.let { a -> DialogUtils.showMessage(a, getString(R.string.error), it.message?.ifEmpty { null } ?: BaseErrorCode.getErrorMessage(it.code)) }
                }
                    // Runs after either branch, so the spinner stops on success and on failure
                    // alike.
                    run {
                        mBinding.refresh.isRefreshing = false
                    }
                
            }
        }.also {
            // Runs after the observer is registered, so the result of the first load is received.
            setLoading(true)
        }

        return mBinding.root
    }

    fun setLoading(loading : Boolean){
        loading.run {
            if (loading)
                mBinding.refresh.postponeRefreshing()
            else
                mBinding.refresh.isRefreshing = true
            // Runs in both branches, so every call reloads the network information.
            viewModel.loadNetworkInformation()
        }
    }
}
