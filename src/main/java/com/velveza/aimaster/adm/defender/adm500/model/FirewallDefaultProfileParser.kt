package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

/**
 * The receiver, possibly null, goes to jsonParser; the JSON is re-serialised to text first.
 */
fun Any?.parseFirewallDefaultProfile(json: JSONObject): FirewallProfile =
    ViewModelProviderHelper.jsonParser(this).parse(FirewallProfile::class.java, json.toString())
