package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Four methods share admin.cgi with identical parameters, so the request sent depends only on the
 * act value the caller passes, not on which method is called.
 */
public interface PortalApi6 {
    @ov1("portal/apis/appCentral/appcentral.cgi")
    Object getAppCentral(@v64("act") String act, @v64("sid") String sid, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @ov1("portal/apis/admin.cgi")
    Object getAdminInfo(@v64("act") String act, @v64("sid") String sid, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @ov1("portal/apis/admin.cgi")
    Object getAdminStatus(@v64("act") String act, @v64("sid") String sid, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @ov1("portal/apis/settings/findme.cgi")
    Object getFindMe(@v64("act") String act, @v64("sid") String sid, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @ov1("portal/apis/admin.cgi")
    Object getAdminConfig(@v64("act") String act, @v64("sid") String sid, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @ov1("portal/apis/admin.cgi")
    Object getAdminList(@v64("act") String act, @v64("sid") String sid, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @ov1("portal/apis/external/extdisk.cgi")
    Object getExternalDisk(@v64("act") String act, @v64("sid") String sid, Continuation<? super ApiResponse<ApiPayload>> continuation);

    /**
     * Same path as getExternalDisk, with alias as a third query parameter alongside act and sid.
     */
    @ov1("portal/apis/external/extdisk.cgi")
    Object getExternalDiskAlias(@v64("act") String act, @v64("sid") String sid, @v64("alias") String alias, Continuation<? super ApiResponse<ApiPayload>> continuation);
}
