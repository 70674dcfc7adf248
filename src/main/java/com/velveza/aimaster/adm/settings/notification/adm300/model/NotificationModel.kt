/*
 * Reads and writes the device's push notification settings through PushConfService, using the
 * session's IP URL and sid. getNotificationStatus flattens the NotificationData response into a
 * NotificationSetting, and setNotificationStatus sends a NotificationSetting's five flags back.
 * Both turn any thrown exception, including a null service caught by the !!, into Failure code
 * 9000.
 */
package com.velveza.aimaster.adm.settings.notification.adm300.model

import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationData
import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.gson.Gson
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.Failure
import unnamed.PushConfService
import unnamed.ServiceFactory

class NotificationModel {

    /**
     * Get the notification status from the device
     */
    suspend fun getNotificationStatus(): ApiResult {
        return try {
            LoginSession.reviveHelper.loginManager
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                PushConfService::class.java,
                null,
            )!!
            LoginSession.reviveHelper.loginManager
            val response = service.getPushConf("get-push-conf", LoginSession.getSid())
            // The parsed JSON object goes through Gson into NotificationData, and the lambda
            // returns the flattened setting.
            ResponseParserTool.parseDefault(response) { jsonObj ->
                val data = Gson().fromJson(
                    jsonObj.toString(),
                    NotificationData::class.java
                )
                // For example, enable-push true and level.enable-error true give isPushEnable and
                // isErrorEnable true, with the rest false. If the level object is absent,
                // data.level is null at runtime and reading it throws, which ends in Failure 9000.
                NotificationSetting().apply {
                    isPushEnable = data.push
                    isInformationEnable = data.level.info
                    isWarningEnable = data.level.warning
                    isErrorEnable = data.level.error
                    isCriticalEnable = data.level.critical
                }
            }
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Set the notification status to the device
     */
    suspend fun setNotificationStatus(notificationSetting: NotificationSetting?): ApiResult {
        return try {
            // A null setting is rejected before any network call, with the same 5303 code that a
            // server status of 5001 maps to below.
            if (notificationSetting == null) return Failure(5303, "")
            LoginSession.reviveHelper.loginManager
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                PushConfService::class.java,
                null,
            )!!
            LoginSession.reviveHelper.loginManager
            // The flags go in the order push, information, warning, error, critical, and this must
            // match the parameter order of setPushConf.
            val response = service.setPushConf(
                "set-push-conf",
                LoginSession.getSid(),
                notificationSetting.isPushEnable,
                notificationSetting.isInformationEnable,
                notificationSetting.isWarningEnable,
                notificationSetting.isErrorEnable,
                notificationSetting.isCriticalEnable
            )
            // Server error statuses are remapped into this screen's codes; for example, 5008
            // becomes 50085, and any unlisted status passes through unchanged. The success lambda
            // ignores the body.
            ResponseParserTool.parseWithHandler(
                response,
                { status, message ->
                    Failure(
                        when (status) {
                            5001 -> 5303
                            5008 -> 50085
                            5401 -> 54010
                            else -> status
                        },
                        message
                    )
                },
                { jsonObj: JSONObject ->
                }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }
}
