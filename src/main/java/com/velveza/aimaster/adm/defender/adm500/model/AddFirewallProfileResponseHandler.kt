package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

// The response of adding a firewall profile carries nothing to read.
class AddFirewallProfileResponseHandler : suspend (JSONObject) -> Unit {

    /**
     * This never throws; the response content is ignored entirely.
     */
    override suspend fun invoke(o: JSONObject) {
        return Unit
    }
}
