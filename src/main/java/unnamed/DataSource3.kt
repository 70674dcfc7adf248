/*
 * Suspending source contract: emit takes a BinaryFunction, and data exposes a SuspendCallback.
 */
package unnamed

interface DataSource3 {
    suspend fun emit(binaryFunction: BinaryFunction): Any?

    val data: SuspendCallback
}
