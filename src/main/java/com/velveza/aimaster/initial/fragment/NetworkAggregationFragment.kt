/*
 * Builds a vertical list of check boxes, one for each LAN interface from the activity-scoped setup
 * view model. Each toggle writes the checked interfaces back to the settings'
 * aggregationNetworkInterface.
 */
package com.velveza.aimaster.initial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel

/**
 * The LAN ports to aggregate, opened by InitialCustomNetworkFragment's aggregation button, one
 * check box each; the checked ones are kept in the setup's settings.
 */
class NetworkAggregationFragment : Fragment() {
    val viewModel: InitialCustomSetupViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        val interfaces = viewModel.loadLanInformationList()
        // A null selection counts as all interfaces, so every box starts checked until one is
        // changed.
        val chosen = viewModel.settings.aggregationNetworkInterface ?: interfaces
        for (lan in interfaces) {
            val box = CheckBox(requireContext())
            box.text = lan.name
            box.isChecked = chosen.contains(lan)
            box.setOnCheckedChangeListener { _, _ ->
                val current = viewModel.settings.aggregationNetworkInterface ?: interfaces
                // Rebuilds the list from interfaces, so it keeps their order. Only this box
                // follows its new state; the other interfaces keep their current membership. For
                // example, with eth0 and eth1 and nothing chosen yet, unchecking eth1 stores
                // [eth0].
                viewModel.settings.aggregationNetworkInterface =
                    interfaces.filter { if (it == lan) box.isChecked else current.contains(it) }
            }
            list.addView(box)
        }
        return list
    }
}
