package unnamed

/**
 * Suspending handler taking a string and a SingleArgFunction, returning any non-null result.
 */
abstract interface AsyncRequestHandler {
    abstract suspend fun handle(str: String, singleArgFunction: SingleArgFunction): Any
}
