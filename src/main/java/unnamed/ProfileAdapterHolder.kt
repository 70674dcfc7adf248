package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile

/**
 * The firewall tab's profile list (used by FirewallFragment and its list result case): one row per
 * profile the NAS keeps, the LAN and GeoIP profiles by their labels; the row of the profile in force
 * (selectedProfile) is marked activated. Row taps go to callback unless a load is running.
 */
class ProfileAdapterHolder(diff: DiffUtil.ItemCallback<FirewallProfile>) :
    ListAdapter<FirewallProfile, ProfileAdapterHolder.Row>(diff) {
    var callback: ((FirewallProfile) -> Unit)? = null
    var isLoading = false
    var selectedProfile: String? = null
    var ignoreSelection = false

    class Row(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(profiles: List<FirewallProfile>) {
        isLoading = false
        submitList(profiles.toList())
    }

    fun refreshSelection() {
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val profile = getItem(position)
        val context = holder.itemView.context
        (holder.itemView.findViewById<View>(android.R.id.text1) as TextView).text = when (profile.name) {
            "Lan Profile" -> context.getString(2131886772)
            "GeoIP Profile" -> context.getString(2131886774)
            else -> profile.name
        }
        holder.itemView.isActivated = !ignoreSelection && profile.name == selectedProfile
        holder.itemView.setOnClickListener { if (!isLoading) callback?.invoke(profile) }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FirewallProfile>() {
            override fun areItemsTheSame(a: FirewallProfile, b: FirewallProfile) = a.name == b.name
            override fun areContentsTheSame(a: FirewallProfile, b: FirewallProfile) = a == b
        }
    }
}
