package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The NAS log service (used by LogViewModel and the log lists): one endpoint, the
 * act value names the operation. log-list takes the log type (1, 2 or 4), the first row and the
 * page size; desktop-syslog-list takes only the session; log-search takes the log type, the
 * keyword, the first row and the page size.
 */
public interface LogApi {

    @GET("portal/apis/information/log.cgi")
    Call<ResponseBody> listLogs(@Query("act") String act,
                                @Query("sid") String sid,
                                @Query("type") int type,
                                @Query("start") int start,
                                @Query("limit") int limit);

    @GET("portal/apis/information/log.cgi")
    Call<ResponseBody> searchLogs(@Query("act") String act,
                                  @Query("sid") String sid,
                                  @Query("type") int type,
                                  @Query("keyword") String keyword,
                                  @Query("start") int start,
                                  @Query("limit") int limit);

    @GET("portal/apis/information/log.cgi")
    Call<ResponseBody> request(@Query("act") String act,
                               @Query("sid") String sid);
}
