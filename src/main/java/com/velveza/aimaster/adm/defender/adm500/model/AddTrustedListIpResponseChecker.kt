package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.connection.kt.VelvezaConnectionException
import org.json.JSONObject

// A "warn_code" in the response means the user's own IP would be blocked.
class AddTrustedListIpResponseChecker : suspend (JSONObject) -> Unit {

    override suspend fun invoke(jSONObject: JSONObject) {
        if (jSONObject.has("warn_code")) {
            // The 57012 fallback applies only when "warn_code" is present but not an int.
            val optInt = jSONObject.optInt("warn_code", 57012)

            // 5701 maps to 57012, as in the add-trusted-IP error mapping.
            val i = if (optInt == 5701) 57012 else optInt
            throw VelvezaConnectionException(i, "user ip will be blocked!")
        }
        return Unit
    }
}
