/*
 * Reads the reset link through ResetLinkHolder.join() for both the copy and share actions, each
 * time right after forcing the activity's lazy view model. The copy path writes an unlabelled
 * plain-text clip and, on older releases, shows a styled confirmation. The share path wraps an
 * ACTION_SEND intent in a chooser.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.velveza.aimaster.adm.access.control.v2.link.PasswordResetLinkActivity

/**
 * Action 0 copies the link, action 1 shares it through a chooser, and any other value goes back.
 */
class PasswordLinkClickListener(
    val activity: PasswordResetLinkActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val clipboard: ClipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Makes sure the lazily created view model exists before the link is read
                activity.`viewModel$delegate`.value
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "",
                        ResetLinkHolder.join()
                    )
                )
                // A confirmation snackbar is shown after copying only on API 32 (S_V2) and below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    val message = activity.getString(2131886160)
                    // A finishing or destroyed activity gets no snackbar, but the clip has already
                    // been set either way.
                    if (!(activity.isFinishing || activity.isDestroyed)) {
                        // Duration 0 is Snackbar.LENGTH_LONG. The anchor view is required, and the
                        // !! throws if it is absent.
                        val bar =
                            Snackbar.make(activity.findViewById<View>(2131297966)!!, message, 0)
                        val snackbarView = bar.view
                        // Replaces the snackbar background with a 2 dp rounded rectangle in the
                        // app colour. The elevation of 6 passed below is in pixels.
                        val shape = GradientDrawable()
                        shape.cornerRadius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2.0f,
                            activity.resources.displayMetrics
                        )
                        shape.setColor(activity.getColor(2131101069))
                        snackbarView.background = shape
                        ViewCompat.setElevation(snackbarView, 6.0f)
                        bar.show()
                    }
                }
            }

            1 -> {
                // Any failure to start the chooser is swallowed, so the click then does nothing.
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    // Makes sure the lazily created view model exists before the link is read
                    activity.`viewModel$delegate`.value
                    intent.putExtra(Intent.EXTRA_TEXT, ResetLinkHolder.join())
                    intent.type = "text/plain"
                    activity.startActivity(Intent.createChooser(intent, null))
                } catch (ignored: Exception) {
                }
            }

            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
