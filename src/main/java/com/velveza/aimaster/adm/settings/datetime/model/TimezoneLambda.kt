/*
 * Decodes the JSON object into a TimezoneSetting by turning it into text and parsing that with a
 * new Gson instance.
 */
package com.velveza.aimaster.adm.settings.datetime.model

import com.velveza.aimaster.adm.settings.datetime.data.TimezoneSetting
import org.json.JSONObject
import com.google.gson.Gson

class TimezoneLambda : suspend (JSONObject) -> TimezoneSetting {
    override suspend fun invoke(json: JSONObject): TimezoneSetting {
        return Gson().fromJson(json.toString(), TimezoneSetting::class.java)
    }
}
