/*
 * Offers an abstract pair of typeface hooks plus static helpers that each cast the given lp0
 * composer to qp0. One hashes its T field, one throws for an invalid applier, and one returns a
 * composition context kept in the composer's slot, refreshing that context's locals on every call.
 */
package unnamed

import android.graphics.Typeface

abstract class ComposeUtils2 {

    abstract fun applyTypeface(typeface: Typeface, fake: Boolean)

    abstract fun setWeight(weight: Int)

    companion object {
        @JvmStatic
        fun hashKey(composer: lp0): Int {
            return java.lang.Long.hashCode(
                (composer as qp0).T
            )
        }

        @JvmStatic
        fun throwInvalidApplier() {
            throw IllegalStateException("Invalid applier")
        }

        /**
         * Captures the composition context at the call site for later use in invoking
         * [Composable] functions.
         */
        @JvmStatic
        fun rememberCompositionContext(composer: lp0): androidx.compose.runtime.a {
            val composerImpl = composer as qp0
            composerImpl.U(206, rp0.e)
            if (composerImpl.S) {
                y05.z(composerImpl.I)
            }
            // A wf4 already returned by D() is reused; only otherwise is a new holder built from
            // the composer's T, q, C and h.q0 values and passed to i0.
            val slot = composerImpl.D()
            var holder: wf4? = if (slot is wf4) slot else null
            if (holder == null) {
                holder = zj4(
                    op0(
                        androidx.compose.runtime.a(
                            composerImpl, composerImpl.T, composerImpl.q, composerImpl.C, composerImpl.h.q0
                        )
                    ), -1
                )
                composerImpl.i0(holder)
            }
            val value = holder.a
            val context = (value as op0).c
            val locals = composerImpl.l()
            (context.f as k25).setValue(locals)
            composerImpl.p(false)
            return context
        }
    }
}
