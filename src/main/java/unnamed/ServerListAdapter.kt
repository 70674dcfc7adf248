/*
 * savedLogins and discoveredServices are merged into items each time the item count is asked for,
 * and both binding and taps read that merged list. Saved logins show their name and description,
 * falling back to other fields when these are empty. Discovered services show their service name
 * and address.
 */
package unnamed

import android.net.nsd.NsdServiceInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * The server list's rows (ui.kt.ServerListActivity, ServerListViewHolder, ItemClickListener use them):
 * the saved logins first, then the NAS services found on the LAN (item_login_list rows).
 * A tap on a row hands the row's item (a NasLoginInfoEntity or an NsdServiceInfo) to [binder].
 */
class ServerListAdapter : RecyclerView.Adapter<ServerListViewHolder>() {
    @JvmField var savedLogins: ArrayList<NasLoginInfoEntity> = ArrayList()
    @JvmField var discoveredServices: ArrayList<Any?> = ArrayList()
    @JvmField var binder: ViewBinder? = null
    @JvmField var actionHandler: LoginInfoCallback? = null

    /** The server manager's: rows toggle selection in select mode, else open the edit screen. */
    @JvmField var isSelectMode: Boolean = false
    var onItemClickListener: ((NasLoginInfoEntity) -> Unit)? = null
    var onItemSelectListener: ((NasLoginInfoEntity) -> Unit)? = null
    var onDataChangedListener: (() -> Unit)? = null
    /**
     * Builds a fresh list on each call from the saved logins whose isSelect is set, so changing
     * the returned list leaves the adapter unchanged.
     */
    val selectedItems: ArrayList<NasLoginInfoEntity> get() = ArrayList(savedLogins.filter { it.isSelect })

    fun refresh() {
        notifyDataSetChanged()
        onDataChangedListener?.invoke()
    }

    /** The rows as shown: saved logins, then discovered services. */
    @JvmField var items: ArrayList<Any?> = ArrayList()

    override fun getItemCount(): Int {
        // items is rebuilt on every count query, which keeps positions in step with the source
        // lists. For example, 2 saved logins and 3 services give 5 rows: positions 0 to 1 are
        // saved logins and 2 to 4 are services.
        items = ArrayList<Any?>(savedLogins).apply { addAll(discoveredServices) }
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerListViewHolder =
        ServerListViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_login_list, parent, false))

    override fun onBindViewHolder(holder: ServerListViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<View>(R.id.section_title)?.visibility = View.GONE
        holder.selectedIcon.visibility = if (isSelectMode && item is NasLoginInfoEntity && item.isSelect) View.VISIBLE else View.GONE
        if (item is NasLoginInfoEntity) {
            // A null or empty server name falls back to the host, and an empty description falls
            // back to account@host.
            holder.serverNameView.text = item.serverName?.takeIf { it.isNotEmpty() } ?: item.host
            holder.descriptionView.text = item.description?.takeIf { it.isNotEmpty() } ?: "${item.account}@${item.host}"
            holder.wowIcon.visibility = if (item.enableWow == "true") View.VISIBLE else View.GONE
            holder.wowIcon.setOnClickListener(ItemClickListener(this, holder, 1))
        } else if (item is NsdServiceInfo) {
            holder.serverNameView.text = item.serviceName
            holder.descriptionView.text = item.host?.hostAddress ?: ""
            holder.wowIcon.visibility = View.GONE
        }
        holder.itemView.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            // A tap on a row that has been removed, or not yet laid out, gives NO_POSITION and is
            // ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val row = items[pos]
            // A saved login goes to the select listener in select mode, otherwise to the click
            // listener if one is set. Discovered services, and saved logins with no matching
            // listener, go to binder.
            if (row is NasLoginInfoEntity && isSelectMode && onItemSelectListener != null) onItemSelectListener?.invoke(row)
            else if (row is NasLoginInfoEntity && onItemClickListener != null) onItemClickListener?.invoke(row)
            else binder?.bind(view, row)
        }
    }
}
