/*
 * Shows storage, backup and online-user rows in a RecyclerView, one kind per adapter chosen by
 * viewType: 0 disks; 1, 2, 3, 6 and 7 external, FTP, internal, remote and SMB backup tasks; 4 and
 * 5 online sessions; anything else volumes. onBindViewHolder casts each item to that kind's class,
 * fills the views and tags the clickable views with their holder. onClick reads the tag back,
 * finds the row's current item and hands the action to a fragment reached through listener or
 * extra. The owner must set both fields to the callback types that viewType expects; for disks,
 * extra holds the disk box list from setItems.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.velveza.aimaster.R
import com.velveza.aimaster.adm.backuprestore.external.ExternalBackupInformationActivity
import com.velveza.aimaster.adm.backuprestore.external.data.ExternalBackupTask
import com.velveza.aimaster.adm.backuprestore.ftp.FtpBackupInformationActivity
import com.velveza.aimaster.adm.backuprestore.ftp.data.FtpBackupTask
import com.velveza.aimaster.adm.backuprestore.internal.InternalBackupInformationActivity
import com.velveza.aimaster.adm.backuprestore.internal.data.InternalBackupTask
import com.velveza.aimaster.adm.backuprestore.remote.RemoteBackupInformationActivity
import com.velveza.aimaster.adm.backuprestore.remote.data.RemoteBackupTask
import com.velveza.aimaster.adm.backuprestore.smb.SmbTaskDetailActivity
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTask
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData
import com.velveza.aimaster.adm.sotragemanager.data.Disk
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox
import com.velveza.aimaster.adm.sotragemanager.data.VolumeData
import com.velveza.aimaster.adm.sotragemanager.volume.MyArchiveDetailActivity
import com.velveza.aimaster.adm.sotragemanager.volume.VolumeDetailActivity
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * Acts as the View.OnClickListener for every clickable view it binds, so a single onClick handles
 * all rows, and each clicked view is matched to its row through the holder stored under
 * R.id.selected_view. viewType is fixed at construction and selects the layout, holder class, item
 * class and click behavior for every position, so one adapter instance shows only one kind of row.
 * The itemCallback decides how submitted lists are diffed; the companion object supplies the
 * instances.
 */
