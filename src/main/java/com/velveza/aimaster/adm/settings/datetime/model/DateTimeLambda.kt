/*
 * Decodes a JSON settings object with Gson into a DateTimeSetting, then fills its dateTime field
 * with one display string built from the formatted date, time and timezone.
 */
package com.velveza.aimaster.adm.settings.datetime.model

import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting
import org.json.JSONObject
import unnamed.timezoneIdToOffset
import unnamed.DateTimeFormats
import com.google.gson.Gson

class DateTimeLambda : suspend (JSONObject) -> DateTimeSetting {
    override suspend fun invoke(json: JSONObject): DateTimeSetting {
        val setting = Gson().fromJson(json.toString(), DateTimeSetting::class.java)
        val date = DateTimeFormats.formatDate(setting.year, setting.month, setting.day, setting.dateFormat)
        val time = DateTimeFormats.formatTime(setting.hour, setting.minute, setting.timeFormat, 0)
        val timezoneName = timezoneIdToOffset(setting.timezone)
        // The parts are joined as date, a comma, time, a space, then the timezone text.
        setting.dateTime = "$date, $time $timezoneName"
        return setting
    }
}
