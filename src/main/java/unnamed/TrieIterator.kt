/*
 * Iterates forward and backward over a trie whose nodes are arrays of up to 32 slots, keeping in
 * path the node at each level on the way from the root to the current element's leaf.
 */
package unnamed

import java.util.NoSuchElementException

private const val BIT_COUNT = 5

class TrieIterator<T>(root: Array<Any?>,
                      pos: Int,
                      size: Int,
                      var height: Int)
    : y0(pos, size, 1) {

    var path = arrayOfNulls<Any?>(height)

    var atEnd = pos == size

    init {
        path[0] = root
        // When pos equals size the path is built for pos - 1, so previous() can return the last
        // element without realigning.
        fillPath(pos - (if (pos == size) 1 else 0), 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun currentElement(): T = path[height - 1].let { (it as Array<Any?>)[d and 31] as T }

    // Walks down from fromHeight, storing the node on the way to the element at pos.
    fun fillPath(pos: Int, fromHeight: Int) {

        var h = fromHeight
        var level = (height - h) * BIT_COUNT
        while (h < height) {
            path[h] = (path[h - 1] as Array<out Any?>)[i27.b(pos, level)]
            h += 1
            level -= BIT_COUNT
        }
    }

    // Refills the levels whose index segment wrapped around to mask.
    fun alignPath(mask: Int) {

        var level = 0
        while (i27.b(d, level) == mask) level += BIT_COUNT
        // Each level whose segment equals mask adds one leaf-side entry to refill; e.g. one match
        // refills from height - 1.
        if (level > 0) fillPath(d, height - 1 - (level / BIT_COUNT) + 1)
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val element = currentElement()
        d += 1
        if (d == f) {
            atEnd = true
            return element
        }
        alignPath(0)
        return element
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        d -= 1
        if (atEnd) {
            atEnd = false
            return currentElement()
        }
        alignPath(31)
        return currentElement()
    }

}
