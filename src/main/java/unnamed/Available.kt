package unnamed

import android.net.Network
import com.velveza.libraryasustorlogin.monitor.network.NetworkEvent

/** The default network became available (ConnectivityManager.NetworkCallback.onAvailable). */
class Available(@JvmField val network: Network) : NetworkEvent()
