/*
 * RecyclerView adapter for the NAS information screen. Rows are section headers or title/value
 * pairs, with separate value formats for memory and uptime. submit accepts any object but only
 * takes the list inside a DataResult, dropping null entries. It then redraws everything. The view
 * type depends only on whether a row is a SectionData, which decides the inflated layout. Titles
 * and sections are string resource ids resolved at bind time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.information.nas.data.MemoryMessageData
import com.velveza.aimaster.adm.information.nas.data.MessageData
import com.velveza.aimaster.adm.information.nas.data.SectionData
import com.velveza.aimaster.adm.information.nas.data.UptimeMessageData
import java.util.Locale

/**
 * The NAS information list (used by NasInformationFragment): section headers and title/value
 * rows built by NasInformationViewModel. submit takes what the view model publishes; only a
 * DataResult of rows replaces the list.
 */
class NasInformationAdapter : RecyclerView.Adapter<NasInformationAdapter.Holder>() {
    /**
     * Holds only non-null rows, so binding never sees null.
     */
    private var rows: List<Any> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        // Nullable, so a layout without count_view can still use this holder.
        val value: TextView? = view.findViewById(R.id.count_view)
    }

    fun submit(information: Any?) {
        // Any other input, including null, returns early and leaves the current rows shown.
        val data = (information as? DataResult)?.data as? List<*> ?: return
        rows = data.filterNotNull()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Every type other than SectionData uses the title/value layout.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position] is SectionData) TYPE_SECTION else TYPE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == TYPE_SECTION) R.layout.item_temperature_section else R.layout.item_information_pair
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        when (val row = rows[position]) {
            is SectionData -> holder.title.text = context.getString(row.section)
            is MessageData -> bind(holder, context.getString(row.title), row.message)
            is MemoryMessageData -> bind(holder, context.getString(row.title), memoryText(row.memory))
            is UptimeMessageData -> bind(holder, context.getString(row.title), uptimeText(row.time))
        }
    }

    private fun bind(holder: Holder, title: String, value: String?) {
        holder.title.text = title
        // A null or empty value is shown as "--".
        holder.value?.text = if (value.isNullOrEmpty()) "--" else value
    }

    companion object {
        const val TYPE_SECTION = 0
        const val TYPE_ROW = 1

        /** Memory in GB as the NAS reports it: 4.0 shows "4 GB", 0.5 shows "0.5 GB". */
        @JvmStatic
        fun memoryText(memory: Double): String =
            if (memory == Math.floor(memory)) "${memory.toLong()} GB" else String.format(Locale.ROOT, "%.1f GB", memory)

        /** Uptime in seconds as days and h:mm:ss: 93784 shows "1d 2:03:04". */
        @JvmStatic
        fun uptimeText(seconds: Long): String {
            // Under one day the day part is left out: 3725 shows "1:02:05".
            val days = seconds / 86400
            val rest = seconds % 86400
            // Locale.ROOT keeps ASCII digits whatever the device language.
            val clock = String.format(Locale.ROOT, "%d:%02d:%02d", rest / 3600, rest % 3600 / 60, rest % 60)
            return if (days > 0) "${days}d $clock" else clock
        }
    }
}
