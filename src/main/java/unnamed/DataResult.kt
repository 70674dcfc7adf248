package unnamed

/**
 * A successful [ApiResult]; [data] is what the call returned (Unit when it returns nothing).
 * Callers read it with a cast, for example `result.data as DiskListContent`.
 */
open class DataResult(@JvmField val data: Any?) : ApiResult()
