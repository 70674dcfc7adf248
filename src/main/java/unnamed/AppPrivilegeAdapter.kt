package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.access.control.v2.data.App

/**
 * The create-user wizard's app list (written from its callers: the app-privilege step and its select-all menu):
 * one checked row per app; only editable apps can be ticked; a tap changes selectedItems and calls callback.
 */
class AppPrivilegeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: List<App> = emptyList()

    @JvmField
    var selectedItems: ArrayList<App> = ArrayList()

    @JvmField
    var callback: (() -> Unit)? = null

    fun isAllSelected(): Boolean = items.any { it.editable } && selectedItems.containsAll(items.filter { it.editable })

    fun submitItems() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val app = items[position]
        val row = holder.itemView as CheckedTextView
        row.text = app.name
        row.isChecked = app in selectedItems
        row.isEnabled = app.editable
        row.setOnClickListener {
            if (!selectedItems.remove(app)) selectedItems.add(app)
            notifyItemChanged(holder.bindingAdapterPosition)
            callback?.invoke()
        }
    }
}
