/*
 * On attach, requires a lifecycle owner for the compose view, stores the result of p.a for the
 * view and that owner's lifecycle in the shared ref, and does nothing on detach.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import kotlin.jvm.internal.Ref

class ComposeAttachListener(
    val composeView: AbstractComposeView,
    val ref: Ref.ObjectRef<Supplier?>,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        val owner =
            ViewTreeHelper.findLifecycleOwner(composeView)
                ?: ErrorReporter.fail("View tree for $composeView has no ViewTreeLifecycleOwner")
        val disposer = androidx.compose.ui.platform.p.a(composeView, owner.currentLifecycle())
        ref.element = disposer
        // Removing itself means later attaches do not repeat this work.
        composeView.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
