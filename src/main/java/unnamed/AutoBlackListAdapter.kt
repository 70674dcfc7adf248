package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackIpData

/**
 * The paged rows of the auto-block tab, written from AutoBlackFragment: one row per blocked address,
 * the address and how long it stays blocked (AutoBlackIpData.getBlockTimeMessage). kind is kept as
 * given; retryCallback is the fragment's retry of a failed load.
 */
class AutoBlackListAdapter(diffCallback: DiffUtil.ItemCallback<AutoBlackIpData>, val kind: Int) :
    PagingDataAdapter<AutoBlackIpData, RecyclerView.ViewHolder>(diffCallback) {
    var retryCallback: (() -> Unit)? = null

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
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AutoBlackIpData>() {
            override fun areItemsTheSame(oldItem: AutoBlackIpData, newItem: AutoBlackIpData) = oldItem.ip == newItem.ip

            override fun areContentsTheSame(oldItem: AutoBlackIpData, newItem: AutoBlackIpData) = oldItem == newItem
        }
    }
}
