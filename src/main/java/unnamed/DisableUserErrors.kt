package unnamed

/**
 * Disabling several users where some requests failed: the failed requests' error codes, in the
 * order of the users. Reported as a Failure carrying the first code.
 */
class DisableUserErrors(@JvmField val errors: List<Int>) : Failure(errors.first())
