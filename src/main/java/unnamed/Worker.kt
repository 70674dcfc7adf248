/*
 * Worker contract: open returns a WorkHandle for three integers, execute runs a list of items with
 * options and integers and takes a continuation, and close takes an index.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

interface Worker {
    fun open(first: Int, second: Int, third: Int): WorkHandle

    fun execute(
        items: List<*>,
        first: Int,
        options: WorkOptions,
        second: Int,
        third: Int,
        fourth: Int,
        continuation: ContinuationImpl
    ): Any?

    fun close(index: Int)
}
