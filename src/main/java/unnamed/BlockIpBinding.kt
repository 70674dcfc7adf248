package unnamed

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of the older-ADM block screen (layout activity_block_ip), used by
 * adm300.BlockIpActivity: the block-time row and its value, the block button, the address input
 * and its layout, the toolbar.
 */
class BlockIpBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val layout: LinearLayout,
    @JvmField val blockTimeText: TextView,
    @JvmField val button: Button,
    @JvmField val textInput: TextInputEditText,
    @JvmField val textInputLayout: TextInputLayout,
    @JvmField val toolbar: Toolbar
)
