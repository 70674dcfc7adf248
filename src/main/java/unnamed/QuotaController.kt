/*
 * Binds quota settings to expandable RecyclerView rows, each with a size field, a unit picker and
 * a size cap per unit. onBindViewHolder fills a row, caps the size input with a MaxValueFilter,
 * attaches two text watchers that it stores on the holder, and tags three clickable rows with that
 * holder. onViewRecycled removes the stored watchers so a reused row does not keep feeding an old
 * item. The adapter itself is the one click listener for all rows and finds the item through the
 * holder tag. Changing the unit through the dialog edits the item in place and redraws the whole
 * list.
 */
package unnamed

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

class QuotaController(
    diffItemCallback: DiffItemCallback
) : BackupListAdapter(diffItemCallback), View.OnClickListener {

    companion object {
        /**
         * Shared diff callback instance that callers can pass to the constructor.
         */
        @JvmField
        val diffCallback = DiffItemCallback(26)
    }

    /**
     * Supplies the owner whose activity and strings the unit dialog needs; while it is null, taps
     * on the unit row do nothing.
     */
    @JvmField
    var host: Host? = null

    /**
     * Given to each row's UnitTextWatcher at bind time, so a later change reaches only rows bound
     * after it.
     */
    @JvmField
    var callback: Host? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as QuotaViewHolder
        val binding = holder.binding
        // A null item leaves the row exactly as it was last bound.
        val quota = getItem(position) as QuotaSetting? ?: return
        val callback = callback

        (binding.quotaText as TextView).text = DialogFactory.formatQuotaText(
            holder.itemView.context,
            quota,
            true
        )

        holder.bind(quota)

        // Largest value the size field accepts for the current unit
        val gbUnit: Long
        // The unit match ignores case; any unit other than TB or GB, MB included, gets the last
        // and largest cap. For example, GB gives 1048576000, which is shown in limitText and
        // enforced by the filter.
        if (quota.unit.equals("TB", ignoreCase = true)) {
            gbUnit = 1024000L
        } else if (quota.unit.equals("GB", ignoreCase = true)) {
            gbUnit = 1048576000L
        } else {
            gbUnit = 1073741824000L
        }

        (binding.sizeInput as TextInputEditText).setText(quota.size.toLong().toString())
        (binding.limitText as TextView).text = holder.itemView.context.getString(
            R.string.DSM_VOL_UNIT_GB,
            gbUnit.toString()
        )

        (binding.unitLabel as TextView).text = DialogFactory.unitLabel(holder.itemView.context, quota.unit)

        // The filters are replaced, but the watchers are added on every bind; storing them on the
        // holder lets onViewRecycled remove them again.
        val maxValueFilter = MaxValueFilter(gbUnit)
        (binding.sizeInput as TextInputEditText).filters = arrayOf<InputFilter>(maxValueFilter)
        val multiTextWatcher = MultiTextWatcher(9, holder)
        (binding.sizeInput as TextInputEditText).addTextChangedListener(multiTextWatcher)
        holder.textWatcher = multiTextWatcher

        val unitTextWatcher = UnitTextWatcher(quota, holder, callback)
        (binding.sizeInput as TextInputEditText).addTextChangedListener(unitTextWatcher)
        holder.unitWatcher = unitTextWatcher

        // btrfs rows hide the arrow and grey out the text, and onClick also refuses to toggle
        // them, though detailGroup still follows isExpand.
        if (quota.fileSystem == "btrfs") {
            (binding.expandIcon as ImageView).visibility = View.GONE
            (binding.quotaText as TextView).setTextColor(holder.itemView.context.getColor(R.color.grey300))
        } else {
            // A down arrow marks an expanded row and an up arrow a collapsed one, matching the
            // toggle in onClick.
            val drawable = R.drawable.arrow_drop_down_icon.takeIf { quota.isExpand }
                ?: R.drawable.arrow_drop_up_icon
            (binding.expandIcon as ImageView).visibility = View.VISIBLE
            (binding.expandIcon as ImageView).setImageResource(drawable)
            (binding.quotaText as TextView).setTextColor(holder.itemView.context.getColor(R.color.grey600))
        }

        (binding.detailGroup as Group).visibility = if (quota.isExpand) View.VISIBLE else View.GONE
        // Rows carry their holder so the shared click listener can find the item
        (binding.expandRow as ConstraintLayout).setTag(R.id.view_holder, holder)
        (binding.sizeRow as ConstraintLayout).setTag(R.id.view_holder, holder)
        (binding.unitRow as ConstraintLayout).setTag(R.id.view_holder, holder)
        (binding.expandRow as ConstraintLayout).setOnClickListener(this)
        (binding.sizeRow as ConstraintLayout).setOnClickListener(this)
        (binding.unitRow as ConstraintLayout).setOnClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewInflater.inflate(
            parent,
            R.layout.activity_quota_listview,
            parent,
            false
        )
        return QuotaViewHolder(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as QuotaViewHolder
        val binding = holder.binding

        // Removing both watchers stops a recycled row from firing the previous item's watchers
        // once it is rebound.
        holder.textWatcher?.let {
            (binding.sizeInput as TextInputEditText).removeTextChangedListener(it)
        }
        holder.unitWatcher?.let {
            (binding.sizeInput as TextInputEditText).removeTextChangedListener(it)
        }
    }

    override fun onClick(v: View?) {
        // Clicks on views without a QuotaViewHolder tag are ignored.
        val holder = v?.getTag(R.id.view_holder) as? QuotaViewHolder ?: return
        val binding = holder.binding
        val itemView = holder.itemView

        val position = holder.bindingAdapterPosition
        // A negative position, such as RecyclerView.NO_POSITION while the holder is being removed,
        // means there is no item to act on.
        if (position < 0) return

        val item = getItem(position) as QuotaSetting? ?: return
        val sizeInput = binding.sizeInput as TextInputEditText
        val expandIcon = binding.expandIcon as ImageView
        val detailGroup = binding.detailGroup as Group

        // Every click first drops focus and hides the keyboard, so the size field stops editing
        // before the row changes.
        sizeInput.clearFocus()
        AppUtils.hideSoftKeyboard(itemView.context, sizeInput)

        if (v == binding.expandRow as ConstraintLayout) {
            if (item.fileSystem != "btrfs") {
                // Toggling updates the views directly instead of notifying the adapter, so only
                // this row is redrawn.
                if (item.isExpand) {
                    item.isExpand = false
                    detailGroup.visibility = View.GONE
                    expandIcon.setImageResource(R.drawable.arrow_drop_up_icon)
                } else {
                    item.isExpand = true
                    detailGroup.visibility = View.VISIBLE
                    expandIcon.setImageResource(R.drawable.arrow_drop_down_icon)
                }
            }
        } else if (v == binding.sizeRow as ConstraintLayout) {
            val size = sizeInput.text.toString()
            // Focus moves to the size field with the cursor after the last character before the
            // keyboard is shown.
            sizeInput.requestFocus()
            sizeInput.setSelection(size.length)
            AppUtils.showSoftKeyboard(itemView.context, sizeInput)
        } else if (v == binding.unitRow as ConstraintLayout) {
            val host = host ?: return
            val activity = host.owner.getActivity() ?: return
            // No dialog is built for an activity that is finishing or destroyed.
            if (!activity.isFinishing && !activity.isDestroyed) {
                val builder = AlertDialogBuilder(activity)
                builder.setTitle(R.string.DSM_VOL_SIZE_UNIT)

                val items = arrayOf<CharSequence>(
                    host.owner.getString(R.string.DSM_COMMON_TB),
                    host.owner.getString(R.string.DSM_COMMON_GB),
                    host.owner.getString(R.string.DSM_COMMON_MB)
                )

                // Any unit other than TB or GB preselects the MB entry at index 2.
                val checkedItem = when (item.unit) {
                    "TB" -> 0
                    "GB" -> 1
                    else -> 2
                }

                // The choice is held here and applied only on OK; cancelling or dismissing leaves
                // the item unchanged.
                val selectedOption = Ref.ObjectRef<String>().apply { element = item.unit }
                builder.setSingleChoiceItems(items, checkedItem) { dialog, which ->
                    when (which) {
                        0 -> selectedOption.element = "TB"
                        1 -> selectedOption.element = "GB"
                        2 -> selectedOption.element = "MB"
                    }
                }
                builder.setPositiveButton(R.string.DSM_COMMON_OK) { dialog, which ->
                    val quotaInfoAdapter = this@QuotaController
                    // A new unit resets size to 0 and rebinds every row, so the cap, label and
                    // filter match it; for example, switching from GB to TB gives size 0 under a
                    // cap of 1024000. Picking the same unit changes nothing.
                    if (item.unit != selectedOption.element) {
                        item.unit = selectedOption.element
                        item.size = 0
                        quotaInfoAdapter.notifyDataSetChanged()
                    }
                }
                builder.setNegativeButton(R.string.DSM_COMMON_CANCEL) { dialog, which -> }
                builder.create().show()
            }
        }
    }
}
