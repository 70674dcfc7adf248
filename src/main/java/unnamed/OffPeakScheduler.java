/*
 * Reads and writes the off-peak-hour schedule through ScheduleApi, using the logged-in session's
 * client and sid. Both calls hand their request to enqueue, so results reach the supplied
 * callbacks rather than being returned to the caller.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class OffPeakScheduler {

    public ScheduleSetting scheduleSetting;

    /**
     * A null setting returns without any callback; a setting without a schedule reports error 9009
     * instead of sending a request.
     */
    public static void setOffPeakSchedule(ScheduleSetting scheduleSetting, DispatchHolder dispatchHolder) {
        if (scheduleSetting != null) {
            ScheduleSetting.Schedule schedule = scheduleSetting.getSchedule();
            if (schedule == null) {
                dispatchHolder.reportError(9009, "schedule is null");
                return;
            }
            // The service is built from the shared LoginSession client, and prepare() runs on that
            // client before the request is made.
            ApiClient apiClient = LoginSession.apiClient;
            ScheduleApi iPortalApiService = (ScheduleApi) ServiceFactory.create(apiClient, ScheduleApi.class, null);
            apiClient.prepare();
            // Sends the seven day values in Monday-to-Sunday order under the set_off_peak action;
            // the outcome goes to a LogPageCallback built around dispatchHolder.
            iPortalApiService.setSchedule("set_off_peak", LoginSession.getSid(), "off_peak_hour", schedule.getMonday(), schedule.getTuesday(), schedule.getWednesday(), schedule.getThursday(), schedule.getFriday(), schedule.getSaturday(), schedule.getSunday()).enqueue(new LogPageCallback(dispatchHolder, dispatchHolder, 24));
        }
    }

    public final void getOffPeakSchedule(ScheduleSettingCallback2 scheduleSettingCallback2) {
        ApiClient apiClient = LoginSession.apiClient;
        ScheduleApi iPortalApiService = (ScheduleApi) ServiceFactory.create(apiClient, ScheduleApi.class, null);
        apiClient.prepare();
        // The response callback receives this scheduler together with the caller's callback.
        iPortalApiService.getSchedule("get_off_peak", LoginSession.getSid(), "off_peak_hour").enqueue(new ScheduleResultCallback(this, scheduleSettingCallback2, scheduleSettingCallback2, 1));
    }

}
