package unnamed

/**
 * A failed [LoadResult]: error [code] and optional [message].
 */
open class LoadFailure @JvmOverloads constructor(
    code: Int,
    message: String? = null
) : Failure(code, message), LoadError
