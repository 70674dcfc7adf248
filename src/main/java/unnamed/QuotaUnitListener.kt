/*
 * Turns the clicked position in a dialog list into a string written into the shared selection
 * reference, which other code holding the same Ref can read. Kinds 0 and 1 map positions to digit
 * strings, while kind 2 and every other kind map them to the unit labels TB, GB and MB. Positions
 * without a case leave the previous selection in place.
 */
package unnamed

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class QuotaUnitListener(
    @JvmField val selection: Ref.ObjectRef<String>,
    @JvmField val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // Positions 0–4 give "1"–"5" and position 5 gives "0"; for example, which = 2 stores
                // "3". Any other position leaves selection unchanged.
                when (which) {
                    0 -> {
                        selection.element = "1"
                    }
                    1 -> {
                        selection.element = "2"
                    }
                    2 -> {
                        selection.element = "3"
                    }
                    3 -> {
                        selection.element = "4"
                    }
                    4 -> {
                        selection.element = "5"
                    }
                    5 -> {
                        selection.element = "0"
                    }
                }
            }
            1 -> {
                // Kind 1 uses the same position-to-digit mapping as kind 0.
                when (which) {
                    0 -> {
                        selection.element = "1"
                    }
                    1 -> {
                        selection.element = "2"
                    }
                    2 -> {
                        selection.element = "3"
                    }
                    3 -> {
                        selection.element = "4"
                    }
                    4 -> {
                        selection.element = "5"
                    }
                    5 -> {
                        selection.element = "0"
                    }
                }
            }
            2 -> {
                // Positions 0, 1 and 2 give "TB", "GB" and "MB"; for example, which = 1 stores
                // "GB", and position 3 or higher keeps the old value.
                if (which == 0) {
                    selection.element = "TB"
                } else if (which == 1) {
                    selection.element = "GB"
                } else if (which == 2) {
                    selection.element = "MB"
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 uses the same unit mapping as kind 2.
                if (which == 0) {
                    selection.element = "TB"
                } else if (which == 1) {
                    selection.element = "GB"
                } else if (which == 2) {
                    selection.element = "MB"
                }
            }
        }
    }
}
