/*
 * Declares a closeable channel whose suspending execute takes a flag and a block and returns any
 * result.
 */
package unnamed

interface SuspendingChannel : AutoCloseable {
    suspend fun execute(
        flag: Boolean,
        block: ConnectionBlock,
    ): Any?
}
