/*
 * Declares six suspend Retrofit calls, all GET requests to the same regional.cgi path, which
 * differ only in the query parameters they carry. Each returns the raw Response<ResponseBody>, so
 * an HTTP error status arrives as a response rather than an exception, and the caller must check
 * it and parse the body itself. A network failure still throws from the suspended call. Every call
 * carries sid.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The regional-settings calls (date/time format, NTP or manual time, time zone): tab picks the
 * section, act get or set; null values are left out of the query.
 */
interface RegionalSettingsApi {
    /**
     * Reads one section. It carries only act, sid and tab, and its query is identical to
     * getTimezone's, so the tab value alone decides what comes back.
     */
    @GET("portal/apis/settings/regional.cgi")
    suspend fun getRegionalSettings(@Query("act") act: String?, @Query("sid") sid: String?, @Query("tab") tab: String?): Response<ResponseBody>

    /**
     * Every value, including the sync interval, is sent as text, so numbers must be formatted
     * before the call. This is the only set call that carries both Server and Time.
     */
    @GET("portal/apis/settings/regional.cgi")
    suspend fun setNtpSettings(@Query("act") act: String?, @Query("sid") sid: String?, @Query("tab") tab: String?, @Query("DateFormat") dateFormat: String?, @Query("TimeFormat") timeFormat: String?, @Query("IsEnabled") enabledFlag: String?, @Query("Time") time: String?, @Query("Server") server: String?, @Query("Interval") interval: String?): Response<ResponseBody>

    /**
     * Takes the same fields as setNtpSettings, minus Time.
     */
    @GET("portal/apis/settings/regional.cgi")
    suspend fun setDateFormat(@Query("act") act: String?, @Query("sid") sid: String?, @Query("tab") tab: String?, @Query("DateFormat") dateFormat: String?, @Query("TimeFormat") timeFormat: String?, @Query("IsEnabled") enabledFlag: String?, @Query("Server") server: String?, @Query("Interval") interval: String?): Response<ResponseBody>

    /**
     * The daylight-saving window is split into separate start and end fields (year, month, day of
     * month, hour and minute). Each is sent as its own string parameter alongside Timezone,
     * TimezoneName, DayLightType and DayLightOffset.
     */
    @GET("portal/apis/settings/regional.cgi")
    suspend fun setTimezone(@Query("act") act: String?, @Query("sid") sid: String?, @Query("tab") tab: String?, @Query("Timezone") timezone: String?, @Query("TimezoneName") timezoneName: String?, @Query("DayLightType") dayLightType: String?, @Query("DayLightOffset") dayLightOffset: String?, @Query("StartYear") startYear: String?, @Query("StartMonth") startMonth: String?, @Query("StartMDay") startMday: String?, @Query("StartHour") startHour: String?, @Query("StartMinute") startMinute: String?, @Query("EndYear") endYear: String?, @Query("EndMonth") endMonth: String?, @Query("EndMDay") endMday: String?, @Query("EndHour") endHour: String?, @Query("EndMinute") endMinute: String?): Response<ResponseBody>

    /**
     * Sends exactly the query that getRegionalSettings sends, so the two return the same thing for
     * the same act, sid and tab.
     */
    @GET("portal/apis/settings/regional.cgi")
    suspend fun getTimezone(@Query("act") act: String?, @Query("sid") sid: String?, @Query("tab") tab: String?): Response<ResponseBody>

    /**
     * The clock value goes out as six separate fields, Year through Second, next to the date and
     * time formats, IsEnabled and SetTime. Server and Interval are not part of this call.
     */
    @GET("portal/apis/settings/regional.cgi")
    suspend fun setManualTime(@Query("act") act: String?, @Query("sid") sid: String?, @Query("tab") tab: String?, @Query("DateFormat") dateFormat: String?, @Query("TimeFormat") timeFormat: String?, @Query("IsEnabled") enabledFlag: String?, @Query("Year") year: String?, @Query("Month") month: String?, @Query("Mday") mday: String?, @Query("Hour") hour: String?, @Query("Minute") minute: String?, @Query("Second") second: String?, @Query("SetTime") setTime: String?): Response<ResponseBody>
}
