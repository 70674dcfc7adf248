package unnamed

/**
 * Several settings applied together where some failed: every failed call's error code. Reported as
 * a Failure carrying the first code.
 */
class FailureList(@JvmField val errorCodeList: List<Int>) : Failure(errorCodeList.first())
