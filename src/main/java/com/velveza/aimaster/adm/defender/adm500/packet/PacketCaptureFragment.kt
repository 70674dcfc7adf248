package com.velveza.aimaster.adm.defender.adm500.packet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.PacketCaptureViewModel
import unnamed.BaseFragment
import unnamed.BindingViews
import unnamed.GroupItemBinding
import unnamed.ObserverAdapter
import unnamed.PacketCaptureClickListener
import unnamed.StateCallback

class PacketCaptureFragment : BaseFragment() {
    private val viewModel by viewModels<PacketCaptureViewModel>()
    lateinit var mBinding: GroupItemBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131493072, container, false)
        // Id of the child view looked up last, reported if it is missing
        var id = 2131296465
        val rightArrow = BindingViews.findChildViewById(view, 2131296465) as LinearLayout?
        if (rightArrow != null) {
            id = 2131296558
            val titleView = BindingViews.findChildViewById(view, 2131296558) as TextView?
            if (titleView != null) {
                id = 2131297347
                val btnCapture = BindingViews.findChildViewById(view, 2131297347) as LinearLayout?
                if (btnCapture != null) {
                    // Built only once all three views are found; otherwise onCreateView throws
                    // first and mBinding stays unset.
                    mBinding = GroupItemBinding(view as LinearLayout, rightArrow, titleView, btnCapture)

                    // Both listeners share one class; the second argument tells the two clicks
                    // apart.
                    rightArrow.setOnClickListener(PacketCaptureClickListener(this, 0))
                    mBinding.btnCapture.setOnClickListener(PacketCaptureClickListener(this, 1))

                    // Tied to viewLifecycleOwner, so the observer is dropped when the view is
                    // destroyed and not doubled when the view is recreated.
                    viewModel.volumeFullState.observe(
                        viewLifecycleOwner,
                        ObserverAdapter(11, StateCallback(21, this))
                    )

                    return mBinding.root
                }
            }
        }
        // Turns the first id that failed lookup into a readable name for the error.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        mCalled = true
        viewModel.checkVolumeFull()
    }
}
