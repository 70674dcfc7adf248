package unnamed

/**
 * Result of a load: [LoadSuccess] or a [LoadError] ([LoadFailure]). A LoadSuccess is also a
 * [DataResult] and a LoadFailure is also a [Failure], so code testing either naming sees the same
 * outcome.
 */
sealed interface LoadResult
