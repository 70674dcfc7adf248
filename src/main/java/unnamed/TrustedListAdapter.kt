package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData

/**
 * The paged rows of the trusted-list tab, used by TrustedListFragment: one row per trusted
 * entry showing IpData.getIpMessage() (one address, a range or a subnet). kind is kept as given;
 * retryCallback is the fragment's retry of a failed load; a row tap hands its entry to callback.
 */
class TrustedListAdapter(diffCallback: DiffUtil.ItemCallback<IpData>, val kind: Int) :
    PagingDataAdapter<IpData, RecyclerView.ViewHolder>(diffCallback) {
    var retryCallback: (() -> Unit)? = null
    var callback: ((IpData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).text = item?.getIpMessage() ?: ""
        holder.itemView.setOnClickListener { if (item != null) callback?.invoke(item) }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IpData>() {
            override fun areItemsTheSame(oldItem: IpData, newItem: IpData) =
                oldItem.ip == newItem.ip && oldItem.ip2 == newItem.ip2

            override fun areContentsTheSame(oldItem: IpData, newItem: IpData) = oldItem == newItem
        }
    }
}
