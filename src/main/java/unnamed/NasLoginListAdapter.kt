package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * The saved logins listed in the account dialog (R.layout.item_login_list rows): server name and the
 * account's description (or account name). A tap hands the login to [onItemClick], then runs
 * [onItemAction]. With [selectable] off, rows ignore taps. The list holds the other logins, so no row
 * carries the selection mark.
 */
class NasLoginListAdapter : RecyclerView.Adapter<NasLoginListAdapter.Holder>() {

  @JvmField var items: List<NasLoginInfoEntity> = emptyList()
  @JvmField var selectable: Boolean = false
  @JvmField var onItemClick: ((NasLoginInfoEntity) -> Unit)? = null
  @JvmField var onItemAction: (() -> Unit)? = null

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val section: TextView = view.findViewById<View>(R.id.section_title) as TextView
    val serverName: TextView = view.findViewById<View>(R.id.textView_serverName) as TextView
    val description: TextView = view.findViewById<View>(R.id.textView_description) as TextView
    val selected: ImageView = view.findViewById<View>(R.id.imageView_selected) as ImageView
  }

  /** Shows the current [items]. */
  fun refresh() {
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
    Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_login_list, parent, false))

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val item = items[position]
    holder.section.visibility = View.GONE
    holder.serverName.text = item.serverName ?: item.host
    val description = item.description
    holder.description.text = if (description.isNullOrEmpty()) item.account else description
    holder.selected.visibility = View.GONE
    holder.itemView.setOnClickListener {
      if (selectable) {
        onItemClick?.invoke(item)
        onItemAction?.invoke()
      }
    }
  }
}
