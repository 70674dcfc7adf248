/*
 * Records one clause registered with a select owner: its subject, actions, argument and body, plus
 * a mutable handle and index that start as null and -1.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.selects.b

class SelectRegistration(
    @JvmField val owner: b<*>,
    @JvmField val subject: Any?,
    @JvmField val registerAction: TriFunction?,
    @JvmField val resultAction: TriFunction?,
    argument: SelectArgument?,
    @JvmField val body: SuspendLambda?,
    @JvmField val cancelAction: TriFunction?
) {
    @JvmField
    var handle: Any? = null

    @JvmField
    val argument: Any? = argument

    @JvmField
    var index: Int = -1

    fun disposeSelection() {
        val current = handle
        // An IndexedCancellable handle is cancelled at this clause's index, and a Disposable is
        // disposed. Anything else, null included, is left alone.
        if (current is IndexedCancellable) {
            current.cancelAt(index, owner.c)
            return
        }
        val disposable: Disposable? = if (current is Disposable) current else null
        disposable?.dispose()
    }
}
