/*
 * Forwards each p0 call's receiver to the wrapped function unchanged.
 */
package unnamed

public class LambdaAdapter(@JvmField public val function: (it4) -> Unit) : p83(), dt4 {
    override fun p0(receiver: it4) {
        function(receiver)
    }
}
