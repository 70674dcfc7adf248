package unnamed

/**
 * Result of a call to the NAS: either [DataResult] (the call succeeded and carries its data) or
 * [Failure] (an error code and message). [LoadSuccess] and [LoadFailure] are the same two outcomes
 * for code that works with [LoadResult].
 */
sealed class ApiResult
