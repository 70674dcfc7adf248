/*
 * Declares a provider that returns a View and binds a BindRequest with an explicit continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.view.View
import kotlin.coroutines.jvm.internal.ContinuationImpl

interface SuspendViewProvider {
    fun provideView(): View

    fun bindSuspending(request: BindRequest, continuationImpl: ContinuationImpl)
}
