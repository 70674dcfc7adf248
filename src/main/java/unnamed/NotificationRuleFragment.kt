package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A sheet, opened from LockedSettingActivity's notification row, that offers the passcode lock's
 * notification rules (0 none, 1 hide, 2 replace) with the current one checked; picking one hands it to
 * selectionCallback and closes the sheet.
 */
class NotificationRuleFragment(val ruleId: Int, val selectionCallback: (Int) -> Unit) : BottomSheetDialogFragment() {
    /**
     * Used when the system recreates a shown sheet (rotation, process restore). The callback is not
     * kept, so onCreate closes the recreated sheet.
     */
    constructor() : this(0, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val labels = listOf(
            R.string.lib_passcode_lock_sheet_notification_rule_message_none,
            R.string.lib_passcode_lock_sheet_notification_rule_message_hide,
            R.string.lib_passcode_lock_sheet_notification_rule_message_replace,
        )
        labels.forEachIndexed { rule, label ->
            val row = CheckedTextView(requireContext())
            row.setText(label)
            row.isChecked = rule == ruleId
            row.setPadding(48, 32, 48, 32)
            row.setOnClickListener {
                selectionCallback(rule)
                dismiss()
            }
            list.addView(row)
        }
        return list
    }
}
