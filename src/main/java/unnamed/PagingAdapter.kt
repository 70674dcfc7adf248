package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackIpData
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbIpData

/**
 * The paged rows of the Defender's blocked-address lists: the auto-block tab
 * (AutoBlackFragment, AutoBlackIpData rows, DIFF_CALLBACK) and the risk-detection tab (RiskDetectionFragment,
 * AbuseIpDbIpData rows, diffItemCallback). One row per address: the address over how long it stays blocked
 * (the row's getBlockTimeMessage). kind is kept as given; retryCallback and loadStateListener are the tabs' reloads;
 * a row tap hands its entry to callback.
 */
class PagingAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>, val kind: Int) :
    PagingDataAdapter<T, RecyclerView.ViewHolder>(diffCallback) {
    var retryCallback: (() -> Unit)? = null
    var loadStateListener: (() -> Unit)? = null
    var callback: ((T) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val row = getItem(position)
        holder.itemView.setOnClickListener { if (row != null) callback?.invoke(row) }
        val (ip, blockTime) = when (val item = row) {
            is AutoBlackIpData -> item.ip to item.getBlockTimeMessage(context)
            is AbuseIpDbIpData -> item.ip to item.getBlockTimeMessage(context)
            else -> null to null
        }
        (holder.itemView.findViewById<TextView>(android.R.id.text1) as TextView).text = ip ?: ""
        (holder.itemView.findViewById<TextView>(android.R.id.text2) as TextView).text = blockTime ?: ""
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AutoBlackIpData>() {
            override fun areItemsTheSame(oldItem: AutoBlackIpData, newItem: AutoBlackIpData) = oldItem.ip == newItem.ip

            override fun areContentsTheSame(oldItem: AutoBlackIpData, newItem: AutoBlackIpData) = oldItem == newItem
        }

        @JvmField
        val diffItemCallback = object : DiffUtil.ItemCallback<AbuseIpDbIpData>() {
            override fun areItemsTheSame(oldItem: AbuseIpDbIpData, newItem: AbuseIpDbIpData) = oldItem.ip == newItem.ip

            override fun areContentsTheSame(oldItem: AbuseIpDbIpData, newItem: AbuseIpDbIpData) = oldItem == newItem
        }
    }
}
