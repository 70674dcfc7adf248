/*
 * Maps a value by the mode fixed at construction. Mode 0 wraps it in a kl0, and any other mode
 * logs a Throwable that is not a CancellationException and returns Unit.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

public class ResultMapper(@JvmField public val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.type) {
            0 -> {
                val result: kl0
                // false selects kl0.g; anything else must be an Int, or the cast throws.
                if (value == false) {
                    result = kl0(kl0.g)
                } else {
                    result = kl0(yz6.b(value as Int))
                }
                return result
            }
            else -> {
                val error = value as Throwable?
                if (error != null && error !is CancellationException && xa6.e(6, "CXCP")) {
                    Log.e("CXCP", "Surface setup error!", error)
                }
                return Unit
            }
        }
    }

    public companion object {
        @JvmField
        public val VALUE_MAPPER: ResultMapper = ResultMapper(0)

        @JvmField
        public val ERROR_LOGGER: ResultMapper = ResultMapper(1)
    }
}
