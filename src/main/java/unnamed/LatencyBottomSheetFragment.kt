/*
 * Shows a bottom sheet with a list of latencies, hands the one the list reports to
 * selectionCallback, then closes. onCreateDialog inflates the layout, binds its two views by hand
 * into PanelViews, takes the BottomSheetBehavior of the sheet container, sets the peek height from
 * the window height and dismisses the fragment when the sheet is hidden. onStart relies on that
 * saved behavior to collapse the sheet.
 */
package unnamed

import android.app.Dialog
import android.content.Context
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LatencyBottomSheetFragment(val latencyId: Long, val selectionCallback: (Long) -> Unit) : BottomSheetDialogFragment() {
    /**
     * Used when the system recreates a shown sheet (rotation, process restore). The callback is not
     * kept, so onCreate closes the recreated sheet.
     */
    constructor() : this(0L, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    lateinit var mBinding: PanelViews
    var behavior: BottomSheetBehavior<*>? = null

    override fun onStart() {
        super.onStart()
        // behavior is set in onCreateDialog, which runs before onStart, so each start returns the
        // sheet to its collapsed state.
        this.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val root = layoutInflater.inflate(R.layout.sheet_latency, (null as ViewGroup?), false)
        val recyclerView = root.findViewById<View>(R.id.latency_recyclerView)
        // Views are looked up by hand; a missing view throws NullPointerException naming the
        // missing resource.
        if (recyclerView != null) {
            val titleView = root.findViewById<View>(R.id.title)
            if (titleView != null) {
                this.mBinding = PanelViews(root as LinearLayout, (recyclerView as RecyclerView), (titleView as TextView))
                bottomSheetDialog.setContentView(this.mBinding.layout)
                // The behavior comes from the parent that setContentView gave the layout, so it
                // can only be read after that call.
                this.behavior = BottomSheetBehavior.from((this.mBinding.layout.parent as View))
                val context = context
                if (!(context == null || this.behavior == null)) {
                    val behavior: BottomSheetBehavior<*> = this.behavior!!
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    // From API 30 the height is the current window bounds; earlier versions use
                    // the default display's metrics.
                    val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        windowManager.getCurrentWindowMetrics().getBounds().height()
                    } else {
                        val displayMetrics = DisplayMetrics()
                        windowManager.getDefaultDisplay().getMetrics(displayMetrics)
                        displayMetrics.heightPixels
                    }
                    // Peek height is 70% of that height, so a 2000 pixel window gives 1400.
                    behavior.peekHeight = (height.toDouble() * 0.7).toInt()
                }
                this.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    // Once the sheet reaches STATE_HIDDEN the fragment itself is dismissed as
                    // well.
                    override fun onStateChanged(bottomSheet: View, newState: Int) { if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss() }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
                this.mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                // The adapter receives latencyId; each latency it reports goes to
                // selectionCallback before the sheet is dismissed.
                this.mBinding.recyclerView.adapter = LockLatencyAdapter(this.latencyId) { latency -> selectionCallback(latency); dismiss() }
                this.mBinding.recyclerView.setHasFixedSize(true)
                return bottomSheetDialog
            }
            throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.title))
        }
        throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.latency_recyclerView))
    }
}
