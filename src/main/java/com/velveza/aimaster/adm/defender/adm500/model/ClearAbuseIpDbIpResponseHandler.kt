package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

// The response of clearing AbuseIPDB entries carries nothing to read.
class ClearAbuseIpDbIpResponseHandler : suspend (JSONObject) -> Unit {

    /**
     * This never throws; the response content is ignored entirely.
     */
    override suspend fun invoke(o: JSONObject) {
        return Unit
    }
}
