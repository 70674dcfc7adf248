package unnamed

/**
 * A successful [LoadResult] carrying [data].
 */
class LoadSuccess(data: Any?) : DataResult(data), LoadResult
