package unnamed

/**
 * A failed [ApiResult]: the NAS error [code] (or the app's own code such as 9000 for an exception)
 * and an optional [message]. [errorCode] is the same code.
 */
open class Failure @JvmOverloads constructor(
    @JvmField val code: Int,
    @JvmField val message: String? = null
) : ApiResult() {

    @JvmField
    val errorCode: Int = code
}
