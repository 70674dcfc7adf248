/*
 * Handles the JSON reply to a schedule request for a presenter that provides a view (callback) and
 * a model (scheduler). On success it parses the schedule object with Gson and sorts the seven
 * per-day strings into an off-peak type. It then stores the enable flag, the schedule and the type
 * in the model's ScheduleSetting and sends a follow-up Time request, whose reply goes to a new
 * ScheduleContext. A missing piece reports error 9000 to the view and stops the chain. On error,
 * two server codes are renumbered before reporting.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class ScheduleSettingCallback implements JsonCallback {
    /**
     * Source of both the view that receives errors and the model that stores the parsed setting.
     */
    public final ScheduleContext presenter;

    public ScheduleSettingCallback(ScheduleContext presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JSONObject data) {
        ScheduleSettingCallback2 mView = presenter.callback;
        OffPeakScheduler mModel = presenter.scheduler;
        // A missing enable_schedule key reads as false.
        boolean enable_schedule = data.optBoolean("enable_schedule");
        // optJSONObject gives null for a missing key or a non-object value, and both cases are
        // reported as 9000.
        JSONObject schedule_obj = data.optJSONObject("schedule");
        if (schedule_obj == null) {
            mView.reportError(9000, null);
        } else {
            Gson gson = new Gson();
            // Serializes the object back to JSON text and has Gson build a Schedule using the type
            // from ScheduleTypeToken.
            ScheduleSetting.Schedule schedule = gson.fromJson(schedule_obj.toString(), new ScheduleTypeToken().getType());
            if (schedule == null) {
                mView.reportError(9000, null);
            } else {
                String monday_detail = schedule.getMonday();
                String tuesday_detail = schedule.getTuesday();
                String wednesday_detail = schedule.getWednesday();
                String thursday_detail = schedule.getThursday();
                String friday_detail = schedule.getFriday();
                String saturday_detail = schedule.getSaturday();
                String sunday_detail = schedule.getSunday();
                // Compares all seven day strings with one pattern at a time, in the order 0, 1, 3,
                // then 2. Each type needs every day equal to its pattern, so a set where only
                // Sunday differs falls through to 4, and any null day gives -1.
                int offPeakType = -1;
                if (monday_detail == null || tuesday_detail == null || wednesday_detail == null || thursday_detail == null || friday_detail == null || saturday_detail == null || sunday_detail == null) {
                    offPeakType = -1;
                } else if (monday_detail.equals("111111110000000000111111") && tuesday_detail.equals("111111110000000000111111") && wednesday_detail.equals("111111110000000000111111") && thursday_detail.equals("111111110000000000111111") && friday_detail.equals("111111110000000000111111") && saturday_detail.equals("111111110000000000111111") && sunday_detail.equals("111111110000000000111111")) {
                    offPeakType = 0;
                } else if (monday_detail.equals("000000001111111111000000") && tuesday_detail.equals("000000001111111111000000") && wednesday_detail.equals("000000001111111111000000") && thursday_detail.equals("000000001111111111000000") && friday_detail.equals("000000001111111111000000") && saturday_detail.equals("000000001111111111000000") && sunday_detail.equals("000000001111111111000000")) {
                    offPeakType = 1;
                } else if (monday_detail.equals("111111111111111111111111") && tuesday_detail.equals("111111111111111111111111") && wednesday_detail.equals("111111111111111111111111") && thursday_detail.equals("111111111111111111111111") && friday_detail.equals("111111111111111111111111") && saturday_detail.equals("111111111111111111111111") && sunday_detail.equals("111111111111111111111111")) {
                    offPeakType = 3;
                } else if (monday_detail.equals("000000000000000000000000") && tuesday_detail.equals("000000000000000000000000") && wednesday_detail.equals("000000000000000000000000") && thursday_detail.equals("000000000000000000000000") && friday_detail.equals("000000000000000000000000") && saturday_detail.equals("000000000000000000000000") && sunday_detail.equals("000000000000000000000000")) {
                    offPeakType = 2;
                } else {
                    offPeakType = 4;
                }

                // Only the null-day case reaches this branch, because every complete set gets a
                // type from 0 to 4.
                if (offPeakType < 0) {
                    mView.reportError(9000, null);
                } else {
                    // Created on first use and then reused, so a later reply overwrites the fields
                    // of the same object.
                    if (mModel.scheduleSetting == null) {
                        mModel.scheduleSetting = new ScheduleSetting();
                    }
                    mModel.scheduleSetting.setEnableSchedule(enable_schedule);
                    mModel.scheduleSetting.setSchedule(schedule);
                    mModel.scheduleSetting.setOffPeakType(offPeakType);
                    // ensureReady runs before the request is enqueued, and the reply goes to a
                    // ScheduleContext built from the model, the view passed twice, and 2.
                    ApiClient client = LoginSession.apiClient;
                    ApiService service = (ApiService) CommonUtils.createService(client, ApiService.class, null);
                    client.ensureReady();
                    service.request("get", LoginSession.getSid(), "Time").enqueue(new ScheduleContext(mModel, mView, mView, 2));
                }
            }
        }
    }

    @Override
    public void onError(JSONObject error) {

        // A missing error_code becomes 9999. The fallback message is looked up from this raw code
        // before any renumbering, and the lookup runs even when error_msg is present.
        int errCode = error.optInt("error_code", 9999);
        String errMsg = error.optString("error_msg", SqliteUtils.errorMessageOf(errCode));

        // Only 5302 and 5401 are renumbered, to 53021 and 54010; every other code and the message
        // pass through unchanged.
        switch (errCode) {
            case 5302:
                errCode = 53021;
                break;
            case 5401:
                errCode = 54010;
                break;
        }

        presenter.callback.reportError(errCode, errMsg);
    }
}
