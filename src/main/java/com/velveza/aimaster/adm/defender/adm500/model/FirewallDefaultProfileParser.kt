/*
 * Re-serializes the JSON object to a string and lets Gson map it onto a FirewallProfile.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import org.json.JSONObject
import com.google.gson.Gson

fun Any?.parseFirewallDefaultProfile(json: JSONObject): FirewallProfile =
    Gson().fromJson(json.toString(), FirewallProfile::class.java)
