package unnamed

/**
 * The failed side of a [LoadResult].
 */
sealed interface LoadError : LoadResult
