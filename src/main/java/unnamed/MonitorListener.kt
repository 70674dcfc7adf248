package unnamed

/**
 * Something in LoginStatusHandler.monitorListeners that follows the login
 * status; LoginStatusHandler.notifyMonitors runs the monitor restart or stop once per listener.
 */
interface MonitorListener
