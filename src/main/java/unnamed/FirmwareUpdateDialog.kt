/*
 * Shows a firmware update prompt as a bottom sheet sized to most of the screen, worded by whether
 * the new version is a major one, and reports the user's answer to the callbacks given at
 * construction. l0 inflates the layout, checks every required view, wraps the ones it needs in
 * FirmwareUpdateDialogBinding and wires the listeners. onClick then reads that binding to pick the
 * choice and, for a deferred major update, store the new version. A cancel goes through onCancel,
 * which sets the flag that T checks, so dismissCallback runs only for dismissals that were not
 * reported as a cancel.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout

import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareStatus
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.radiobutton.MaterialRadioButton

class FirmwareUpdateDialog(
    private val status: NewFirmwareStatus,
    private val choiceListener: UpdateChoiceListener,
    private val cancelCallback: DialogCallback,
    private val dismissCallback: DialogCallback
) : c30(),
    View.OnClickListener {

    private lateinit var mBinding: FirmwareUpdateDialogBinding
    private lateinit var mBehavior: BottomSheetBehavior<View>
    /**
     * Set only by onCancel, so that T skips dismissCallback once a cancel has already been
     * reported through cancelCallback.
     */
    private var cancelled = false

    override fun l0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.l0(savedInstanceState) as b30
        mBinding = run {
            val view = u().inflate(2131493259, null, false)
            // Every view of the layout must be present; the first missing one is reported by name
            fun <T : View> findRequired(id: Int): T = p27.c<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            findRequired<TextView>(2131296452)
            findRequired<LinearLayout>(2131296520)
            val firstButton = findRequired<Button>(2131296551)
            val checkBox = findRequired<AppCompatCheckBox>(2131296581)
            val secondButton = findRequired<Button>(2131296624)
            findRequired<ImageView>(2131297095)
            val firstRadio = findRequired<MaterialRadioButton>(2131297230)
            findRequired<LinearLayout>(2131297491)
            val firstText = findRequired<TextView>(2131297492)
            val radioGroup = findRequired<RadioGroup>(2131297661)
            val scrollView = findRequired<ScrollView>(2131297803)
            findRequired<TextView>(2131298167)
            findRequired<ConstraintLayout>(2131298171)
            val secondRadio = findRequired<MaterialRadioButton>(2131298231)
            val secondText = findRequired<TextView>(2131298253)
            // Only the views read later are kept in the binding; the others are looked up just so
            // that a missing one fails here rather than later.
            FirmwareUpdateDialogBinding(
                view as LinearLayout, firstButton, checkBox, secondButton, firstRadio,
                firstText, radioGroup, scrollView, secondRadio, secondText
            )
        }
        dialog.setContentView(mBinding.root as LinearLayout)
        mBehavior = BottomSheetBehavior.from((mBinding.root as LinearLayout).parent as View)
        // When t() yields null, the sizing block is skipped and the layout keeps its own height.
        t()?.run {
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The sheet height is 70% of the display height, so a 2000 px display gives 1400 px,
            // applied both to the root layout and through mBehavior.
            val height = (wm.defaultDisplay.height * 0.7).toInt()
            (mBinding.root as LinearLayout).layoutParams.height = height
            mBehavior.K(height)
        }
        mBehavior.L(BottomSheetBehavior.STATE_EXPANDED)
        // A non-major update shows only the checkbox, which is enabled once the scroll view can no
        // longer scroll down, so the notes must be read to the end first; a major update shows
        // only the radio group instead.
        mBinding.apply {
            (majorRadio as MaterialRadioButton).text = if (status.isMajorVersionUpdate) {
                z(2131887088, status.newVersion.short())
            } else {
                y(2131887087)
            }
            (minorRadio as MaterialRadioButton).text =
                z(2131887086, status.newVersion.short(), status.currentVersion.short())

            (checkBox as AppCompatCheckBox).visibility = if (status.isMajorVersionUpdate) View.GONE else View.VISIBLE
            (optionGroup as RadioGroup).visibility = if (status.isMajorVersionUpdate) View.VISIBLE else View.GONE
            (confirmButton as Button).text = y(2131887092)

            (scrollView as ScrollView).setOnScrollChangeListener { v, _, _, _, _ ->
                if (!v.canScrollVertically(1)) {
                    (checkBox as AppCompatCheckBox).isEnabled = true
                }
            }

            // The callback registered here ignores both state changes and slides.
            mBehavior.w(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            // A major update also shows its notice under a bold heading
            val versionNotice = if (status.isMajorVersionUpdate) """
            <strong>${y(2131887094)}</strong>
            
            ${status.notice}
            """.trimIndent() else ""
            (noteText as TextView).apply {
                // Raw newlines become <br> after trimIndent because HTML rendering collapses them
                // into spaces; when there is no major notice, the trailing blank lines are trimmed
                // away before that.
                text = Html.fromHtml(
                    """
            <a href="${status.noteLink}" target="_new">${this@FirmwareUpdateDialog.y(2131887095)}</a>
            
            ${this@FirmwareUpdateDialog.y(2131887091)}
            
            $versionNotice
        """.trimIndent().replace("\n", "<br>"),
                    Html.FROM_HTML_MODE_COMPACT
                )
                // LinkMovementMethod makes the note link respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            (versionText as TextView).text = status.newVersion ?: "--"

            (checkBox as AppCompatCheckBox).setOnCheckedChangeListener { _, isChecked ->
                (confirmButton as Button).isEnabled = isChecked
            }
            (optionGroup as RadioGroup).setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
                (confirmButton as Button).isEnabled = checkedId != View.NO_ID
            }
            (confirmButton as Button).setOnClickListener(this@FirmwareUpdateDialog)
            (cancelButton as Button).setOnClickListener(this@FirmwareUpdateDialog)
        }

        // Confirm is enabled by checking the checkbox or by any radio selection, and disabled by
        // unchecking it or clearing the group; nothing here sets its starting state.
        return dialog
    }

    override fun onClick(view: View?) {
        when (view) {
            mBinding.confirmButton -> {
                // The choice is 1 only for a major update whose checked radio has the id looked up
                // as firstRadio; a non-major confirm, or any other selection, yields 0.
                val updateMajorAfter = if (status.isMajorVersionUpdate &&
                    (mBinding.optionGroup as RadioGroup).checkedRadioButtonId == 2131297230
                ) 1 else 0
                if (updateMajorAfter == 1) {
                    // apply() queues the preference write without blocking the click handler.
                    val preferences = AppPreferences.get()
                    val newVersion = status.newVersion
                    LoginSession.Companion.getInstance()
                    // The version is stored under a key prefixed for the current login
                    val key = LoginSession.getKeyPrefix() + "KEY_NEW_MAJOR_VERSION"
                    (preferences.preferences as SharedPreferences).edit().putString(key, newVersion).apply()
                }
                // The listener receives the choice after any preference write has been queued.
                choiceListener.onChoice(updateMajorAfter)
            }
            // The cancel button reports through cancelCallback but does not set cancelled.
            mBinding.cancelButton -> cancelCallback.onCallback()
        }
        // Either button, and any other view passed in, ends by moving the sheet to the hidden
        // state.
        mBehavior.L(BottomSheetBehavior.STATE_HIDDEN)
    }

    override fun onCancel(dialog: DialogInterface) {
        cancelled = true
        cancelCallback.onCallback()
    }

    override fun T() {
        super.T()
        if (!cancelled) {
            dismissCallback.onCallback()
        }
        o0()
    }

    // First three characters of a longer version, the version itself when shorter, "--" when absent
    private fun String?.short() = this?.takeIf { it.length > 3 }?.substring(0, 3) ?: this ?: "--"
}