class StorageAndBackupAdapter(
    itemCallback: DiffUtil.ItemCallback<Any>,
    val viewType: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(itemCallback), View.OnClickListener {

    /**
     * This builds the disk list with view type 0. extra starts as an empty list so that the
     * List<DiskBox> cast in onBindViewHolder succeeds before setItems is first called.
     */
    constructor() : this(TYPE_CALLBACK_4, 0) {
        extra = emptyList<DiskBox>()
    }

    /**
     * Stores the disk box list used to name each disk and pick its icon, then rebinds every row.
     * The disk items kept by ListAdapter are not touched, so submitting the same list would not
     * redraw rows whose disk is unchanged; notifyDataSetChanged forces onBindViewHolder to read
     * the new boxes. An empty list is accepted and is the value the no-argument constructor starts
     * with.
     */
    fun setItems(list: List<DiskBox>) {
        extra = list
        notifyDataSetChanged()
    }

    /**
     * RecyclerView calls this only when no recycled holder fits. The viewType parameter comes from
     * getItemViewType, which this class does not override, so the parameter is 0 for every row and
     * is not used. Each layout is inflated with attachToRoot false, so the view gets layout params
     * from parent while RecyclerView adds it to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This switches on the adapter's constructor viewType, not on the parameter of the same
        // name, so every row of one adapter uses the same holder and layout. The mapping here has
        // to stay in step with the casts in onBindViewHolder, l and onClick: for example, 3 always
        // means InternalBackupViewHolder and InternalBackupTask.
        when (this.viewType) {
            // Disk rows. The holder built here must be a StorageDiskViewHolder, because
            // onBindViewHolder and the disk branch of onClick both cast to it.
            0 -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.group_item_take_status_layout, parent, false)
                return StorageDiskViewHolder(itemView)
            }
            1 -> {
                // External backup tasks share the task row layout with the FTP, internal, remote
                // and SMB lists. Only the holder class differs, and each holder class is what the
                // matching bind, recycle and click branches cast to.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_backup_listing, parent, false)
                return ExternalBackupViewHolder(itemView)
            }
            2 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_backup_listing, parent, false)
                // FTP task rows use BindingViewHolder rather than a holder of their own, and the
                // FTP branches of onBindViewHolder, onViewRecycled and onClick all cast to that
                // class.
                return BindingViewHolder(itemView)
            }
            3 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_backup_listing, parent, false)
                return InternalBackupViewHolder(itemView)
            }
            4 -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_item_for_online_user, parent, false)
                // Both online user lists inflate the same row layout. This holder serves lists
                // that show when a session started, as a date and a time.
                return OnlineUserLoginTimeViewHolder(itemView)
            }
            5 -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_item_for_online_user, parent, false)
                // This holder serves lists that show how long a session has lasted, computed when
                // the row binds.
                return OnlineUserElapsedTimeViewHolder(itemView)
            }
            6 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_backup_listing, parent, false)
                return RemoteBackupViewHolder(itemView)
            }
            7 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_backup_listing, parent, false)
                // SMB task rows. This is the only task list whose bind branch sets no bottom
                // margin, and onViewRecycled leaves it alone.
                return SmbTaskViewHolder(itemView)
            }
            else -> {
                // Any viewType outside 0 to 7 yields volume rows. This matches the else branches
                // of onBindViewHolder and onClick, so an unlisted value is shown as a volume list
                // rather than failing.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_item_volume, parent, false)
                return VolumeViewHolder(itemView)
            }
        }
    }

    /**
     * Fills a row from getItem(position), cast to the item class for this adapter's viewType; a
     * list item of any other class throws ClassCastException here. When the item is null the
     * branch sets nothing, so the row keeps whatever a recycled holder last showed. Each branch
     * also tags its clickable views with the holder and registers this adapter as their click
     * listener, and onClick depends on both.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val viewHolder = holder as StorageDiskViewHolder
                val itemView = holder.itemView
                val item = getItem(position) as Disk?
                if (item != null) {
                    // In the disk list, extra must hold a List<DiskBox>. Any other value throws here.
                    val diskBoxList = extra as List<DiskBox>

                    val binding = viewHolder.binding
                    // The display name depends on the disk box list as well as the disk, so disk
                    // names reflect the boxes only after setItems has run.
                    val diskName = DiskStatusFormatter.diskDisplayName(itemView.context, item, diskBoxList)
                    val sizeSummary = ConfirmDialogs.formatSize(itemView.context, item.capacity, false)
                    val statusSummary = DiskStatusFormatter.memberStatusText(itemView.context, item.state)
                    // For example, if formatSize returns "1.8 TB" and memberStatusText returns
                    // "Healthy", the summary reads "(1.8 TB / Healthy)".
                    val diskStatus = "($sizeSummary / $statusSummary)"
                    // The icon is chosen in order. A disk the formatter reports as M.2 gets the
                    // SSD icon whatever isHardDisk says. Otherwise isHardDisk true picks the HDD
                    // icon and false picks the PCIe icon.
                    val diskIcon = when (DiskStatusFormatter.isM2Disk(item, diskBoxList)) {
                        true -> R.drawable.adm_disk_ssd
                        false -> if(item.isHardDisk) R.drawable.adm_disk_hdd else R.drawable.adm_disk_pcie
                    }
                    // The badge joins model and serial: model "ABC" with serial "123" gives "ABC
                    // (S/N: 123)".
                    val disksSNInfo = "${item.model} (S/N: ${item.serial})"

                    // Disk name in bold, followed by the size and state summary
                    val nameText = SpannableStringBuilder()
                    // Arguments are evaluated left to right. The start is the length before the
                    // name is appended, which is 0 on the fresh builder, and the end is the length
                    // after. For a six-character name the bold span covers 0 to 6.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the status text appended next from taking the
                    // bold style.
                    nameText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        nameText.length,
                        nameText.append(diskName).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    nameText.append(" $diskStatus")

                    binding.tvName.text = nameText
                    binding.tvBadge.text = disksSNInfo
                    // Setting isSelected is what lets a TextView with marquee ellipsizing scroll
                    // long text. If the layout does not use marquee, it changes nothing visible.
                    binding.tvName.isSelected = true
                    binding.tvBadge.isSelected = true
                    binding.ivStatus.setImageResource(diskIcon)

                    // The whole row is the only clickable view of a disk row, and onClick reads
                    // this tag to recover the holder and its current position.
                    itemView.setTag(R.id.selected_view, viewHolder)
                    itemView.setOnClickListener(this)
                }
            }
            // Internal backup tasks. In this table, status 4 is the running state and the only one
            // that shows the cancel icon and the progress bar. Code 2 and any unknown code fall to
            // the dash branch. The internal branch of onClick uses the same 4 to choose between
            // stopping and starting, so both places have to change together.
            3 -> {
                val viewHolder = holder as InternalBackupViewHolder
                val itemView = holder.itemView
                val item = getItem(position) as InternalBackupTask?
                if (item != null) {
                    val binding = viewHolder.binding
                    val taskName = item.taskName
                    val lastBackupTime = item.lastBackupDate
                    val nextBackupTime = item.nextBackupDate
                    // The binding fields are cast to their view classes before use; a layout whose
                    // views have other types would throw here.
                    val taskNameText = binding.taskNameText as TextView
                    val actionButton = binding.actionButton as ImageView
                    val idleView = binding.idleView as View
                    val progressBar = binding.progressBar as ProgressBar
                    val statusText = binding.statusText as TextView
                    taskNameText.text = taskName
                    (binding.lastBackupText as TextView).text = lastBackupTime
                    (binding.nextBackupText as TextView).text = nextBackupTime

                    // Set status
                    var percentage = 0
                    val status: String
                    when (item.status) {
                        0 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_finished)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_green)); actionButton.setImageResource(R.drawable.adm_clock)
                            // Every branch sets both the progress bar and the idle view, because a
                            // recycled holder may arrive showing the opposite state from another
                            // task.
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        1 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_waiting)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_red)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        3 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_taking)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_default_primary)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        4 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_restoring)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_blue)); actionButton.setImageResource(R.drawable.adm_cancel)
                            progressBar.visibility = View.VISIBLE
                            idleView.visibility = View.INVISIBLE
                        }
                        5 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_paused)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_default_primary)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        else -> {
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_default_primary)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                            // Unknown codes show a plain dash in the neutral color, with no status
                            // string taken from resources.
                            status = "--"
                        }
                    }

                    // Set progress: the percent text looks like " 42.5% "
                    var result = ""
                    val percent = item.percent
                    // Example: " 42.5% " trims to "42.5%", drops the sign to become "42.5", parses
                    // to 42.5 and truncates to 42. The label becomes " ( 42.5% )" because the raw
                    // string is appended unchanged. A null, empty or "--" value leaves both at
                    // their defaults, giving only the status word and an empty bar.
                    if (!percent.isNullOrEmpty() && percent != "--") {
                        try {
                            percentage = percent.trim { it <= ' ' }.replace("%", "").toDouble().toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        result = " ($percent)"
                    }
                    statusText.text = status + result
                    progressBar.progress = percentage

                    // Both the action button and the whole row carry the holder tag. onClick tells
                    // them apart by comparing the clicked view with binding.actionButton: button
                    // clicks go to listener and row clicks go to extra.
                    actionButton.setTag(R.id.selected_view, viewHolder)
                    actionButton.setOnClickListener(this)
                    itemView.setTag(R.id.selected_view, viewHolder)
                    itemView.setOnClickListener(this)

                    // Only the last position gets the 80dp bottom margin, which leaves empty space
                    // below the final row. On a screen with density 2.0, applyDimension returns
                    // 160 pixels. Other positions do not reset the margin here; onViewRecycled
                    // clears it when the holder is reused.
                    if (position == itemCount - 1) {
                        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams

                        layoutParams.bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            80f,
                            itemView.resources.displayMetrics
                        ).toInt()
                    }
                }
            }
            // External backup tasks use a different status table from the internal list: 0
            // finished, 1 waiting, 2 paused and 3 running. Status 3 is the only state with the
            // cancel icon and the progress bar. The external branch of onClick stops a task when
            // its status is 3, so these codes and that check have to agree.
            1 -> {
                val viewHolder = holder as ExternalBackupViewHolder
                val binding = viewHolder.binding
                val itemView = holder.itemView
                val item = getItem(position) as ExternalBackupTask?
                if (item != null) {
                    val taskName = item.taskName
                    val lastBackupTime = item.lastBackupDate
                    val nextBackupTime = item.nextBackupDate
                    val taskNameText = binding.taskNameText as TextView
                    val actionButton = binding.actionButton as ImageView
                    val idleView = binding.idleView as View
                    val progressBar = binding.progressBar as ProgressBar
                    val statusText = binding.statusText as TextView

                    taskNameText.text = taskName
                    (binding.lastBackupText as TextView).text = lastBackupTime
                    (binding.nextBackupText as TextView).text = nextBackupTime

                    // Set status
                    var percentage = 0
                    val status: String
                    when (item.status) {
                        0 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_finished)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_green)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        1 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_waiting)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_red)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        2 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_paused)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_default_primary)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        3 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_restoring)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_blue)); actionButton.setImageResource(R.drawable.adm_cancel)
                            progressBar.visibility = View.VISIBLE
                            idleView.visibility = View.INVISIBLE
                        }
                        else -> {
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_default_primary)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                            status = "--"
                        }
                    }

                    // Set progress
                    var result = ""
                    val percent = item.percent
                    // This parses the same way as the internal list: the numeric part drives the
                    // bar, and the unchanged percent text goes inside the parentheses.
                    if (!percent.isNullOrEmpty() && percent != "--") {
                        try {
                            percentage = percent.trim { it <= ' ' }.replace("%", "").toDouble().toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        result = " ($percent)"
                    }

                    statusText.text = status + result
                    progressBar.progress = percentage

                    actionButton.setTag(R.id.selected_view, viewHolder)
                    actionButton.setOnClickListener(this)
                    itemView.setTag(R.id.selected_view, viewHolder)
                    itemView.setOnClickListener(this)

                    // This is the same last-row margin as the internal list, and onViewRecycled
                    // clears it for view type 1.
                    if (position == itemCount - 1) {
                        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams

                        layoutParams.bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            80f,
                            itemView.resources.displayMetrics
                        ).toInt()
                    }
                }
            }
            // FTP tasks prefer the epoch-second fields over the preformatted date strings. They
            // use the same 0 to 3 status table as the external list.
            2 -> {
                val viewHolder = holder as BindingViewHolder
                val binding = viewHolder.binding
                val itemView = holder.itemView
                val item = getItem(position) as FtpBackupTask?
                if (item != null) {
                    val taskName = item.taskName
                    var lastBackupTime: String
                    var nextBackupTime: String

                    // A positive second count is converted to milliseconds, so 90 seconds become
                    // 90000 ms. It is then formatted with the task's own date format, time format
                    // and GMT offset. Zero or a negative value falls back to lastBackupDate, and a
                    // null or empty string there shows "--".
                    if (item.lastBackupTimeSecond > 0) {
                        val second = item.lastBackupTimeSecond * 1000
                        val dateFormatInt = item.dateFormat
                        val timeFormatInt = item.timeFormat
                        val timeZone = item.gmtOffset

                        lastBackupTime = DateTimeFormats.formatDateTimeWithOffset(dateFormatInt, timeFormatInt, timeZone, second, 16)
                    } else {
                        lastBackupTime = item.lastBackupDate?.takeIf(String::isNotEmpty) ?: "--"
                    }
                    // The next backup time follows the same rule as the last one, using its own
                    // second count and fallback string.
                    if (item.nextBackupTimeSecond > 0) {
                        val second = item.nextBackupTimeSecond * 1000
                        val dateFormatInt = item.dateFormat
                        val timeFormatInt = item.timeFormat
                        val timeZone = item.gmtOffset

                        nextBackupTime = DateTimeFormats.formatDateTimeWithOffset(dateFormatInt, timeFormatInt, timeZone, second, 16)
                    } else {
                        nextBackupTime = item.nextBackupDate?.takeIf(String::isNotEmpty) ?: "--"
                    }

                    val taskNameText = binding.taskNameText as TextView
                    val actionButton = binding.actionButton as ImageView
                    val idleView = binding.idleView as View
                    val progressBar = binding.progressBar as ProgressBar
                    val statusText = binding.statusText as TextView

                    taskNameText.text = taskName
                    (binding.lastBackupText as TextView).text = lastBackupTime
                    (binding.nextBackupText as TextView).text = nextBackupTime

                    // Set status
                    var percentage = 0
                    val status: String
                    when (item.status) {
                        0 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_finished)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_green)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        1 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_waiting)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_red)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        2 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_paused)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_default_primary)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        3 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_restoring)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_blue)); actionButton.setImageResource(R.drawable.adm_cancel)
                            progressBar.visibility = View.VISIBLE
                            idleView.visibility = View.INVISIBLE
                        }
                        else -> {
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_default_primary)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                            status = "--"
                        }
                    }

                    // Set progress
                    var result = ""
                    val percent = item.percent
                    if (!percent.isNullOrEmpty() && percent != "--") {
                        try {
                            percentage = percent.trim { it <= ' ' }.replace("%", "").toDouble().toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        result = " ($percent)"
                    }

                    statusText.text = status + result
                    progressBar.progress = percentage

                    actionButton.setTag(R.id.selected_view, viewHolder)
                    actionButton.setOnClickListener(this)
                    itemView.setTag(R.id.selected_view, viewHolder)
                    itemView.setOnClickListener(this)

                    // This is the same last-row margin, and view type 2 is also reset in
                    // onViewRecycled.
                    if (position == itemCount - 1) {
                        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams

                        layoutParams.bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            80f,
                            itemView.resources.displayMetrics
                        ).toInt()
                    }
                }
            }
            // Online users with an absolute login time. Protocol codes 0, 1 and 3 to 8 have names;
            // any other code, 2 included, is shown as HTTP/HTTPS. The same table appears in the
            // elapsed-time branch and in the detail dialog built in onClick, so a new protocol has
            // to be added in all three places.
            4 -> {
                val viewHolder = holder as OnlineUserLoginTimeViewHolder
                val binding = viewHolder.binding
                val item = getItem(position) as OnlineUserData?
                if (item != null) {
                    val itemView = holder.itemView
                    val clientIP = item.ip
                    val userAccount = item.account
                    val protocolType: String

                    when (item.protocol) {
                        0 -> {
                            protocolType = "AFP"
                        }
                        1 -> {
                            protocolType = "FTP"
                        }
                        3 -> {
                            protocolType = "ISCSI"
                        }
                        4 -> {
                            protocolType = "RSYNC"
                        }
                        5 -> {
                            protocolType = "SAMBA"
                        }
                        6 -> {
                            protocolType = "SSH"
                        }
                        7 -> {
                            protocolType = "WebDAV"
                        }
                        8 -> {
                            protocolType = "SFTP"
                        }
                        else -> {
                            protocolType = "HTTP/HTTPS"
                        }
                    }
                    // For account "guest" on protocol 5, the line reads "guest - SAMBA".
                    val userInfo = "$userAccount - $protocolType"

                    // item.time is in seconds. The formatters take milliseconds together with the
                    // item's date and time format codes and its GMT offset, and their two results
                    // are joined with a space.
                    val mills = item.time * 1000
                    val dateFormatInt = item.dateFormat
                    val timeFormatInt = item.timeFormat
                    val timeZone = item.gmtOffset

                    val loginTimeDate: String = DateTimeFormats.formatDateWithPattern(mills, dateFormatInt, timeZone)
                    val loginTimeTime: String = DateTimeFormats.formatTimeWithPattern(true, mills, timeFormatInt, timeZone)

                    val loginTime = "$loginTimeDate $loginTimeTime"

                    val ipText = binding.ipText as TextView
                    val itemLayout = binding.itemLayout as ConstraintLayout
                    val logoutButton = binding.logoutButton as LinearLayout
                    val loginTimeText = binding.loginTimeText as TextView
                    val userInfoText = binding.userInfoText as TextView

                    ipText.text = clientIP
                    userInfoText.text = userInfo
                    loginTimeText.text = loginTime

                    // The row of the current user's own session has no logout button, and all
                    // three texts switch to the connecting color. Both checks use the same call, so the
                    // button and the colors always agree for a given result.
                    val isKickOutByUser = (!OnlineUserUtils.isCurrentUserSession(item))
                    logoutButton.visibility = if (isKickOutByUser) View.VISIBLE else View.GONE

                    val isExecuteKickOut = OnlineUserUtils.isCurrentUserSession(item)
                    if (isExecuteKickOut) {
                        @ColorInt val color =
                            itemView.context.getColor(R.color.online_user_connecting_color)

                        ipText.setTextColor(color)
                        userInfoText.setTextColor(color)
                        loginTimeText.setTextColor(color)
                    } else {
                        ipText.setTextColor(itemView.context.getColor(R.color.online_user_client_ip_color))
                        userInfoText.setTextColor(itemView.context.getColor(R.color.online_user_user_account_color))
                        loginTimeText.setTextColor(itemView.context.getColor(R.color.online_user_login_time_color))
                    }

                    // The logout button and the row layout are both tagged and clickable, even
                    // when the button is hidden. The online user branch of onClick separates them
                    // by view id, not by reference.
                    logoutButton.setTag(R.id.selected_view, viewHolder)
                    itemLayout.setTag(R.id.selected_view, viewHolder)

                    logoutButton.setOnClickListener(this)
                    itemLayout.setOnClickListener(this)
                }
            }
            // This is the same row as view type 4, except that the time text is a duration since
            // login.
            5 -> {
                val viewHolder = holder as OnlineUserElapsedTimeViewHolder
                val binding = viewHolder.binding
                val item = getItem(position) as OnlineUserData?
                if (item != null) {
                    val itemView = holder.itemView
                    val clientIP = item.ip
                    val userAccount = item.account
                    val protocolType: String

                    when (item.protocol) {
                        0 -> {
                            protocolType = "AFP"
                        }
                        1 -> {
                            protocolType = "FTP"
                        }
                        3 -> {
                            protocolType = "ISCSI"
                        }
                        4 -> {
                            protocolType = "RSYNC"
                        }
                        5 -> {
                            protocolType = "SAMBA"
                        }
                        6 -> {
                            protocolType = "SSH"
                        }
                        7 -> {
                            protocolType = "WebDAV"
                        }
                        8 -> {
                            protocolType = "SFTP"
                        }
                        else -> {
                            protocolType = "HTTP/HTTPS"
                        }
                    }
                    val userInfo = "$userAccount - $protocolType"

                    // Elapsed time is measured in seconds against the device clock: now 1000 and
                    // login 400 give 600. The value is fixed when the row binds and changes only
                    // when the row is bound again.
                    val nowTime = System.currentTimeMillis() / 1000
                    val deltaTime = nowTime - item.time
                    val loginTime = DurationFormatter.formatDuration(deltaTime)

                    val ipText = binding.ipText as TextView
                    val itemLayout = binding.itemLayout as ConstraintLayout
                    val logoutButton = binding.logoutButton as LinearLayout
                    val loginTimeText = binding.loginTimeText as TextView
                    val userInfoText = binding.userInfoText as TextView

                    ipText.text = clientIP
                    userInfoText.text = userInfo
                    loginTimeText.text = loginTime

                    // This follows the same rule as the login-time list. The session that
                    // isCurrentUserSession reports loses its logout button, and all three texts
                    // use the connecting color.
                    val isKickOutByUser = (!OnlineUserUtils.isCurrentUserSession(item))
                    logoutButton.visibility = if (isKickOutByUser) View.VISIBLE else View.GONE

                    val isExecuteKickOut = OnlineUserUtils.isCurrentUserSession(item)
                    if (isExecuteKickOut) {
                        @ColorInt val color =
                            itemView.context.getColor(R.color.online_user_connecting_color)

                        ipText.setTextColor(color)
                        userInfoText.setTextColor(color)
                        loginTimeText.setTextColor(color)
                    } else {
                        ipText.setTextColor(itemView.context.getColor(R.color.online_user_client_ip_color))
                        userInfoText.setTextColor(itemView.context.getColor(R.color.online_user_user_account_color))
                        loginTimeText.setTextColor(itemView.context.getColor(R.color.online_user_login_time_color))
                    }

                    logoutButton.setTag(R.id.selected_view, viewHolder)
                    itemLayout.setTag(R.id.selected_view, viewHolder)

                    logoutButton.setOnClickListener(this)
                    itemLayout.setOnClickListener(this)
                }
            }
            // Remote backup tasks use the same 0 to 3 status table and the same last-row margin as
            // the external list.
            6 -> {
                val viewHolder = holder as RemoteBackupViewHolder
                val binding = viewHolder.binding
                val itemView = holder.itemView
                val item = getItem(position) as RemoteBackupTask?
                if (item != null) {
                    val taskName = item.taskName
                    val lastBackupTime = item.lastBackupDate
                    val nextBackupTime = item.nextBackupDate
                    val taskNameText = binding.taskNameText as TextView
                    val actionButton = binding.actionButton as ImageView
                    val idleView = binding.idleView as View
                    val progressBar = binding.progressBar as ProgressBar
                    val statusText = binding.statusText as TextView

                    taskNameText.text = taskName
                    (binding.lastBackupText as TextView).text = lastBackupTime
                    (binding.nextBackupText as TextView).text = nextBackupTime

                    // Set status
                    var percentage = 0
                    val status: String
                    when (item.status) {
                        0 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_finished)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_green)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        1 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_waiting)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_red)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        2 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_paused)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_default_primary)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                        }
                        3 -> {
                            status = itemView.context.getString(R.string.backup_restore_cloud_backup_state_restoring)
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_blue)); actionButton.setImageResource(R.drawable.adm_cancel)
                            progressBar.visibility = View.VISIBLE
                            idleView.visibility = View.INVISIBLE
                        }
                        else -> {
                            statusText.setTextColor(itemView.context.getColor(R.color.asus_default_primary)); actionButton.setImageResource(R.drawable.adm_clock)
                            progressBar.visibility = View.INVISIBLE
                            idleView.visibility = View.VISIBLE
                            status = "--"
                        }
                    }

                    // Set progress
                    var result = ""
                    val percent = item.percent
                    if (!percent.isNullOrEmpty() && percent != "--") {
                        try {
                            percentage = percent.trim { it <= ' ' }.replace("%", "").toDouble().toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        result = " ($percent)"
                    }

                    statusText.text = status + result
                    progressBar.progress = percentage

                    actionButton.setTag(R.id.selected_view, viewHolder)
                    actionButton.setOnClickListener(this)
                    itemView.setTag(R.id.selected_view, viewHolder)
                    itemView.setOnClickListener(this)

                    // This is the last-row margin again; view type 6 is among the types
                    // onViewRecycled resets.
                    if (position == itemCount - 1) {
                        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams

                        layoutParams.bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            80f,
                            itemView.resources.displayMetrics
                        ).toInt()
                    }
                }
            }
            // SMB tasks carry a text status instead of a code. "Executing" counts as running,
            // "Error" turns the status red, and everything else is blue. Times come from second
            // counts, showing "--" for zero or less.
            7 -> {
                val viewHolder = holder as SmbTaskViewHolder
                val itemView = holder.itemView
                val binding = viewHolder.binding
                val item = getItem(position) as SmbTask?
                if (item != null) {
                    val iconResId: Int
                    val taskName = item.taskName
                    val taskNameText = binding.taskNameText as TextView
                    val actionButton = binding.actionButton as ImageView
                    val statusText = binding.statusText as TextView

                    taskNameText.text = taskName
                    (binding.lastBackupText as TextView).text = if (item.lastActionTime > 0) {
                        DateTimeFormats.formatDateTimeWithOffset(item.dateFormat, item.timeFormat, item.gmtOffset, item.lastActionTime * 1000, 16)
                    } else {
                        "--"
                    }
                    (binding.nextBackupText as TextView).text = if (item.nextActionTime > 0) {
                        DateTimeFormats.formatDateTimeWithOffset(item.dateFormat, item.timeFormat, item.gmtOffset, item.nextActionTime * 1000, 16)
                    } else {
                        "--"
                    }
                    val textColor = if (item.taskStatus == "Error") {
                        itemView.context.getColor(R.color.asus_red)
                    } else {
                        itemView.context.getColor(R.color.asus_blue)
                    }
                    val isSmbTaskRunning = item.taskStatus == "Executing"

                    // Only a running task shows a percentage, placed after the status text from
                    // TaskStatusFormatter. A value outside 0 to 100 is shown as 0: 150 gives
                    // "(0%)" and 42 gives "(42%)".
                    val result = when (isSmbTaskRunning) {
                        true -> {
                            @Suppress("NAME_SHADOWING") val it = item.totalPercentage.takeIf{it in 0..100}?:0
                            "${TaskStatusFormatter.getStatusText(itemView.context, item.taskStatus)} ($it%)"
                        }
                        false -> TaskStatusFormatter.getStatusText(itemView.context, item.taskStatus)
                    }

                    val progressBar = binding.progressBar as ProgressBar
                    statusText.setTextColor(textColor)
                    statusText.text = result

                    iconResId = when (isSmbTaskRunning) {
                        true -> R.drawable.adm_cancel
                        false -> R.drawable.adm_clock
                    }

                    actionButton.setImageResource(iconResId)

                    // While the task runs, the idle view is GONE rather than INVISIBLE, unlike the
                    // other task lists. Both visibilities are set on every bind, so a recycled
                    // holder does not keep the previous task's state.
                    val visibility = when (isSmbTaskRunning) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }

                    (binding.idleView as View).visibility = visibility

                    // Progress uses the same 0 to 100 check as the label, so the bar and the text
                    // show the same number.
                    val progress = item.totalPercentage.takeIf{it in 0..100}?:0
                    val progressVisibility = when (isSmbTaskRunning) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }

                    progressBar.progress = progress
                    progressBar.visibility = progressVisibility

                    // onClick compares the clicked view with binding.actionButton. The button
                    // starts or aborts the task, and the row opens its detail screen.
                    actionButton.setTag(R.id.selected_view, viewHolder)
                    actionButton.setOnClickListener(this)
                    itemView.setTag(R.id.selected_view, viewHolder)
                    itemView.setOnClickListener(this)
                }
            }
            else -> {
                // Volume rows, used for every viewType outside 0 to 7. A volumeType of "volume" is
                // a regular volume, and any other value is treated as an archived volume. That
                // choice changes the title, the status and health sources, the popup menu and the
                // detail screen.
                val viewHolder = holder as VolumeViewHolder
                val itemView = holder.itemView
                val binding = viewHolder.binding
                val item = getItem(position) as VolumeData?
                if (item != null) {
                    val volumeTitle: String
                    val freeCapacity: String
                    val usedCapacity: String

                    val isVolumeType = (item.volumeType == "volume")
                    // A regular volume's title has the form "<volume label> 2 : <RAID label>",
                    // with the level taken from raidLevelLabel. An archived volume's title has no
                    // RAID part.
                    volumeTitle = if (isVolumeType) {
                        val raidLevel = DiskStatusFormatter.raidLevelLabel(item.raidLevel)
                        "${itemView.context.getString(R.string.volume)} ${item.id} : $raidLevel"
                    } else {
                        "${itemView.context.getString(R.string.label_archived_volume)} ${item.id}"
                    }

                    // When a box name is present, it follows the title in parentheses.
                    val displayName = if (item.boxName != null) {
                        "$volumeTitle (${item.boxName})"
                    } else {
                        volumeTitle
                    }
                    // Free space is capacity minus used, and both values are passed to formatSize
                    // in the same unit.
                    freeCapacity = ConfirmDialogs.formatSize(
                        itemView.context,
                        item.capacity - item.used,
                        false
                    )
                    usedCapacity = ConfirmDialogs.formatSize(itemView.context, item.used, false)

                    val freeSpaceInfo = "${itemView.context.getString(R.string.volume_free_space)} : $freeCapacity"
                    val usedSpaceInfo = "${itemView.context.getString(R.string.volume_used_space)} : $usedCapacity"

                    val titleText = binding.titleText as TextView
                    val menuLayout = binding.menuLayout as RelativeLayout
                    val pieChart = binding.pieChart as PieChart
                    val emptyChartText = binding.emptyChartText as TextView

                    titleText.text = displayName
                    (binding.freeSpaceText as TextView).text = freeSpaceInfo
                    (binding.usedSpaceText as TextView).text = usedSpaceInfo

                    // empty holds the used share in percent and full holds the remainder, both
                    // truncated toward zero. Used 30 of capacity 120 gives 25 and 75; used 1 of
                    // capacity 300 gives 0 and 100. With capacity 0 or below both are 0. That is
                    // the only way both can be 0, because otherwise they add up to 100.
                    val used = item.used
                    val capacity = item.capacity
                    val empty: Int
                    val full: Int
                    if (capacity > 0) {
                        empty = ((used.toDouble() / capacity.toDouble()) * 100).toInt()
                        full = 100 - empty
                    } else {
                        empty = 0
                        full = 0
                    }

                    // A volume with no capacity shows the placeholder text instead of the chart.
                    // INVISIBLE keeps the chart's space in the layout, so the row does not change
                    // height.
                    val chartInvisible = empty == 0 && full == 0
                    if (chartInvisible) {
                        emptyChartText.visibility = View.VISIBLE
                        pieChart.visibility = View.INVISIBLE
                    } else {
                        emptyChartText.visibility = View.GONE
                        pieChart.visibility = View.VISIBLE

                        // Entry order matters: the first entry is the used share and takes the
                        // first color, and the second is the free share and takes the second
                        // color.
                        val entries = arrayListOf<PieEntry>()
                        entries.add(
                            PieEntry(
                                empty.toFloat(),
                                itemView.context.getString(R.string.volume_used_space)
                            )
                        )
                        entries.add(
                            PieEntry(
                                full.toFloat(),
                                itemView.context.getString(R.string.volume_free_space)
                            )
                        )

                        val colors = arrayListOf<Int>()
                        colors.add(itemView.context.getColor(R.color.pie_chart_empty_color))
                        colors.add(itemView.context.getColor(R.color.pie_chart_full_color))

                        // The empty label and the disabled values keep the slices bare, and the 4f
                        // slice space draws a gap between the used and free parts.
                        val dataSet = PieDataSet(entries, "")
                        dataSet.setColors(colors)
                        dataSet.setDrawValues(false)
                        dataSet.setSliceSpace(4f)
                        val data = PieData(dataSet)
                        data.calcMinMax()

                        // The center shows the used percentage, for example "25%".
                        // notifyDataSetChanged and invalidate make a recycled chart redraw with
                        // the new data instead of what it last showed.
                        pieChart.setCenterText("$empty%")
                        pieChart.setData(data)
                        pieChart.notifyDataSetChanged()
                        pieChart.invalidate()
                    }

                    val statusText = binding.statusText as TextView
                    val healthIcon = binding.healthIcon as ImageView
                    // Regular volumes derive their status text from status together with used and
                    // capacity; archived volumes use status alone.
                    val status: String = if (item.volumeType == "volume") {
                        DiskStatusFormatter.volumeStatusText(
                            itemView.context,
                            item.status,
                            item.used,
                            item.capacity
                        )
                    } else {
                        DiskStatusFormatter.statusText(itemView.context, item.status)
                    }
                    statusText.text = status

                    val isGoodStatus: String = if (item.volumeType == "volume") {
                        DiskStatusFormatter.volumeHealthLevel(
                            item.used,
                            item.status,
                            item.capacity
                        )
                    } else {
                        DiskStatusFormatter.statusLevel(item.status)
                    }

                    // The level string selects the icon and color. "good" and "bad" have their
                    // own, and any other string falls to the warning look.
                    when (isGoodStatus) {
                        "good" -> {
                            healthIcon.setImageResource(R.drawable.adm_storage_health_good)
                            statusText.setTextColor(itemView.context.getColor(R.color.health_good_color))
                        }
                        "bad" -> {
                            healthIcon.setImageResource(R.drawable.adm_storage_health_bad)
                            statusText.setTextColor(itemView.context.getColor(R.color.health_bad_color))
                        }
                        else -> {
                            healthIcon.setImageResource(R.drawable.adm_storage_health_warning)
                            statusText.setTextColor(itemView.context.getColor(R.color.health_warning_color))
                        }
                    }

                    // The first regular volume has no menu
                    val isSystemVolume = (item.volumeType == "volume" && item.id == 1)
                    menuLayout.visibility = if (isSystemVolume) View.GONE else View.VISIBLE

                    // menuLayout is tagged and listened to even when it is hidden. onClick tells
                    // it apart from the row by comparing the clicked view with binding.menuLayout.
                    menuLayout.setTag(R.id.selected_view, viewHolder)
                    menuLayout.setOnClickListener(this)
                    itemView.setTag(R.id.selected_view, viewHolder)
                    itemView.setOnClickListener(this)
                }
            }
        }
    }

    /**
     * Clears the bottom margin that onBindViewHolder gives the last row of the external, FTP,
     * internal and remote lists. Binding never sets the margin back to 0 for other positions, so
     * without this a reused holder would keep the 80dp gap in the middle of the list. Other view
     * types set no margin and return at once.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            1 -> {
                val viewHolder = holder as ExternalBackupViewHolder
                viewHolder.itemView.let {
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                }
            }
            2 -> {
                val viewHolder = holder as BindingViewHolder
                viewHolder.itemView.let {
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                }
            }
            3 -> {
                val viewHolder = holder as InternalBackupViewHolder
                viewHolder.itemView.let {
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                }
            }
            6 -> {
                val viewHolder = holder as RemoteBackupViewHolder
                viewHolder.itemView.let {
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                }
            }
            else -> return
        }
    }

    /**
     * Handles every click registered in onBindViewHolder. Each branch reads the holder back from
     * the view's R.id.selected_view tag. It returns quietly when there is no tag or when
     * bindingAdapterPosition is negative, as it is for a holder no longer bound to a position. The
     * callback fields are cast with as, so a non-null listener or extra of another type throws
     * ClassCastException.
     */
    override fun onClick(view: View?) {
        when (viewType) {
            0 -> {
                val holder = view?.getTag(R.id.selected_view) as? StorageDiskViewHolder
                if (holder != null) {
                    val position = holder.bindingAdapterPosition
                    if (position >= 0) {
                        val item = getItem(position) as Disk?
                        if (item != null) {
                            // Disk rows have a single target, the DiskListener in listener.
                            // Nothing happens while listener is null.
                            val diskListener = listener as DiskListener?
                            if (diskListener != null) {
                                diskListener.onDiskSelected(item)
                            }
                        }
                    }
                }
            }
            1 -> {
                val holder = view?.getTag(R.id.selected_view) as? ExternalBackupViewHolder
                    ?: return
                val position = holder.bindingAdapterPosition.let { if (it >= 0) it else null }
                    ?: return
                val task = getItem(position) as ExternalBackupTask?
                if (view == holder.binding.actionButton as ImageView) {
                    val callback = listener as ExternalBackupCallback? ?: return
                    val fragment = callback.fragment

                    // Status 3 is the running state in the external table, so the button stops the
                    // task. The stop key joins pid and name with a hyphen: pid 12 and name "Daily"
                    // give "12-Daily". Any other status starts the task by name, passing true.
                    if (task!!.status == 3) {
                        val pid = task.pid ?: return
                        val taskName = task.taskName ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.web_icon_execute_loading_description))

                        // The view model call runs in a coroutine on viewModelScope, so it is tied
                        // to the view model rather than to this row.
                        fragment.viewModel.viewModelScope.launch { fragment.viewModel.stopTask("$pid-$taskName") }
                    } else {
                        val taskName = task.taskName ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.web_icon_execute_loading_description))

                        fragment.viewModel.viewModelScope.launch { fragment.viewModel.startTask(taskName, true) }
                    }
                } else {
                    // Row clicks use extra. A task in status 1 loads its error log behind a
                    // loading dialog. Any other status opens the detail activity with the task
                    // name under KEY_TASK_NAME.
                    val callback = extra as ExternalBackupCallback? ?: return
                    val fragment = callback.fragment

                    if (task!!.status == 1) {
                        val taskName = task.taskName ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.dialog_loading_description))
                        fragment.viewModel.viewModelScope.launch { fragment.viewModel.getErrorLog(taskName) }
                    } else {
                        val nextFragment = Intent(
                            fragment.activity,
                            ExternalBackupInformationActivity::class.java
                        )
                        nextFragment.putExtra("KEY_TASK_NAME", task.taskName)
                        fragment.startActivity(nextFragment)
                    }
                }
            }
            // FTP rows follow the external pattern, but they identify tasks by pid everywhere and
            // call the view model directly, without launching a coroutine here.
            2 -> {
                val holder = view?.getTag(R.id.selected_view) as? BindingViewHolder ?: return
                val position = holder.bindingAdapterPosition.let { if (it >= 0) it else null }
                    ?: return
                val task = getItem(position) as FtpBackupTask?
                if (view == holder.binding.actionButton as ImageView) {
                    val callback = listener as FtpBackupStopper? ?: return
                    val fragment = callback.fragment

                    // Status 3 stops the task by pid, and anything else starts it by pid. A null
                    // pid or a fragment without an activity ends the click before any dialog
                    // appears.
                    if (task!!.status == 3) {
                        val pid = task.pid ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.web_icon_execute_loading_description))

                        fragment.viewModel.stopTask(pid)
                    } else {
                        val pid = task.pid ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.web_icon_execute_loading_description))

                        fragment.viewModel.startTask(pid)
                    }
                } else {
                    val callback = extra as FtpBackupStopper? ?: return
                    val fragment = callback.fragment

                    // Row click: status 1 loads the error log for the pid; otherwise the detail
                    // activity receives the pid under KEY_PID.
                    if (task!!.status == 1) {
                        val pid = task.pid ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.dialog_loading_description))

                        fragment.viewModel.getErrorLog(pid)

                    } else {
                        val nextFragment = Intent(
                            fragment.activity,
                            FtpBackupInformationActivity::class.java
                        )
                        nextFragment.putExtra("KEY_PID", task.pid)
                        fragment.startActivity(nextFragment)
                    }
                }
            }
            // Internal tasks are stopped when their status is 4, the running code of the internal
            // table in onBindViewHolder. Other statuses start the task by pid with true.
            3 -> {
                val holder = view?.getTag(R.id.selected_view) as? InternalBackupViewHolder ?: return
                val position = holder.bindingAdapterPosition.let { if (it >= 0) it else null }
                    ?: return
                val task = getItem(position) as InternalBackupTask?
                if (view == holder.binding.actionButton as ImageView) {
                    val callback = listener as InternalBackupListener? ?: return
                    val fragment = callback.fragment

                    if (task!!.status == 4) {
                        val pid = task.pid ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.web_icon_execute_loading_description))

                        fragment.viewModel.stopTask(pid)
                    } else {
                        val pid = task.pid ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.web_icon_execute_loading_description))

                        fragment.viewModel.startTask(pid, true)
                    }
                } else {
                    // Row click: status 1 loads the error log; otherwise the detail activity gets
                    // the pid under KEY_ID.
                    val callback = extra as InternalBackupListener? ?: return
                    val fragment = callback.fragment

                    if (task!!.status == 1) {
                        val pid = task.pid ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.dialog_loading_description)
                        )
                        fragment.viewModel.getErrorLog(pid)

                    } else {
                        val nextFragment = Intent(
                            fragment.activity,
                            InternalBackupInformationActivity::class.java
                        )
                        nextFragment.putExtra("KEY_ID", task.pid)
                        fragment.startActivity(nextFragment)
                    }
                }
            }
            // The position must lie in 0 until itemCount, so a stale position from a shrinking
            // list is ignored, and so is a negative one. The logout button, found by its id, goes
            // through extra and the row goes through listener. Both call handleOnlineUser with the
            // same item, so both fields need an OnlineUserListener.
            4 -> {
                val tag = view?.getTag(R.id.selected_view) as? OnlineUserLoginTimeViewHolder
                val position = tag?.bindingAdapterPosition?.takeIf { it in 0 until itemCount }
                    ?: return
                val item = getItem(position) as OnlineUserData? ?: return

                if (view?.id == R.id.btn_loggin_out) {
                    val callback = extra as OnlineUserListener? ?: return
                    val fragment = callback.fragment

                    fragment.handleOnlineUser(item)
                } else {
                    val callback = listener as OnlineUserListener? ?: return
                    val fragment = callback.fragment

                    fragment.handleOnlineUser(item)
                }
            }
            // Elapsed-time rows have two actions. The logout button opens a bottom sheet of
            // actions for the session, and the row opens a detail dialog built from the dialog
            // layout.
            5 -> {
                val holder = view?.getTag(R.id.selected_view) as? OnlineUserElapsedTimeViewHolder ?: return
                val position = holder.bindingAdapterPosition.let { if (it >= 0) it else null }
                    ?: return
                val item = getItem(position) as OnlineUserData? ?: return

                if (view?.id == R.id.btn_loggin_out) {
                    val callback = extra as OnlineUserDetailListener? ?: return
                    val fragment = callback.fragment

                    val dialog = OnlineUserSheet(item)
                    // The kick row asks for confirmation, then disconnects the session; the third row
                    // asks, then disables the account (as OnlineUserSheetAction does for view type 4);
                    // the block row reads Pair(row, fragment) from the sheet's binding field.
                    dialog.secondaryCallback = DeleteCallback {
                        // Nothing is sent until the confirm dialog's positive action runs. The
                        // progress dialog is then shown before the view model call, and the
                        // disable action below follows the same order.
                        fragment.showConfirmDialog(fragment.getString(R.string.online_user_kick_dialog_info)) {
                            OnlineUserInformationFragment.showProgressDialog(fragment)
                            fragment.viewModel.disconnect(item)
                        }
                    }
                    dialog.tertiaryCallback = AutoIpBlackListCallback {
                        fragment.showConfirmDialog(fragment.getString(R.string.online_user_disconnect_dialog_info)) {
                            OnlineUserInformationFragment.showProgressDialog(fragment)
                            fragment.viewModel.disable(item)
                        }
                    }
                    dialog.binding = Pair(item, fragment)

                    // The sheet is shown in the fragment's child fragment manager, with a tag
                    // taken from a string resource.
                    dialog.show(fragment.childFragmentManager, fragment.getString(R.string.bottom_sheet_dialog_fragment_tag))
                } else {
                    val callback = listener as OnlineUserDetailListener? ?: return
                    val fragment = callback.fragment
                    // A detached fragment gets no dialog; this check and the activity lookup both
                    // end the click without any message.
                    if (!fragment.isAdded) return

                    val activity = fragment.activity ?: return

                    val inflater = fragment.layoutInflater
                    val binding = fragment.binding
                    // Inflating against binding.root gives the card layout params, while
                    // attachToRoot false keeps it out of the fragment's view tree so the dialog
                    // can host it.
                    val rootView = inflater.inflate(R.layout.dialog_online_user, binding.root, false)

                    // Each required child view is looked up in turn; a missing one is reported below
                    var missingId = R.id.access_resource
                    val accessResourceTextView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, R.id.access_resource) as TextView?
                    if (accessResourceTextView != null) {
                        // Each successful lookup moves missingId to the next view, so when a
                        // lookup fails the id left here names the first missing view in the order
                        // checked.
                        missingId = R.id.online_user_account
                        val accountTextView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, R.id.online_user_account) as TextView?
                        if (accountTextView != null) {
                            missingId = R.id.alert_button_close
                            val cancelButton = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, R.id.alert_button_close) as ImageView?
                            if (cancelButton != null) {
                                missingId = R.id.online_user_logged_time
                                val loggedTimeTextView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, R.id.online_user_logged_time) as TextView?
                                if (loggedTimeTextView != null) {
                                    missingId = R.id.online_user_icon
                                    // The icon and content views are only checked for presence;
                                    // nothing is set on them.
                                    if (androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, R.id.online_user_icon) as ImageView? != null) {
                                        missingId = R.id.online_user_ip
                                        val ipTextView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, R.id.online_user_ip) as TextView?
                                        if (ipTextView != null) {
                                            // The layout's root has to be a CardView, because it
                                            // is passed to the dialog as its content.
                                            val cardView = rootView as CardView
                                            missingId = R.id.online_user_content
                                            if (androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, R.id.online_user_content) as ConstraintLayout? != null) {
                                                missingId = R.id.online_user_protocol
                                                val protocolTextView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, R.id.online_user_protocol) as TextView?
                                                if (protocolTextView != null) {
                                                    // This uses the same protocol table as the row
                                                    // branches, with HTTP/HTTPS for every unnamed code.
                                                    val protocolType = when (item.protocol) {
                                                        0 -> {
                                                            "AFP"
                                                        }
                                                        1 -> {
                                                            "FTP"
                                                        }
                                                        3 -> {
                                                            "ISCSI"
                                                        }
                                                        4 -> {
                                                            "RSYNC"
                                                        }
                                                        5 -> {
                                                            "SAMBA"
                                                        }
                                                        6 -> {
                                                            "SSH"
                                                        }
                                                        7 -> {
                                                            "WebDAV"
                                                        }
                                                        8 -> {
                                                            "SFTP"
                                                        }
                                                        else -> "HTTP/HTTPS"
                                                    }
                                                    val protocol = fragment.getString(R.string.online_user_dialog_connecting_protocol)
                                                    val protocolInfo = "$protocol : $protocolType"

                                                    // The duration is measured in seconds since login at
                                                    // the moment the dialog opens, and the dialog does
                                                    // not update it afterwards.
                                                    val now = System.currentTimeMillis() / 1000
                                                    val timeDelta = now - item.time
                                                    val formattedTimeDelta = DurationFormatter.formatDuration(timeDelta)
                                                    val duration = fragment.getString(R.string.online_user_dialog_connecting_duration)
                                                    val loggedTimeInfo = "$duration : $formattedTimeDelta"

                                                    ipTextView.text = item.ip
                                                    accountTextView.text = item.account
                                                    protocolTextView.text = protocolInfo
                                                    loggedTimeTextView.text = loggedTimeInfo

                                                    val accessResource = item.accessResource
                                                    // The access resource line appears only when the
                                                    // value is not null, not empty and not "-".
                                                    // Otherwise the view is GONE and takes no space.
                                                    if (!accessResource.isNullOrEmpty() && item.accessResource != "-") {
                                                        val at = fragment.getString(R.string.online_user_dialog_access_resource)
                                                        val accessResourceInfo = "$at : ${item.accessResource}"
                                                        accessResourceTextView.visibility = View.VISIBLE
                                                        accessResourceTextView.text = accessResourceInfo
                                                    } else {
                                                        accessResourceTextView.visibility = View.GONE
                                                    }

                                                    // The close button dismisses whatever
                                                    // secondaryDialog holds when it is tapped, which is
                                                    // the dialog stored just after it is created.
                                                    cancelButton.setOnClickListener { fragment.secondaryDialog?.dismiss() }

                                                    // The transparent window background lets the card's
                                                    // own shape show instead of the default dialog
                                                    // frame. The dialog is stored in secondaryDialog, and
                                                    // it may be null if no dialog is returned.
                                                    val it = DialogUtils.showCustomView(activity, cardView, true)?.apply {
                                                        window?.setBackgroundDrawable(ColorDrawable(0))
                                                    }
                                                    fragment.secondaryDialog = it
                                                    // Returning here skips the exception that follows
                                                    // the nested lookups.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This is reached only when a lookup failed. getResourceName gives the full
                    // "package:type/name" form of the first missing id, and the exception
                    // propagates out of onClick.
                    val resourceName = rootView.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            }
            // Remote tasks stop by pid when status is 3 but start by task name. Row clicks load
            // the error log by name for status 1, or open the detail activity with KEY_TASK_NAME.
            6 -> {
                val holder = view?.getTag(R.id.selected_view) as? RemoteBackupViewHolder ?: return
                val position = holder.bindingAdapterPosition.let { if (it >= 0) it else null }
                    ?: return
                val task = getItem(position) as RemoteBackupTask?
                if (view == holder.binding.actionButton as ImageView) {
                    val callback = listener as RefreshListener? ?: return
                    val fragment = callback.fragment

                    if (task!!.status == 3) {
                        val pid = task.pid ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.web_icon_execute_loading_description))

                        fragment.viewModel.stopTask(pid)
                    } else {
                        val taskName = task.taskName ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.web_icon_execute_loading_description))

                        fragment.viewModel.startTask(taskName)
                    }
                } else {
                    val callback = extra as RefreshListener? ?: return
                    val fragment = callback.fragment

                    if (task!!.status == 1) {
                        val taskName = task.taskName ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.dialog_loading_description))

                        fragment.viewModel.fetchErrorLog(taskName)

                    } else {
                        val nextFragment = Intent(
                            fragment.activity,
                            RemoteBackupInformationActivity::class.java
                        )
                        nextFragment.putExtra("KEY_TASK_NAME", task.taskName)
                        fragment.startActivity(nextFragment)
                    }
                }
            }
            // SMB tasks switch on the text status: "Executing" aborts the task by taskId, and
            // anything else starts it by taskId. Both actions return early when taskId is null.
            7 -> {
                val holder = view?.getTag(R.id.selected_view) as? SmbTaskViewHolder ?: return
                val position = holder.bindingAdapterPosition.let { if (it >= 0) it else null }
                    ?: return
                val task = getItem(position) as SmbTask?
                if (view == holder.binding.actionButton as ImageView) {
                    val callback = listener as SmbBackupCallback? ?: return
                    val fragment = callback.fragment

                    if (task!!.taskStatus == "Executing") {
                        val taskId = task.taskId ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.web_icon_execute_loading_description)
                        )

                        fragment.viewModel.abortTask(taskId)
                    } else {
                        val taskId = task.taskId ?: return
                        val activity = fragment.activity ?: return

                        fragment.pendingAction = DialogUtils.showLoadingDialog(
                            activity, fragment.getString(R.string.web_icon_execute_loading_description)
                        )

                        fragment.viewModel.startTask(taskId)
                    }
                } else {
                    // Row clicks always open the detail activity with the task id under
                    // KEY_TASK_ID; this list has no error-log path.
                    val callback = extra as SmbBackupCallback?
                        ?: return
                    val taskId = task!!.taskId
                    val fragment = callback.fragment

                    val intent = Intent(fragment.activity, SmbTaskDetailActivity::class.java)
                    intent.putExtra("KEY_TASK_ID", taskId)

                    fragment.startActivity(intent)
                }
            }
            else -> {
                // Volume rows have two targets: the menu area opens a popup of volume actions, and
                // the rest of the row opens a detail activity.
                val holder = view?.getTag(R.id.selected_view) as? VolumeViewHolder ?: return
                val binding = holder.binding

                val position = holder.bindingAdapterPosition.let { if (it >= 0) it else null }
                    ?: return
                val item = getItem(position) as VolumeData? ?: return
                // performClick on the menu icon runs whatever click handling the icon has before
                // the popup is built.
                if (view == binding.menuLayout as RelativeLayout) {
                    (binding.menuIcon as ImageView).performClick()

                    val callback = extra as VolumeRefreshCallback? ?: return
                    val fragment = callback.fragment
                    var popupMenu: PopupMenu? = null
                    // Without a context no popup is created, the block that sets selectedVolume is
                    // skipped, and the click ends with no effect.
                    val context = fragment.context
                    if (context != null) {
                        popupMenu = PopupMenu(context, view!!)
                        val menu = popupMenu.menu as MenuBuilder

                        // Regular and archived volumes inflate different menu resources. findItem
                        // returns null for items a resource lacks, so the safe calls below skip
                        // them.
                        val menuRes = if (item.volumeType == "volume") {
                            R.menu.volume_control_menu
                        } else {
                            R.menu.my_archived_volume_control_menu
                        }
                        popupMenu.menuInflater.inflate(menuRes, menu)

                        val isUsbType = item.diskBoxSource == "usb"

                        // Box name "USB1" gives "<unmount label> USB1". The entry is visible only
                        // when the volume's disk box source is "usb".
                        menu.findItem(R.id.unmount_usb)?.apply {
                            title =
                                "${fragment.getString(R.string.unmount_volume_menu)} ${item.boxName}"
                            isVisible = isUsbType
                        }

                        // When the volume has an archive, an "active" state shows the unmount
                        // entry and hides attach, and any other state does the opposite. For a USB
                        // volume the unmount entry is retitled with the archive volume name. With
                        // no archive, these items keep the visibility set in the menu resource.
                        item.myArchive?.apply {
                            val isActive = state == "active"
                            val archiveVolumeName =
                                "${fragment.getString(R.string.label_archived_volume)} $aid"
                            if (isUsbType) {
                                val archiveTitle =
                                    "${fragment.getString(R.string.unmount_volume_menu)} $archiveVolumeName"
                                menu.findItem(R.id.unmount_archive_volume)?.apply {
                                    title = archiveTitle
                                }
                            }
                            menu.findItem(R.id.unmount_archive_volume)?.apply {
                                isVisible = isActive
                            }
                            menu.findItem(R.id.attach_archive_volume)?.apply {
                                isVisible = !isActive
                            }
                        }

                        // Show the icons of the visible menu items
                        menu.setOptionalIconsVisible(true)
                        // Each visible icon is wrapped in an InsetDrawable with zero insets, so
                        // its size stays the same.
                        menu.visibleItems.forEach { menuItem ->
                            menuItem.icon?.let { icon ->
                                menuItem.setIcon(InsetDrawable(icon, 0, 0, 0, 0))
                            }
                        }
                    }

                    if (popupMenu != null) {
                        // selectedVolume is set before show, so the fragment, acting as the menu
                        // item listener, knows which volume the chosen action applies to.
                        fragment.viewModel.selectedVolume = item
                        popupMenu.setOnMenuItemClickListener(fragment)

                        popupMenu.show()
                    }
                } else if (view == holder.itemView) {
                    val callback = listener as VolumeRefreshCallback? ?: return
                    val fragment = callback.fragment

                    val nextActivity =
                        if (item.volumeType == "volume") VolumeDetailActivity::class.java else MyArchiveDetailActivity::class.java
                    val intent = Intent(fragment.requireActivity(), nextActivity).apply {
                        putExtra("ID", item.id)
                    }

                    fragment.requireActivity().startActivity(intent)
                }
            }
        }
    }

    /**
     * The first click callback, cast in onClick according to viewType: DiskListener for 0,
     * ExternalBackupCallback for 1, FtpBackupStopper for 2, InternalBackupListener for 3,
     * OnlineUserListener for 4, OnlineUserDetailListener for 5, RefreshListener for 6,
     * SmbBackupCallback for 7 and VolumeRefreshCallback for any other value. Each branch does
     * nothing when it is null.
     */
    var listener: Any? = null

    // Disk box list for the disk list, otherwise the second click callback
    var extra: Any? = null

    /**
     * Nine diff callbacks. Eight of them treat two items as the same item, and as unchanged,
     * exactly when equals says so, so an item whose content changes is seen as a removal plus an
     * insertion. TYPE_CALLBACK_15 never reports the same item, so every submitted list replaces
     * all rows and its areContentsTheSame is never reached. Within this class, only
     * TYPE_CALLBACK_4 is used, by the disk constructor.
     */
    companion object {
        @JvmField
        val TYPE_CALLBACK_14: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() { override fun areItemsTheSame(o: Any, n: Any) = o == n; override fun areContentsTheSame(o: Any, n: Any) = o == n }
        @JvmField
        val TYPE_CALLBACK_4: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() { override fun areItemsTheSame(o: Any, n: Any) = o == n; override fun areContentsTheSame(o: Any, n: Any) = o == n }
        @JvmField
        val TYPE_CALLBACK_9: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() { override fun areItemsTheSame(o: Any, n: Any) = o == n; override fun areContentsTheSame(o: Any, n: Any) = o == n }
        @JvmField
        val TYPE_CALLBACK_15: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() { override fun areItemsTheSame(o: Any, n: Any) = false; override fun areContentsTheSame(o: Any, n: Any) = o == n }
        @JvmField
        val TYPE_CALLBACK_18: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() { override fun areItemsTheSame(o: Any, n: Any) = o == n; override fun areContentsTheSame(o: Any, n: Any) = o == n }
        @JvmField
        val TYPE_CALLBACK_10: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() { override fun areItemsTheSame(o: Any, n: Any) = o == n; override fun areContentsTheSame(o: Any, n: Any) = o == n }
        @JvmField
        val TYPE_CALLBACK_6: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() { override fun areItemsTheSame(o: Any, n: Any) = o == n; override fun areContentsTheSame(o: Any, n: Any) = o == n }
        @JvmField
        val TYPE_CALLBACK_27: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() { override fun areItemsTheSame(o: Any, n: Any) = o == n; override fun areContentsTheSame(o: Any, n: Any) = o == n }
        @JvmField
        val TYPE_CALLBACK_20: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() { override fun areItemsTheSame(o: Any, n: Any) = o == n; override fun areContentsTheSame(o: Any, n: Any) = o == n }
    }
}
