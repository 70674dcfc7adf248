package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * latencyId is handed straight to the list adapter.
 */
class LatencyBottomSheetFragment(val latencyId: Long, val selectionCallback: SelectionCallback) : BottomSheetDialogFragment() {
    lateinit var mBinding: PanelViews
    var behavior: BottomSheetBehavior<*>? = null

    override fun W() {
        super.W()
        this.behavior?.L(4)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(bundle) as BottomSheetDialog
        // Inflated without a parent because the dialog becomes its container through
        // setContentView.
        val inflate = layoutInflater.inflate(LayoutIds2.sheet_latency, (null as ViewGroup?), false)
        val findViewById = ViewFinder.find(inflate, PasscodeViewIds.latency_recyclerView)
        // Both views are required. A missing one throws NullPointerException naming the resource,
        // and no dialog is returned.
        if (findViewById != null) {
            val findViewById2 = ViewFinder.find(inflate, PasscodeViewIds.title)
            if (findViewById2 != null) {
                this.mBinding = PanelViews(inflate as LinearLayout, (findViewById as RecyclerView), (findViewById2 as TextView))
                bottomSheetDialog.setContentView(this.mBinding.layout)
                // The parent only exists after setContentView, so the behaviour can't be looked up
                // earlier.
                this.behavior = BottomSheetBehavior.from((this.mBinding.layout.parent as View))
                val context = context
                if (!(context == null || this.behavior == null)) {
                    val behavior: BottomSheetBehavior<*> = this.behavior!!
                    val windowManager = context.getSystemService("window") as WindowManager
                    // API 30 and later read the current window bounds. Older versions fall back to
                    // display metrics.
                    val height = if (Build.VERSION.SDK_INT >= 30) {
                        windowManager.getCurrentWindowMetrics().getBounds().height()
                    } else {
                        val displayMetrics = DisplayMetrics()
                        windowManager.getDefaultDisplay().getMetrics(displayMetrics)
                        displayMetrics.heightPixels
                    }
                    // 70% of the window height, truncated: a height of 2400 px gives 1680.
                    behavior.K((height.toDouble() * 0.7).toInt())
                }
                this.behavior?.w(BottomSheetStateCallback(2, this))
                val binding2 = this.mBinding
                binding2.recyclerView.layoutManager = LinearLayoutManager(1)
                this.mBinding.recyclerView.adapter = LockLatencyAdapter(this.latencyId, UiUpdateContinuation(28, this))
                this.mBinding.recyclerView.setHasFixedSize(true)
                return bottomSheetDialog
            }
            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(PasscodeViewIds.title))
        }
        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(PasscodeViewIds.latency_recyclerView))
    }
}
