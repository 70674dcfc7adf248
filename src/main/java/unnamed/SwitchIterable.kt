/*
 * Wraps one source as a lazy sequence; iterator() builds the iterator from an Iterable, from a
 * BinaryFunction through SuspendIterators, returns a stored Iterator as is, or uses
 * CharSequenceIterator for any other kind.
 */
package unnamed

class SwitchIterable : LazySequence<Any?> {
    @JvmField val kind: Int
    @JvmField val source: Any?

    constructor(block: BinaryFunction) : this(1, block) { }

    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    // kind tells how source is turned into an iterator
    override fun iterator(): Iterator<Any?> {
        when (kind) {
            0 -> {
                return (source as Iterable<Any?>).iterator()
            }
            1 -> {
                return SuspendIterators.create(source as BinaryFunction)
            }
            2 -> {
                // Every call returns this same object, so all iterations share its position.
                return source as Iterator<Any?>
            }
            else -> {
                return CharSequenceIterator(source as CharSequence)
            }
        }
    }
}
