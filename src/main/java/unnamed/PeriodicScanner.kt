/*
 * Declares an AutoCloseable scan source that adds setters for a callback and watch paths, suspend
 * functions that check availability and start, run or schedule repeating scans, and stopRepeating;
 * the suspend results are untyped.
 */
package unnamed

interface PeriodicScanner : ScanSource, AutoCloseable {
    fun stopRepeating()
    fun setCallback(callback: StreamRequest)
    fun setWatchPaths(list: List<*>)
    suspend fun checkAvailability(flag: Boolean): Any?
    suspend fun startScan(list: List<*>? = null, list2: List<*>? = null, list3: List<*>? = null, target: ScanTarget, target2: ScanTarget, target3: ScanTarget, filter: ScanFilter? = null, mapper: SingleArgFunction? = null, time: Long, time2: Long): Any?
    suspend fun runScan(flag: Boolean? = null, flag2: Boolean? = null, time: Long = 3000000000L): Any?
    suspend fun scheduleRepeating(flag: Boolean, flag2: Boolean, time: Long): Any?
}
