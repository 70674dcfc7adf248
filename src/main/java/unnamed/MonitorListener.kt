package unnamed

/**
 * Written from its caller (LoginStatusHandler.monitorListeners): something that follows the login
 * status; LoginStatusHandler.notifyMonitors runs the monitor restart or stop once per listener.
 */
interface MonitorListener
