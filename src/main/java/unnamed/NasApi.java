/*
 * Retrofit interface for portal CGI endpoints. Each method issues a GET to a path under
 * portal/apis and returns the ResponseBody unparsed, so callers must read and parse it themselves.
 * Every call sends act and sid as query parameters, and some add fields such as vid, aid, pid,
 * task_name or tab. The operation on a shared path is chosen by the act value the caller passes.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NasApi {
    @GET("portal/apis/activityMonitor/act.cgi")
    Call<ResponseBody> getActivity(
            @Query("act") String action,
            @Query("sid") String sid);

    @GET("portal/apis/activityMonitor/disk.cgi")
    Call<ResponseBody> getDiskActivity(
            @Query("act") String action,
            @Query("sid") String sid,
            @Query("vid") String vid);

    /**
     * getArchiveList and getArchive share archive.cgi and differ only by aid and the act the
     * caller sends.
     */
    @GET("portal/apis/storageManager/archive.cgi")
    Call<ResponseBody> getArchiveList(
            @Query("act") String action,
            @Query("sid") String sid);

    @GET("portal/apis/storageManager/archive.cgi")
    Call<ResponseBody> getArchive(
            @Query("act") String action,
            @Query("sid") String sid,
            @Query("aid") String aid);

    /**
     * Three methods share amzs3.cgi: getS3Tasks sends no extra field, getS3Status adds pid and
     * runS3Task adds task_name.
     */
    @GET("portal/apis/backupRestore/amzs3.cgi")
    Call<ResponseBody> getS3Tasks(
            @Query("act") String action,
            @Query("sid") String sid);

    @GET("portal/apis/backupRestore/amzs3.cgi")
    Call<ResponseBody> getS3Status(
            @Query("act") String action,
            @Query("sid") String sid,
            @Query("pid") String pid);

    @GET("portal/apis/backupRestore/amzs3.cgi")
    Call<ResponseBody> runS3Task(
            @Query("act") String action,
            @Query("sid") String sid,
            @Query("task_name") String taskName);

    @GET("portal/apis/storageManager/volume.cgi")
    Call<ResponseBody> getVolumes(
            @Query("act") String action,
            @Query("sid") String sid);

    @GET("portal/apis/information/onlineuser.cgi")
    Call<ResponseBody> getOnlineUsers(
            @Query("act") String action,
            @Query("sid") String sid,
            @Query("pid") String pid,
            @Query("connect_sid") String connectSid,
            @Query("protocol") String protocol,
            @Query("access_resource") String accessResource);

    @GET("portal/apis/settings/firmwarestatus.cgi")
    Call<ResponseBody> getFirmwareStatus(
            @Query("act") String action,
            @Query("sid") String sid,
            @Query("tab") String tab);

    /**
     * enable is sent as a string, so callers decide its exact text. Like the other setter below,
     * this one uses GET.
     */
    @GET("portal/apis/services/http.cgi")
    Call<ResponseBody> setHttpService(
            @Query("act") String action,
            @Query("sid") String sid,
            @Query("tab") String tab,
            @Query("enable") String enable);

    @GET("portal/apis/services/aicontrol.cgi")
    Call<ResponseBody> setAiControl(
            @Query("act") String action,
            @Query("sid") String sid,
            @Query("tab") String tab,
            @Query("enable") String enable);
}
