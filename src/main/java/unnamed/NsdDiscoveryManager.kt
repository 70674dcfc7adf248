/*
 * Runs DNS-SD service discovery from lifecycle events. ON_CREATE takes the Wi-Fi, connectivity and
 * NSD services from mApplication and registers networkCallback for transport type 1. ON_START and
 * ON_STOP start and stop discovery, and ON_DESTROY unregisters the callback and drops the
 * services. mApplication must be set before ON_CREATE, and mServiceTypes before ON_START or
 * ON_STOP, since both are lateinit. Services awaiting resolution queue in pendingServices and are
 * resolved one by one through resolveNext, and while discovering is true, stops wait until that
 * queue drains.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.velveza.libraryasustorlogin.autoScan.AutoScanHelper
import com.velveza.aimaster.Global

class NsdDiscoveryManager() : LifecycleEventObserver {

    /**
     * The head is the service being resolved; resolveNext removes it and resolves the next.
     */
    val pendingServices = ArrayList<NsdServiceInfo>()

    /**
     * While true, stopDiscovery only records types in pendingStops; resolveNext sets it false and
     * then issues those stops.
     */
    var discovering = false

    lateinit var mApplication: Global

    lateinit var mServiceTypes: List<String>

    // NSD specific variables
    var nsdManager: NsdManager? = null
    var multicastLock: WifiManager.MulticastLock? = null
    var wifiManager: WifiManager? = null
    var connectivityManager: ConnectivityManager? = null

    // Maps service type string to ArrayList of NsdServiceInfo
    val servicesByType = HashMap<String, ArrayList<NsdServiceInfo>>()
    // Maps service type string to DiscoveryListener so it can be stopped later
    val listeners = HashMap<String, DiscoveryListenerImpl>()

    val ignoredTypes = HashSet<String>()
    val pendingStops = HashSet<String>()

    val networkCallback = NetworkCallbackImpl(0, this)
    val resolveListener = NsdResolveListener(this)

    /**
     * Unknown types get a new empty list that is not stored, so adding to it registers nothing.
     */
    fun servicesOfType(type: String): ArrayList<NsdServiceInfo> {
        val servicesOfType = servicesByType[type]
        return servicesOfType ?: ArrayList()
    }

    /**
     * A service replaces any entry with the same serviceName in its type's list; when no list
     * exists yet for the type, the service is not stored.
     */
    fun addService(service: NsdServiceInfo) {
        // Retrieve the type, and remove if it currently exists
        val type = service.serviceType
        servicesByType[type]?.also { services ->
            services.find { it.serviceName == service.serviceName }?.also { oldService ->
                servicesByType[type]?.remove(oldService)
            }
        }

        // Add to the existing entry of this type
        servicesByType[type]?.add(service)

        AutoScanHelper.getInstance().convertToAutoScanInfo(service)?.also { autoScanInfo ->
            Gson().toJson(autoScanInfo)
        }
    }

    /**
     * Each type not in ignoredTypes gets its own listener, stored by type so stopServiceDiscovery
     * can later be given the same object; calling this again overwrites the stored listener.
     */
    fun startDiscovery() {
        // Start a new DiscoveryListener for each of the known types
        for (type in mServiceTypes) {
            if (!ignoredTypes.contains(type)) {
                DiscoveryListenerImpl(this).also { discoveryListener ->
                    // Save to a map so we can end it later
                    listeners[type] = discoveryListener

                    nsdManager?.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
                }
            }
        }
    }

    /**
     * Acts only on types that are both configured and ignored. Each such type is added to
     * pendingStops and clears pendingServices, and is stopped immediately unless discovering is
     * true.
     */
    fun stopDiscovery() {
        // Stop discovery for each of the known types found in ignoredTypes
        for (type in mServiceTypes) {
            if (ignoredTypes.contains(type)) {
                pendingStops.add(type)

                pendingServices.clear()

                if (!discovering)
                    nsdManager?.stopServiceDiscovery(listeners[type])
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            event === Lifecycle.Event.ON_CREATE -> {
                val application = mApplication
                wifiManager = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                connectivityManager = application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                nsdManager = application.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager
                val request = NetworkRequest.Builder().addTransportType(1).build()
                connectivityManager?.registerNetworkCallback(request, networkCallback)
            }
            event === Lifecycle.Event.ON_START -> {
                startDiscovery()
            }
            event === Lifecycle.Event.ON_STOP -> {
                stopDiscovery()
            }
            // unregisterNetworkCallback throws for a callback that is not registered, so failures
            // are only printed.
            event === Lifecycle.Event.ON_DESTROY -> {
                try {
                    connectivityManager?.unregisterNetworkCallback(networkCallback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (multicastLock?.isHeld == true) {
                    multicastLock?.release()
                }
                multicastLock = null
                wifiManager = null
                connectivityManager = null
                nsdManager = null
            }
        }
    }

    companion object {
        val logger get() = this
        // Created on first use, so callers always get the one manager.
        @JvmStatic var instance: NsdDiscoveryManager? = null
            get() = field ?: NsdDiscoveryManager().also { field = it }

        /**
         * Drops the finished head of pendingServices and resolves the next one with the shared
         * resolveListener, so one resolution runs at a time. For example, [A, B] becomes [B] and B
         * is resolved, while [A] empties the queue, clears discovering and stops each type in
         * pendingStops.
         */
        @JvmStatic
        fun NsdDiscoveryManager.resolveNext() {
            if (pendingServices.isNotEmpty()) {
                pendingServices.removeAt(0)
            }
            if (pendingServices.size > 0) {
                // Resolve the next one
                nsdManager?.resolveService(pendingServices[0], resolveListener)
            } else {
                discovering = false
                for (type in pendingStops) {
                    pendingServices.clear()
                    nsdManager?.stopServiceDiscovery(listeners[type])
                }
            }
        }
    }
}
