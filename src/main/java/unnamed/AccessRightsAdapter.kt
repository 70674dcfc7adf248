package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder

/**
 * The create-user wizard's share-folder list (used by the access-rights step and its select-all
 * menu): one row per folder with its access; a tap hands the folder to onItemClickListener. Access 3 is deny,
 * 2 read and write, 1 read only, 0 none.
 */
class AccessRightsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<ShareFolder> = emptyList()

    @JvmField
    var onItemClickListener: ((ShareFolder) -> Unit)? = null

    fun getCurrentList(): List<ShareFolder> = items

    /** Takes a loaded list (a DataResult of folders); anything else leaves the rows as they are. */
    fun update(result: Any?) {
        val data = (result as? DataResult)?.data as? List<*> ?: return
        items = data.filterIsInstance<ShareFolder>()
        notifyDataSetChanged()
    }

    fun isAllSelected(): Boolean = items.isNotEmpty() && items.all { it.access != 0 }

    /** Gives every folder the same access. */
    fun updateSelection(access: Int) {
        items.forEach { it.access = access }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = items[position]
        (holder.itemView.findViewById<View>(android.R.id.text1) as TextView).text = folder.name
        val access = folder.access
        (holder.itemView.findViewById<View>(android.R.id.text2) as TextView).setText(
            if (access == 3) R.string.access_deny else if (access == 2) R.string.access_read_write else if (access == 1) R.string.access_read_only else R.string.none
        )
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(folder) }
    }
}
