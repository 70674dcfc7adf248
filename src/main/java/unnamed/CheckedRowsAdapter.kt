package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of checked rows for the create-user wizard's steps (groups, apps): one row per item, showing its label;
 * a tap on a row that can be ticked adds or removes the item from selectedItems and calls callback.
 */
open class CheckedRowsAdapter<T>(private val label: (T) -> String?, private val tickable: (T) -> Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: List<T> = emptyList()

    @JvmField
    var selectedItems: ArrayList<T> = ArrayList()

    @JvmField
    var callback: (() -> Unit)? = null

    fun isAllSelected(): Boolean = items.filter(tickable).let { it.isNotEmpty() && selectedItems.containsAll(it) }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val row = holder.itemView as CheckedTextView
        row.text = label(item)
        row.isChecked = item in selectedItems
        row.isEnabled = tickable(item)
        row.setOnClickListener {
            if (!selectedItems.remove(item)) selectedItems.add(item)
            notifyItemChanged(holder.bindingAdapterPosition)
            callback?.invoke()
        }
    }
}
