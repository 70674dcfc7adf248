package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.web.center.data.App

/**
 * The web packages list of the Web Center (web/center/implementation/
 * PackageFragment): one row of item_view per package, its name, version and state; a progress bar
 * while it installs. A row click goes to onItemClickListener, the row's action button to
 * onSettingsClickListener, a long press to onAppsClickListener.
 */
class PackageAdapter(diffCallback: DiffUtil.ItemCallback<App>) : ListAdapter<App, PackageAdapter.RowHolder>(diffCallback) {
    var onItemClickListener: ((App) -> Unit)? = null
    var onSettingsClickListener: ((App) -> Unit)? = null
    var onAppsClickListener: ((App) -> Unit)? = null

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<App>() {
            override fun areItemsTheSame(oldItem: App, newItem: App) = oldItem.packageName == newItem.packageName
            override fun areContentsTheSame(oldItem: App, newItem: App) = oldItem == newItem
        }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById<TextView>(R.id.app_name_view)!!
        val subtitleView: TextView = view.findViewById<TextView>(R.id.subtitle_view)!!
        val actionButton: TextView? = view.findViewById(R.id.app_action_button)
        val progressBar: ProgressBar? = view.findViewById(R.id.app_progress_bar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val app = getItem(position)
        val context = holder.itemView.context
        holder.nameView.text = app.name ?: app.packageName ?: "--"
        // The state: installing (with its progress), enabled, installed but off, or not installed.
        val state = when {
            app.isInstalling -> context.getString(R.string.installing) + " " + app.progress + "%"
            app.installed && app.enabled -> context.getString(R.string.enabled)
            app.installed -> context.getString(R.string.disabled)
            else -> context.getString(R.string.install)
        }
        holder.subtitleView.text = if (app.version.isNullOrEmpty()) state else app.version + "  " + state
        holder.progressBar?.visibility = if (app.isInstalling) View.VISIBLE else View.GONE
        holder.progressBar?.progress = app.progress
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(app) }
        holder.actionButton?.setOnClickListener { onSettingsClickListener?.invoke(app) }
        holder.itemView.setOnLongClickListener { onAppsClickListener?.invoke(app); onAppsClickListener != null }
    }
}
