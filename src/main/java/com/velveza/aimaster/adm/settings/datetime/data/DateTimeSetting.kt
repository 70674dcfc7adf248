/*
 * Carries date, time, time zone and NTP options under the JSON keys set by @SerializedName.
 * clone() returns an independent copy made through a Gson round trip.
 */
package com.velveza.aimaster.adm.settings.datetime.data

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

/**
 * The NTP flags IsEnabled and EnableBecomeNTPServer are held as Int, not Boolean. Every field
 * defaults to 0 or null, which a key missing from the JSON leaves in place.
 */
data class DateTimeSetting(
    @SerializedName("Year") var year: Int = 0,
    @SerializedName("Month") var month: Int = 0,
    @SerializedName("Mday") var day: Int = 0,
    @SerializedName("Hour") var hour: Int = 0,
    @SerializedName("Minute") var minute: Int = 0,
    @SerializedName("Second") var second: Int = 0,
    @SerializedName("Timezone") var timezone: String? = null,
    @SerializedName("IsEnabled") var enableSynchronizeNtpServer: Int = 0,
    @SerializedName("Server") var ntpServer: String? = null,
    @SerializedName("Interval") var frequency: String? = null,
    @SerializedName("DateFormat") var dateFormat: Int = 0,
    @SerializedName("TimeFormat") var timeFormat: Int = 0,
    @SerializedName("Time") var time: Int = 0,
    @SerializedName("dateTime") var dateTime: String? = null,
    @SerializedName("EnableBecomeNTPServer") var isBecomeNTPServer: Int =  0,
    @SerializedName("timeZoneSetting") var timezoneSetting: TimezoneSetting? = null
){
    // Deep copy by serializing to JSON and parsing it back
    fun clone() : DateTimeSetting {
        // The same @SerializedName keys are used for writing and reading, so each value lands back
        // in its own field. The nested timezoneSetting is rebuilt as well, so changing the copy
        // leaves the original untouched.
        return Gson().fromJson(Gson().toJson(this), DateTimeSetting::class.java)
    }
}
