package unnamed

import com.velveza.libraryasustorlogin.monitor.data.Status

/**
 * Hears the statuses a monitor publishes: NAS poll results (Status.NasStatus) and network changes
 * (Status.NetworkStatus). The NAS poller hands its statuses to the StatusMonitorManager this way,
 * and the manager hands them on to MainStatusMonitor.
 */
interface StatusObserver {
    fun handleStatus(status: Status)
}
