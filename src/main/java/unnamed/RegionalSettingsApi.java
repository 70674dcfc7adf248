/*
 * Suspend-style HTTP interface for the regional settings endpoint. Every method sends a GET to
 * portal/apis/settings/regional.cgi, passes each argument as the query parameter named in its
 * annotation, and completes through the Continuation with an ApiResponse of ApiPayload. All values
 * are strings, so callers format numbers themselves. act, sid and tab come first in all six calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface RegionalSettingsApi {

    /**
     * Sends only the three common parameters.
     */
    @ApiGet("portal/apis/settings/regional.cgi")
    Object getRegionalSettings(
            @ApiQuery("act") String act,
            @ApiQuery("sid") String sid,
            @ApiQuery("tab") String tab,
            Continuation<? super ApiResponse<ApiPayload>> continuation
    );

    /**
     * Sends DateFormat and TimeFormat together with IsEnabled, Time, Server and Interval in one
     * request.
     */
    @ApiGet("portal/apis/settings/regional.cgi")
    Object setNtpSettings(
            @ApiQuery("act") String act,
            @ApiQuery("sid") String sid,
            @ApiQuery("tab") String tab,
            @ApiQuery("DateFormat") String dateFormat,
            @ApiQuery("TimeFormat") String timeFormat,
            @ApiQuery("IsEnabled") String enabledFlag,
            @ApiQuery("Time") String time,
            @ApiQuery("Server") String server,
            @ApiQuery("Interval") String interval,
            Continuation<? super ApiResponse<ApiPayload>> continuation
    );

    /**
     * Takes the same parameters as setNtpSettings, except that Time is absent.
     */
    @ApiGet("portal/apis/settings/regional.cgi")
    Object setDateFormat(
            @ApiQuery("act") String act,
            @ApiQuery("sid") String sid,
            @ApiQuery("tab") String tab,
            @ApiQuery("DateFormat") String dateFormat,
            @ApiQuery("TimeFormat") String timeFormat,
            @ApiQuery("IsEnabled") String enabledFlag,
            @ApiQuery("Server") String server,
            @ApiQuery("Interval") String interval,
            Continuation<? super ApiResponse<ApiPayload>> continuation
    );

    /**
     * Sends Timezone, TimezoneName, DayLightType and DayLightOffset, plus separate start and end
     * fields for year, month, MDay, hour and minute.
     */
    @ApiGet("portal/apis/settings/regional.cgi")
    Object setTimezone(
            @ApiQuery("act") String act,
            @ApiQuery("sid") String sid,
            @ApiQuery("tab") String tab,
            @ApiQuery("Timezone") String timezone,
            @ApiQuery("TimezoneName") String timezoneName,
            @ApiQuery("DayLightType") String dayLightType,
            @ApiQuery("DayLightOffset") String dayLightOffset,
            @ApiQuery("StartYear") String startYear,
            @ApiQuery("StartMonth") String startMonth,
            @ApiQuery("StartMDay") String startMday,
            @ApiQuery("StartHour") String startHour,
            @ApiQuery("StartMinute") String startMinute,
            @ApiQuery("EndYear") String endYear,
            @ApiQuery("EndMonth") String endMonth,
            @ApiQuery("EndMDay") String endMday,
            @ApiQuery("EndHour") String endHour,
            @ApiQuery("EndMinute") String endMinute,
            Continuation<? super ApiResponse<ApiPayload>> continuation
    );

    /**
     * Its signature is identical to getRegionalSettings, so only the argument values can tell the
     * two requests apart.
     */
    @ApiGet("portal/apis/settings/regional.cgi")
    Object getTimezone(
            @ApiQuery("act") String act,
            @ApiQuery("sid") String sid,
            @ApiQuery("tab") String tab,
            Continuation<? super ApiResponse<ApiPayload>> continuation
    );

    /**
     * Sends the two formats, IsEnabled, the date and time split into Year through Second strings,
     * and SetTime.
     */
    @ApiGet("portal/apis/settings/regional.cgi")
    Object setManualTime(
            @ApiQuery("act") String act,
            @ApiQuery("sid") String sid,
            @ApiQuery("tab") String tab,
            @ApiQuery("DateFormat") String dateFormat,
            @ApiQuery("TimeFormat") String timeFormat,
            @ApiQuery("IsEnabled") String enabledFlag,
            @ApiQuery("Year") String year,
            @ApiQuery("Month") String month,
            @ApiQuery("Mday") String mday,
            @ApiQuery("Hour") String hour,
            @ApiQuery("Minute") String minute,
            @ApiQuery("Second") String second,
            @ApiQuery("SetTime") String setTime,
            Continuation<? super ApiResponse<ApiPayload>> continuation
    );
}
