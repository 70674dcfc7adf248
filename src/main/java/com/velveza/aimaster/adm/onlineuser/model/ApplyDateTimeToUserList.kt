/*
 * Decodes user-list JSON and stamps every entry with the date format, time format and GMT offset
 * from the triple, returning the content with the rebuilt list.
 */
package com.velveza.aimaster.adm.onlineuser.model

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserListContent
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

internal suspend fun applyDateTimeToUserList(
    result: Any?,
    json: JSONObject,
    dateTimeData: Triple<Int, Int, Int>,
): OnlineUserListContent {
    var content = ViewModelProviderHelper.fromJson(OnlineUserListContent::class.java, json.toString()) as OnlineUserListContent
    // Throws on a null list; the shallow copy shares entry objects with the decoded list.
    var mutableList = ArrayList(content.list!!)

    // Every entry gets the device's date/time settings for display.
    val (dateFormat, timeFormat, localTimeGmtOffset) = dateTimeData; var index = 0

    // A do-while runs its body before testing, so without this guard an empty list would fail on
    // get(0).
    if (mutableList.size > 0) {
        do {
            mutableList.get(index).also {
                it.dateFormat = dateFormat
                it.timeFormat = timeFormat
                it.gmtOffset = localTimeGmtOffset
                index ++
            }
        } while (index < mutableList.size)
    }

    content.list = mutableList; return content
}
