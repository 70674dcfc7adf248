package unnamed

import android.net.Network
import com.velveza.libraryasustorlogin.monitor.network.NetworkEvent

/** The default network was lost (ConnectivityManager.NetworkCallback.onLost). */
class Lost(@JvmField val network: Network) : NetworkEvent()
