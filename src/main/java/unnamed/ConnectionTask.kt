package unnamed

/**
 * Written from its callers (ConnectionCenterModel, LoginTask, GeneralTask, WebRelayIdentifyTask): one
 * way of reaching the NAS that a login tries. [priority] is the connection level it belongs to (1 =
 * LAN address), [delay] how long (ms) it waits before it starts, so nearer ways answer first.
 */
abstract class ConnectionTask {
    var priority: Int = 0
    var delay: Long = 0

    val delayMillis: Long
        get() = delay
}
