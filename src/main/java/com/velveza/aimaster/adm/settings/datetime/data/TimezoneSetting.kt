/*
 * Holds a timezone, a daylight-saving start and end window, format codes and a current date and
 * time as one Gson-mapped record. Every field is mutable and defaults to null or zero, so JSON
 * missing a key yields that default.
 */
package com.velveza.aimaster.adm.settings.datetime.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the JSON key, so renaming a Kotlin property keeps the wire format,
 * while editing an annotation changes it.
 */
data class TimezoneSetting(
    @SerializedName("Timezone")
    var timezone: String? = null,

    @SerializedName("DayLightType")
    var dayLightType: String? = null,

    @SerializedName("DayLightOffset")
    var dayLightOffset: Int = 0,

    @SerializedName("StartYear")
    var startYear: Int = 0,

    @SerializedName("StartMonth")
    var startMonth: Int = 0,

    @SerializedName("StartMDay")
    var startDay: Int = 0,

    @SerializedName("StartHour")
    var startHour: Int = 0,

    @SerializedName("StartMinute")
    var startMinute: Int = 0,

    @SerializedName("EndYear")
    var endYear: Int = 0,

    @SerializedName("EndMonth")
    var endMonth: Int = 0,

    @SerializedName("EndMDay")
    var endDay: Int = 0,

    @SerializedName("EndHour")
    var endHour: Int = 0,

    @SerializedName("EndMinute")
    var endMinute: Int = 0,

    @SerializedName("DateFormat")
    var dateFormat: Int = 0,

    @SerializedName("TimeFormat")
    var timeFormat: Int = 0,

    @SerializedName("Year")
    var year: Int = 0,

    @SerializedName("Month")
    var month: Int = 0,

    @SerializedName("Mday")
    var day: Int = 0,

    @SerializedName("Hour")
    var hour: Int = 0,

    @SerializedName("Minute")
    var minute: Int = 0,

    @SerializedName("Second")
    var second: Int = 0,

    @SerializedName("LocalTimeGmtOffset")
    var localTimeGmtOffset: Int = 0
) {
    // Deep copy through a JSON round trip.
    fun clone(): TimezoneSetting {
        // Gson omits null strings by default, and because every parameter has a default, Kotlin
        // provides a no-arg constructor, so omitted fields return as null.
        val json = Gson().toJson(this)
        val result: TimezoneSetting = Gson().fromJson(json, TimezoneSetting::class.java)
        return result
    }
}
