/*
 * Record holding a map and version; assign copies both under SnapshotLock.lock, and create starts
 * a record sharing this map at version 0.
 */
package unnamed

class StateMapRecord(id: Long, var map: BuildableMap) : StateRecord2(id) {
    var version = 0

    override fun assign(value: StateRecord2) {
        val t = value as StateMapRecord
        synchronized(SnapshotLock.lock) {
            map = t.map
            version = t.version
        }
    }


    override fun create(id: Long): StateRecord2 {
        return StateMapRecord(id, map)
    }
}
