/*
 * Wraps three notification endpoints of the device API as suspend calls that return an ApiResult.
 * Each method builds a NotificationApi service for the session address and sends its request
 * inside the revive helper's loginManager run block with the session id. It then passes the
 * response to ResponseParserTool.parseDefault: the two reads map the payload with Gson, and the
 * write returns it as a DataResult. Any exception becomes Failure with code 9000 and the exception
 * message.
 */
package com.velveza.aimaster.adm.settings.notification.model

import com.velveza.aimaster.adm.settings.notification.data.NotificationRuleListContent
import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.gson.Gson
import com.google.gson.JsonArray
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.NotificationApi
import unnamed.ServiceFactory

class NotificationModel {

    suspend fun getNotificationSettings(): ApiResult {
        LoginSession.reviveHelper.apply {
            return try {
                loginManager
                // A new service is created on every call, so a changed session address is picked
                // up; a null service makes the !! below throw, which the catch turns into Failure.
                val service = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    NotificationApi::class.java,
                    null
                )
                val response = loginManager.run {
                    service!!.getPushConf("get-push-conf", LoginSession.getSid())
                }
                // The payload is turned back into text with toString and parsed again by Gson, so
                // its field names must match NotificationSettings.
                ResponseParserTool.parseDefault(response) { data ->
                    Gson().fromJson(data.toString(), NotificationSettings::class.java)
                }
            } catch (e: Exception) {
                Failure(9000, e.message)
            }
        }
    }

    suspend fun getNotificationRuleList(notification_type: Int?): ApiResult {
        LoginSession.reviveHelper.apply {
            return try {
                loginManager
                val service = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    NotificationApi::class.java,
                    null
                )
                val response = loginManager.run {
                    // The fixed 0 and a possibly null notification_type go into the request
                    // unchanged.
                    service!!.getRuleList(
                        "advanced-send-rule-list",
                        LoginSession.getSid(), 0, notification_type
                    )
                }
                ResponseParserTool.parseDefault(response) { data ->
                    Gson().fromJson(data.toString(), NotificationRuleListContent::class.java)
                }
            } catch (e: Exception) {
                Failure(9000, e.message)
            }
        }

    }

    suspend fun setNotificationSettings(settings: NotificationSettings): ApiResult {
        LoginSession.reviveHelper.apply {
            return try {
                loginManager
                val service = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl(),
                    NotificationApi::class.java,
                    null
                )

                // rule names are sent as a JSON array string
                val ruleListStringBuilder = JsonArray()
                // Names keep the order of settings.rules, duplicates included; rules named A and B
                // give the text ["A","B"], and no rules give [].
                settings.rules.map { it.name }.forEach { ruleListStringBuilder.add(it) }

                val response = loginManager.run {
                    // Each of the four flags is true when at least one rule has that uid: rules
                    // with uids 1 and 3 send true, false, true, false; other uids appear only in
                    // the name list.
                    service!!.setPushConf(
                        "set-push-conf",
                        LoginSession.getSid(),
                        settings.isPushEnable,
                        settings.rules.any { it.uid == 1 },
                        settings.rules.any { it.uid == 2 },
                        settings.rules.any { it.uid == 3 },
                        settings.rules.any { it.uid == 4 },
                        ruleListStringBuilder.toString(),
                        settings.title
                    )
                }
                ResponseParserTool.parseDefault(response) { data ->
                    DataResult(data)
                }
            } catch (e: Exception) {
                Failure(9000, e.message)
            }
        }
    }

}
