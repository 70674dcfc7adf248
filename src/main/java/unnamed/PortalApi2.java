package unnamed;

/**
 * Every call carries the action in "act" and the session id in "sid". The update calls send their
 * settings as form fields, while the read calls use query parameters only.
 */
public interface PortalApi2 {
    @PostRequest("portal/apis/accessControl/share.cgi")
    @FormEncoded
    CancelableCall<ApiPayload> updateShareSettings(@QueryParam("act") String str, @QueryParam("sid") String str2, @FormField("bootup_refresh") int i, @FormField("enable_schedule") int i2, @FormField("schedule_type") int i3, @FormField("wday") String str3, @FormField("mday") String str4, @FormField("hour") int i4, @FormField("minute") int i5);

    /**
     * The seven weekday values go as separate form fields, one per day, while "tab" goes in the
     * query.
     */
    @PostRequest("portal/apis/settings/general.cgi")
    @FormEncoded
    CancelableCall<ApiPayload> updateGeneralSettings(@QueryParam("act") String str, @QueryParam("sid") String str2, @QueryParam("tab") String str3, @FormField("mon") String str4, @FormField("tue") String str5, @FormField("wed") String str6, @FormField("thu") String str7, @FormField("fri") String str8, @FormField("sat") String str9, @FormField("sun") String str10);

    @GetRequest("portal/apis/accessControl/share.cgi")
    CancelableCall<ApiPayload> getShareSettings(@QueryParam("act") String str, @QueryParam("sid") String str2);

    @GetRequest("portal/apis/settings/general.cgi")
    CancelableCall<ApiPayload> getGeneralSettings(@QueryParam("act") String str, @QueryParam("sid") String str2, @QueryParam("tab") String str3);
}
