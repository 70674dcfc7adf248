package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity

/**
 * Spinner adapter for capture intervals given in seconds; only intervals up to [maxSeconds] are listed.
 */
class IntervalAdapter(
    activity: AutomaticPacketCaptureActivity,
    @JvmField val items: List<Int>
) : ArrayAdapter<String>(activity, 2131493267) {

    /**
     * Int.MAX_VALUE lists every item until a limit is assigned.
     */
    @JvmField
    var maxSeconds: Int = Int.MAX_VALUE

    /**
     * Returns the intervals not longer than [maxSeconds], or only 300 seconds if none is left.
     */
    fun getFilteredItems(): List<Int> {
        val filtered = items.filter { it <= maxSeconds }
        return filtered.ifEmpty { listOf(300) } // Default to 5 minutes if filtered list is empty
    }

    /**
     * The filter is recomputed on every call, so a new maxSeconds applies at once. Positions index
     * the filtered list, not items.
     */
    override fun getCount(): Int = getFilteredItems().size

    override fun getItem(position: Int): String? {
        val value = getFilteredItems()[position]
        val ctx = context
        // Values other than these five intervals are shown as "--".
        return when (value) {
            300 -> ctx.getString(2131886715, "5")
            900 -> ctx.getString(2131886715, "15")
            1800 -> ctx.getString(2131886715, "30")
            3600 -> ctx.getString(2131886692)
            7200 -> ctx.getString(2131886713, "2")
            else -> "--"
        }
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getDropDownView(position, convertView, parent)

        // The cast requires the row layout's root to be a TextView, whose text is replaced with
        // the label for this position.
        val textView = view as TextView
        textView.text = getItem(position)
        return view
    }
}
