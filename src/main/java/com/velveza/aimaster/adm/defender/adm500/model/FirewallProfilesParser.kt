package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfileListContent
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

/**
 * The receiver, possibly null, goes to jsonParser; the object is re-serialised to a string before
 * parsing.
 */
fun Any?.parseFirewallProfiles(json: JSONObject): FirewallProfileListContent =
    ViewModelProviderHelper.jsonParser(this).parse(FirewallProfileListContent::class.java, json.toString())
