package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The activity monitor's process list as ProcessModel calls it: sort is the
 * column the list is ordered by ("cpu", "memory", "name", "pid"), ascend "1" for ascending order,
 * "0" for descending (the screen flips it when the same column header is tapped again).
 */
interface ProcessService {
    @GET("portal/apis/activityMonitor/process.cgi")
    suspend fun fetchList(
        @Query("act") act: String, @Query("sid") sid: String?,
        @Query("sort") sort: String, @Query("ascend") ascend: String
    ): Response<ResponseBody>
}
