package unnamed;

/**
 * Each method targets one portal CGI path and always sends the action act and the session id sid.
 * Methods that share a path are told apart by act and their extra parameters.
 */
public interface NasApi {
    @Endpoint("portal/apis/activityMonitor/act.cgi")
    CancelableCall<ApiPayload> getActivity(
            @Param("act") String action,
            @Param("sid") String sid);

    @Endpoint("portal/apis/activityMonitor/disk.cgi")
    CancelableCall<ApiPayload> getDiskActivity(
            @Param("act") String action,
            @Param("sid") String sid,
            @Param("vid") String vid);

    @Endpoint("portal/apis/storageManager/archive.cgi")
    CancelableCall<ApiPayload> getArchiveList(
            @Param("act") String action,
            @Param("sid") String sid);

    /**
     * Same path as getArchiveList; aid adds the archive to query.
     */
    @Endpoint("portal/apis/storageManager/archive.cgi")
    CancelableCall<ApiPayload> getArchive(
            @Param("act") String action,
            @Param("sid") String sid,
            @Param("aid") String aid);

    @Endpoint("portal/apis/backupRestore/amzs3.cgi")
    CancelableCall<ApiPayload> getS3Tasks(
            @Param("act") String action,
            @Param("sid") String sid);

    /**
     * Shares its path with getS3Tasks and runS3Task; pid is the extra parameter.
     */
    @Endpoint("portal/apis/backupRestore/amzs3.cgi")
    CancelableCall<ApiPayload> getS3Status(
            @Param("act") String action,
            @Param("sid") String sid,
            @Param("pid") String pid);

    /**
     * task_name is sent as is, so the caller must pass the exact name the server expects.
     */
    @Endpoint("portal/apis/backupRestore/amzs3.cgi")
    CancelableCall<ApiPayload> runS3Task(
            @Param("act") String action,
            @Param("sid") String sid,
            @Param("task_name") String taskName);

    @Endpoint("portal/apis/storageManager/volume.cgi")
    CancelableCall<ApiPayload> getVolumes(
            @Param("act") String action,
            @Param("sid") String sid);

    /**
     * All six parameters are sent on every call, so callers must supply each one.
     */
    @Endpoint("portal/apis/information/onlineuser.cgi")
    CancelableCall<ApiPayload> getOnlineUsers(
            @Param("act") String action,
            @Param("sid") String sid,
            @Param("pid") String pid,
            @Param("connect_sid") String connectSid,
            @Param("protocol") String protocol,
            @Param("access_resource") String accessResource);

    @Endpoint("portal/apis/settings/firmwarestatus.cgi")
    CancelableCall<ApiPayload> getFirmwareStatus(
            @Param("act") String action,
            @Param("sid") String sid,
            @Param("tab") String tab);

    /**
     * enable is sent as a string, so callers choose its exact text.
     */
    @Endpoint("portal/apis/services/http.cgi")
    CancelableCall<ApiPayload> setHttpService(
            @Param("act") String action,
            @Param("sid") String sid,
            @Param("tab") String tab,
            @Param("enable") String enable);

    /**
     * Same parameter shape as setHttpService, on a different path.
     */
    @Endpoint("portal/apis/services/aicontrol.cgi")
    CancelableCall<ApiPayload> setAiControl(
            @Param("act") String action,
            @Param("sid") String sid,
            @Param("tab") String tab,
            @Param("enable") String enable);
}
