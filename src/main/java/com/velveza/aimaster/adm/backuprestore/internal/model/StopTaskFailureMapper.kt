/*
 * Turns a stop-task failure response into a LoadFailure. It reads error_code, which defaults to
 * 9999, and error_msg, then renumbers 5005 as 50052 and 5018 as 50182.
 */
package com.velveza.aimaster.adm.backuprestore.internal.model

import com.velveza.aimaster.adm.backuprestore.internal.data.FailedTaskListContent
import com.google.gson.Gson
import org.json.JSONObject
import unnamed.SqliteUtils
import unnamed.LoadFailure

internal fun mapStopTaskFailure(json: JSONObject, id: String): LoadFailure {
    var errorCode = json.optInt("error_code", 9999)
    val errorMsg = json.optString("error_msg", SqliteUtils.errorMessageOf(errorCode))

    if (errorCode == 5034) {
        val gson = Gson()
        val failedTaskListContent = gson.fromJson(json.toString(), FailedTaskListContent::class.java)
        // For 5034, the code is taken from the failedTasks entry whose id matches, or is 5018 if
        // no entry matches.
        errorCode = failedTaskListContent.failedTasks.find { it.id == id }?.errorCode ?: 5018
    }

    val mappedCode = when (errorCode) {
        5005 -> 50052
        5018 -> 50182
        else -> errorCode
    }

    return LoadFailure(mappedCode, errorMsg)
}
