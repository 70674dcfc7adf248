/*
 * Reads the unused uid from a response, treating a missing, non-numeric or negative value as a
 * connection error 9302.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.connection.kt.VelvezaConnectionException
import org.json.JSONObject

suspend fun parseUnusedUid(json: JSONObject): Int {
    val uid = json.optInt("uid", -1)
    if (uid < 0) {
        throw VelvezaConnectionException(9302, "Uid is incorrect!")
    }
    return uid
}
