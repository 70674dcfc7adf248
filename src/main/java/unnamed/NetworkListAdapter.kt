/*
 * Turns one flat list of mixed objects into two row kinds. getItemViewType picks the layout from
 * each row's class, onCreateViewHolder inflates that layout into a shared Holder, and
 * onBindViewHolder fills it from the same row. submitList swaps the whole list and redraws every
 * row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.information.network.data.LanSectionData
import com.velveza.aimaster.adm.information.network.data.MessageData
import com.velveza.aimaster.adm.information.network.data.SectionData

/**
 * The network information list (used by NetworkFragment): section headers, one header per
 * interface (its name) and title/value rows, as NetworkViewModel builds them.
 */
class NetworkListAdapter : RecyclerView.Adapter<NetworkListAdapter.Holder>() {
    /**
     * Typed as Any because section and message objects share one list.
     */
    private var rows: List<Any> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // Both layouts must contain R.id.title, or building the holder throws.
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        // May be absent from a layout; a missing view is skipped by the safe call when binding.
        val value: TextView? = view.findViewById(R.id.count_view)
    }

    fun submitList(list: List<*>?) {
        // A null list shows as empty, and null entries are dropped: for example [section, null,
        // row] becomes two rows.
        rows = list?.filterNotNull() ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Every row that is not a MessageData, such as SectionData or LanSectionData, gets the section
     * layout.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position] is MessageData) TYPE_ROW else TYPE_SECTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == TYPE_SECTION) R.layout.item_temperature_section else R.layout.item_information_pair
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        // SectionData carries a string resource id, while LanSectionData carries ready text.
        when (val row = rows[position]) {
            is SectionData -> holder.title.text = context.getString(row.section)
            is LanSectionData -> holder.title.text = row.section
            is MessageData -> {
                holder.title.text = context.getString(row.title)
                holder.value?.text = row.message.ifEmpty { "--" }
            }
        }
    }

    companion object {
        const val TYPE_SECTION = 0
        const val TYPE_ROW = 1
    }
}
