package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.access.control.v2.data.Group

/**
 * The create-user wizard's group list (written from its callers: the group step, its select-all menu and result
 * handler): one checked row per group; a tap adds or removes the group from selectedItems and calls callback.
 */
class UserCreateGroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: List<Group> = emptyList()

    @JvmField
    var selectedItems: ArrayList<Group> = ArrayList()

    @JvmField
    var callback: (() -> Unit)? = null

    fun isAllSelected(): Boolean = items.isNotEmpty() && selectedItems.containsAll(items)

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = items[position]
        val row = holder.itemView as CheckedTextView
        row.text = group.name
        row.isChecked = group in selectedItems
        row.setOnClickListener { v: View ->
            if (!selectedItems.remove(group)) selectedItems.add(group)
            notifyItemChanged(holder.bindingAdapterPosition)
            callback?.invoke()
        }
    }
}
