package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The hardware settings CGI calls HardwareModel makes: act picks the
 * operation, tab the section ("fan"); mode carries the fan mode (or the CGI version on a get).
 */
interface HardwareService {
    @GET("portal/apis/settings/hardware.cgi")
    suspend fun getFanSpeedInfo(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String, @Query("mode") mode: String?): Response<ResponseBody>

    @GET("portal/apis/settings/hardware.cgi")
    suspend fun getCgiVersion(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** act=get, tab=system: the LED, buzzer and schedule settings (LedViewModel). */
    @GET("portal/apis/settings/hardware.cgi")
    suspend fun getSystemSetting(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String): Response<ResponseBody>

    /** act=set, tab=system: the LED settings; enable_led lists the LEDs turned off. */
    @GET("portal/apis/settings/hardware.cgi")
    suspend fun setLedSetting(
        @Query("act") act: String,
        @Query("sid") sid: String?,
        @Query("tab") tab: String,
        @Query("week_start") weekStart: String,
        @Query("hour_start") hourStart: Int,
        @Query("minute") minute: Int,
        @Query("period") period: Int,
        @Query("led_mode") ledMode: String?,
        @Query("enable_schedule") enableSchedule: Int,
        @Query("led_brightness") brightness: Int,
        @Query("enable_led") enableLed: String
    ): Response<ResponseBody>

    @GET("portal/apis/settings/hardware.cgi")
    suspend fun setFanSpeed(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String, @Query("mode") mode: String?): Response<ResponseBody>

    /** act=get, tab=system for the Java screens (BuzzerActivity): the same answer as [getSystemSetting]. */
    @GET("portal/apis/settings/hardware.cgi")
    fun getSetting(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String): Call<ResponseBody>

    /** act=set, tab=system with every field of the setting (BuzzerActivity); enable_buzzer lists the events that sound. */
    @GET("portal/apis/settings/hardware.cgi")
    fun setSystemSetting(
        @Query("act") act: String,
        @Query("sid") sid: String?,
        @Query("tab") tab: String,
        @Query("week_start") weekStart: String?,
        @Query("hour_start") hourStart: String,
        @Query("minute") minute: String,
        @Query("period") period: String,
        @Query("led_mode") ledMode: String?,
        @Query("enable_schedule") enableSchedule: String,
        @Query("enable_buzzer") enableBuzzer: String,
        @Query("enable_reset") enableReset: String,
        @Query("led_brightness") brightness: String,
        @Query("ir_enable") enableInfrared: String,
        @Query("enable_led") enableLed: String?
    ): Call<ResponseBody>

    /** act=set, tab=hdd (EnergyControlActivity): disk hibernation minutes, the hibernation log, sleep and its time period. */
    @GET("portal/apis/settings/hardware.cgi")
    fun setHddSetting(
        @Query("act") act: String,
        @Query("sid") sid: String?,
        @Query("tab") tab: String,
        @Query("internal_hdd") internalHdd: String,
        @Query("external_hdd") externalHdd: String,
        @Query("Enable_HddResumeLog") hibernationLog: String,
        @Query("Time_Sleep") sleepTime: String,
        @Query("Enable_TimePeriod") enableTimePeriod: String?,
        @Query("hour_start") hourStart: String?,
        @Query("hour_end") hourEnd: String?,
        @Query("minute_start") minuteStart: String?,
        @Query("minute_end") minuteEnd: String?
    ): Call<ResponseBody>
}
