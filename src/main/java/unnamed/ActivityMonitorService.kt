package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The NAS activity monitor (called by MonitorViewModel.loadMonitorData): act=list returns one
 * sample of CPU ("cpus"), memory ("memtotal", "memused") and network ("net", "wifi") use.
 */
interface ActivityMonitorService {
    @GET("portal/apis/activityMonitor/act.cgi")
    fun request(@Query("act") act: String, @Query("sid") sid: String?): Call<ResponseBody>
}
