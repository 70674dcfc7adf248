package unnamed

/**
 * Suspending handler taking a string and a Mapper2, returning any non-null result.
 */
abstract interface AsyncRequestHandler {
    abstract suspend fun handle(str: String, mapper2: Mapper2): Any
}
