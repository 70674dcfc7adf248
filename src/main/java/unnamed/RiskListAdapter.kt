package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbIpData

/**
 * The paged rows of the risk-detection tab, written from RiskDetectionFragment: one row per address
 * AbuseIPDB detection blocked, the address over its block time (AbuseIpDbIpData.getBlockTimeMessage).
 * kind is kept as given; loadStateListener is the fragment's reload.
 */
class RiskListAdapter(diffCallback: DiffUtil.ItemCallback<AbuseIpDbIpData>, val kind: Int) :
    PagingDataAdapter<AbuseIpDbIpData, RecyclerView.ViewHolder>(diffCallback) {
    var loadStateListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView.findViewById<TextView>(android.R.id.text1) as TextView).text = item?.ip ?: ""
        (holder.itemView.findViewById<TextView>(android.R.id.text2) as TextView).text =
            item?.getBlockTimeMessage(holder.itemView.context) ?: ""
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AbuseIpDbIpData>() {
            override fun areItemsTheSame(oldItem: AbuseIpDbIpData, newItem: AbuseIpDbIpData) = oldItem.ip == newItem.ip

            override fun areContentsTheSame(oldItem: AbuseIpDbIpData, newItem: AbuseIpDbIpData) = oldItem == newItem
        }
    }
}
