package com.velveza.aimaster.adm.access.control.v2.model

import org.json.JSONObject

// The response body is ignored.
private fun disconnectUserForUpdatePrivilegeIgnoreResponse(json: JSONObject) = Unit
