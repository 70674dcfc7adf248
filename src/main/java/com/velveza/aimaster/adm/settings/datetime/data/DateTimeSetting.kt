package com.velveza.aimaster.adm.settings.datetime.data

import com.google.gson.Gson

import unnamed.AlternateName

/**
 * Numbers default to 0 and strings to null; IsEnabled and EnableBecomeNTPServer are Ints, not
 * Booleans.
 */
data class DateTimeSetting(
    @AlternateName("Year") var year: Int = 0,
    @AlternateName("Month") var month: Int = 0,
    @AlternateName("Mday") var day: Int = 0,
    @AlternateName("Hour") var hour: Int = 0,
    @AlternateName("Minute") var minute: Int = 0,
    @AlternateName("Second") var second: Int = 0,
    @AlternateName("Timezone") var timezone: String? = null,
    @AlternateName("IsEnabled") var enableSynchronizeNtpServer: Int = 0,
    @AlternateName("Server") var ntpServer: String? = null,
    @AlternateName("Interval") var frequency: String? = null,
    @AlternateName("DateFormat") var dateFormat: Int = 0,
    @AlternateName("TimeFormat") var timeFormat: Int = 0,
    @AlternateName("Time") var time: Int = 0,
    @AlternateName("dateTime") var dateTime: String? = null,
    @AlternateName("EnableBecomeNTPServer") var isBecomeNTPServer: Int =  0,
    @AlternateName("timeZoneSetting") var timezoneSetting: TimezoneSetting? = null
){
    // Deep copy by serializing to JSON and parsing it back
    fun clone() : DateTimeSetting {
        // Both directions use default Gson, so names match; timezoneSetting is rebuilt, so edits
        // never reach the original.
        return Gson().fromJson(Gson().toJson(this), DateTimeSetting::class.java)
    }
}
