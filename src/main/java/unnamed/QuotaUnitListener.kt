package unnamed

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * Stores the picked item's code in selection; the caller reads selection.element after the dialog
 * closes.
 */
class QuotaUnitListener(
    @JvmField val selection: Ref.ObjectRef<String>,
    @JvmField val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val d: Ref.ObjectRef<String> = selection
        when (kind) {
            0 -> {
                // Positions 0–4 give "1"–"5" and position 5 gives "0"; for example, i = 2 stores
                // "3". Any other position leaves selection unchanged.
                when (i) {
                    0 -> {
                        d.element = "1"
                    }
                    1 -> {
                        d.element = "2"
                    }
                    2 -> {
                        d.element = "3"
                    }
                    3 -> {
                        d.element = "4"
                    }
                    4 -> {
                        d.element = "5"
                    }
                    5 -> {
                        d.element = "0"
                    }
                }
            }
            1 -> {
                when (i) {
                    0 -> {
                        d.element = "1"
                    }
                    1 -> {
                        d.element = "2"
                    }
                    2 -> {
                        d.element = "3"
                    }
                    3 -> {
                        d.element = "4"
                    }
                    4 -> {
                        d.element = "5"
                    }
                    5 -> {
                        d.element = "0"
                    }
                }
            }
            2 -> {
                // 0 gives "TB", 1 gives "GB", 2 gives "MB"; other positions keep the previous
                // value. Kinds above 2 behave the same way.
                if (i == 0) {
                    d.element = "TB"
                } else if (i == 1) {
                    d.element = "GB"
                } else if (i == 2) {
                    d.element = "MB"
                }
            }
            else -> {
                if (i == 0) {
                    d.element = "TB"
                } else if (i == 1) {
                    d.element = "GB"
                } else if (i == 2) {
                    d.element = "MB"
                }
            }
        }
    }
}
