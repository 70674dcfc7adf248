package unnamed

/**
 * One way of reaching the NAS that a login tries, as ConnectionCenterModel, LoginTask, GeneralTask
 * and WebRelayIdentifyTask use it. [priority] is the connection level it belongs to (1 =
 * LAN address), [delay] how long (ms) it waits before it starts, so nearer ways answer first.
 */
abstract class ConnectionTask {
    var priority: Int = 0
    var delay: Long = 0

    val delayMillis: Long
        get() = delay
}
