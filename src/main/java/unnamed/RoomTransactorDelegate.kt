/*
 * Adapts the wrapped delegate to StatementRunner and ConnectionSource, forwarding to delegate.a
 * and delegate.b_2.
 */
package unnamed

class RoomTransactorDelegate(@JvmField val delegate: androidx.room.coroutines.b) :
    StatementRunner, ConnectionSource {
    override suspend fun <R> usePrepared(sql: String?, block: Callback?): R? = delegate.a(sql, block)

    override fun rawConnection(): SqlConnection = delegate.b_2
}
