/*
 * Re-serializes the JSON object to a string and lets Gson map it onto a
 * FirewallProfileListContent.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfileListContent
import org.json.JSONObject
import com.google.gson.Gson

fun Any?.parseFirewallProfiles(json: JSONObject): FirewallProfileListContent =
    Gson().fromJson(json.toString(), FirewallProfileListContent::class.java)
