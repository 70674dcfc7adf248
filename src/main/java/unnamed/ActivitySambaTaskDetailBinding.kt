package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.velveza.aimaster.R
import com.velveza.component.PostponeSwipeRefreshLayout

/**
 * The views of the SMB task detail screen (layout activity_smb_task_detail; used by
 * SmbTaskDetailActivity). labelOne..labelFifteen are the value texts: file, frequency, destination,
 * task name, server, source, source -> destination pairs, speed, status, elapsed, remaining, size,
 * mode, account. detailsLayout holds the single source/destination rows, actionsLayout the
 * multi-path row, itemsLayout the progress rows shown while the task runs.
 */
class ActivitySambaTaskDetailBinding private constructor(@JvmField val root: LinearLayout) {
    private fun <T : View> req(id: Int): T = root.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    @JvmField val toolbar: Toolbar = req(R.id.toolbar)
    @JvmField val refreshLayout: PostponeSwipeRefreshLayout = req(R.id.swipe_refresh)
    @JvmField val labelOne: TextView = req(R.id.smb_detail_file)
    @JvmField val labelTwo: TextView = req(R.id.smb_detail_frequency)
    @JvmField val labelThree: TextView = req(R.id.smb_detail_destination)
    @JvmField val labelFour: TextView = req(R.id.smb_detail_task_name)
    @JvmField val labelFive: TextView = req(R.id.smb_detail_server)
    @JvmField val labelSix: TextView = req(R.id.smb_detail_source)
    @JvmField val labelSeven: TextView = req(R.id.smb_detail_paths)
    @JvmField val labelNine: TextView = req(R.id.smb_detail_speed)
    @JvmField val labelTen: TextView = req(R.id.smb_detail_status)
    @JvmField val labelEleven: TextView = req(R.id.smb_detail_elapsed)
    @JvmField val labelTwelve: TextView = req(R.id.smb_detail_remaining)
    @JvmField val labelThirteen: TextView = req(R.id.smb_detail_size)
    @JvmField val labelFourteen: TextView = req(R.id.smb_detail_mode)
    @JvmField val labelFifteen: TextView = req(R.id.smb_detail_account)
    @JvmField val detailsLayout: LinearLayout = req(R.id.smb_detail_details_layout)
    @JvmField val actionsLayout: LinearLayout = req(R.id.smb_detail_actions_layout)
    @JvmField val itemsLayout: LinearLayout = req(R.id.smb_detail_items_layout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySambaTaskDetailBinding =
            ActivitySambaTaskDetailBinding(inflater.inflate(R.layout.activity_smb_task_detail, null, false) as LinearLayout)
    }
}
