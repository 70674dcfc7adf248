/*
 * Builds a packet capture tab that binds three required child views by hand and opens one of two
 * activities when its rows are tapped. onCreateView inflates the layout and looks up each child in
 * turn, throwing if one is absent. If all are found, it wires the click listeners and observes the
 * view model. onDestroyView then calls the view model's checkVolumeFull.
 */
package com.velveza.aimaster.adm.defender.adm500.packet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.PacketCaptureViewModel
import unnamed.BaseFragment
import androidx.viewbinding.ViewBindings
import unnamed.PacketCaptureTabBinding

class PacketCaptureFragment : BaseFragment() {
    /**
     * The viewModels delegate scopes the model to this fragment, so it survives view recreation.
     */
    private val viewModel by viewModels<PacketCaptureViewModel>()
    /**
     * Set only in onCreateView once every lookup succeeds; reading it earlier throws.
     */
    lateinit var mBinding: PacketCaptureTabBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131493072, container, false)
        // Id of the child view looked up last, reported if it is missing
        var id = 2131296465
        // Each nested check runs only if the one before it passed, so id names the first missing
        // view; for example, with no title view, the error reports the title view's id.
        val rightArrow = ViewBindings.findChildViewById<LinearLayout>(view, 2131296465)
        if (rightArrow != null) {
            id = 2131296558
            val titleView = ViewBindings.findChildViewById<TextView>(view, 2131296558)
            if (titleView != null) {
                id = 2131297347
                val btnCapture = ViewBindings.findChildViewById<LinearLayout>(view, 2131297347)
                if (btnCapture != null) {
                    // The cast relies on the inflated root being a LinearLayout.
                    mBinding = PacketCaptureTabBinding(view as LinearLayout, rightArrow, titleView, btnCapture)

                    mBinding.rightArrow.setOnClickListener {
                        startActivity(Intent(requireContext(), AutomaticPacketCaptureActivity::class.java))
                    }
                    mBinding.btnCapture.setOnClickListener {
                        startActivity(Intent(requireContext(), ManualPacketCaptureActivity::class.java))
                    }

                    // Tied to viewLifecycleOwner, so the observer is dropped when the view is
                    // destroyed and not doubled when the view is recreated.
                    // Its case (StateCallback 21) is not in the tree.
                    viewModel.volumeFullState.observe(viewLifecycleOwner) { }

                    return mBinding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so the view teardown has already happened.
        viewModel.checkVolumeFull()
    }
}
