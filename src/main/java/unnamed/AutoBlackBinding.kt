package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of the packet-file sheet (layout dialog_online_user_sheet_018a), used by
 * OnlineUserSheet: three action rows, the PCAP and TXT row titles and the sheet title.
 */
class AutoBlackBinding(
    @JvmField val root: LinearLayout,
    @JvmField val primaryActionLayout: ConstraintLayout,
    @JvmField val pcapTitleText: TextView,
    @JvmField val secondaryActionLayout: ConstraintLayout,
    @JvmField val txtTitleText: TextView,
    @JvmField val tertiaryActionLayout: ConstraintLayout,
    @JvmField val titleText: TextView
)
