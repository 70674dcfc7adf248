/*
 * Holds push and per-severity toggles, each defaulting to false, and can copy itself through a
 * Gson JSON round trip.
 */
package com.velveza.aimaster.adm.settings.notification.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class NotificationSetting(
    @SerializedName(value = "isPushEnable") var isPushEnable : Boolean = false,
    @SerializedName(value = "isInformationEnable") var isInformationEnable: Boolean = false,
    @SerializedName(value = "isWarningEnable") var isWarningEnable: Boolean = false,
    @SerializedName(value = "isErrorEnable") var isErrorEnable: Boolean = false ,
    @SerializedName(value = "isCriticalEnable") var isCriticalEnable: Boolean = false
)
{
        /**
         * Writes this object out under its SerializedName keys and parses the text back into a new
         * instance, so changing the copy's flags leaves the original unchanged.
         */
        fun clone(): NotificationSetting {
                // 將資料類別轉換為JSON字串進行深拷貝
                val jsonString = Gson().toJson(this)
                // 將JSON字串轉換回資料類別物件
                return Gson().fromJson(jsonString, NotificationSetting::class.java)
        }
}
