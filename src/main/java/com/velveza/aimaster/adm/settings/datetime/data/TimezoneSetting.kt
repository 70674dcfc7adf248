package com.velveza.aimaster.adm.settings.datetime.data

import com.google.gson.Gson
import unnamed.AlternateName

/**
 * Every parameter has a default, so the JVM class gets a no-argument constructor. Gson builds
 * through it, and keys missing from the JSON keep null or 0.
 */
data class TimezoneSetting(
    @AlternateName("Timezone")
    var timezone: String? = null,

    @AlternateName("DayLightType")
    var dayLightType: String? = null,

    @AlternateName("DayLightOffset")
    var dayLightOffset: Int = 0,

    @AlternateName("StartYear")
    var startYear: Int = 0,

    @AlternateName("StartMonth")
    var startMonth: Int = 0,

    @AlternateName("StartMDay")
    var startDay: Int = 0,

    @AlternateName("StartHour")
    var startHour: Int = 0,

    @AlternateName("StartMinute")
    var startMinute: Int = 0,

    @AlternateName("EndYear")
    var endYear: Int = 0,

    @AlternateName("EndMonth")
    var endMonth: Int = 0,

    @AlternateName("EndMDay")
    var endDay: Int = 0,

    @AlternateName("EndHour")
    var endHour: Int = 0,

    @AlternateName("EndMinute")
    var endMinute: Int = 0,

    @AlternateName("DateFormat")
    var dateFormat: Int = 0,

    @AlternateName("TimeFormat")
    var timeFormat: Int = 0,

    @AlternateName("Year")
    var year: Int = 0,

    @AlternateName("Month")
    var month: Int = 0,

    @AlternateName("Mday")
    var day: Int = 0,

    @AlternateName("Hour")
    var hour: Int = 0,

    @AlternateName("Minute")
    var minute: Int = 0,

    @AlternateName("Second")
    var second: Int = 0,

    @AlternateName("LocalTimeGmtOffset")
    var localTimeGmtOffset: Int = 0
) {
    // Deep copy through a JSON round trip.
    fun clone(): TimezoneSetting {
        // A default Gson leaves null fields out of the JSON. They come back as their null
        // defaults, so the copy still equals the original.
        val json = Gson().toJson(this)
        val result: TimezoneSetting = Gson().fromJson(json, TimezoneSetting::class.java)
        return result
    }
}
