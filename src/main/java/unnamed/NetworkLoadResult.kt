package unnamed

import com.velveza.aimaster.adm.drasustor.data.GeneralNetworkData
import com.velveza.aimaster.adm.drasustor.data.NetworkSettings

/**
 * Network settings load: the settings shown, the server's general data they came from, and the
 * error codes of the calls that failed (the settings keep their defaults then).
 */
class NetworkLoadResult(
    @JvmField val settings: NetworkSettings,
    @JvmField val generalData: GeneralNetworkData,
    @JvmField val error: List<Int>
) : DataResult(settings)
