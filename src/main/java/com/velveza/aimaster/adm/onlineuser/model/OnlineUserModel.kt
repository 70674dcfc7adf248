/*
 * Exposes the server's online-user endpoints as suspend calls that each return an ApiResult. Every
 * method builds a service from LoginSession's address and sends one request that carries the
 * session id. It then hands the response to ResponseParserTool with its own failure and body
 * handlers, and any thrown exception becomes Failure(9000, message). getUserList depends on
 * getDataTime: it fetches the timezone settings first and feeds the resulting triple into the list
 * parsing.
 */
package com.velveza.aimaster.adm.onlineuser.model

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.OnlineUserApi
import unnamed.ServiceFactory

class OnlineUserModel {

    suspend fun getDataTime(): ApiResult {
        return try {
            // The non-null assertion throws if no service is created, and the catch below turns
            // that into Failure(9000).
            val api = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                OnlineUserApi::class.java,
                null
            )!!
            // Requests the "Timezone" regional settings, and parseDateTimeData turns the body into
            // the result that getUserList reads as a Triple<Int, Int, Int>.
            val response = api.getRegionalSettings("get", LoginSession.getSid(), "Timezone")

            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> getDataTimeFailure(code, message) },
                { body -> parseDateTimeData(body) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }

    }

    suspend fun getUserList(): ApiResult {
        return try {
            val user = getDataTime()
            lateinit var data: Triple<Int, Int, Int>
            // data is assigned only in the DataResult branch, while a Failure from getDataTime is
            // returned unchanged, so the list request is never sent.
            when (user) {
                is DataResult -> {
                    data = user.data as Triple<Int, Int, Int>
                }
                is Failure -> return user
            }
            val api = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                OnlineUserApi::class.java,
                null
            )!!
            // Sends the "list" action with the session id and the fixed arguments "0", "0", "0"
            // and "-1".
            val response = api.getOnlineUserList("list", LoginSession.getSid(),
                "0", "0", "0", "-1")

            // The body is parsed together with the time triple from getDataTime through
            // applyDateTimeToUserList, with null as its first argument.
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> getUserListFailure(code, message) },
                { body -> applyDateTimeToUserList(null, body, data) }
            )

        } catch (e: Exception) {
            Failure(9000, e.message)
        }

    }

    suspend fun disconnectUser(data: OnlineUserData): ApiResult {
        return try {
            val api = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                OnlineUserApi::class.java,
                null
            )!!
            // Identifies the connection by the entry's pid, sid, protocol (sent as text) and
            // access resource.
            val response = api.getOnlineUserConnection(
                "disconnect", LoginSession.getSid(),
                data.pid, data.sid, data.protocol.toString(), data.accessResource
            )

            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> disconnectUserFailure(code, message) },
                { body -> disconnectUserCallback(body) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }

    }

    suspend fun disableUser(data: OnlineUserData): ApiResult {
        return try {
            val api = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                OnlineUserApi::class.java,
                null
            )!!
            // Unlike disconnectUser, this request names only the account, not a single connection.
            val response = api.getOnlineUser(
                "disable", LoginSession.getSid(),
                data.account
            )

            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> disableUserFailure(code, message) },
                { body -> disableUserCallback(body) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }

    }

    /**
     * Block IP
     *
     * 'blockList' is the IP to block, 'blockDuration' the length of time to block it.
     */
    suspend fun blockIp(blockList: String,  blockDuration: String, ): ApiResult {
        return try {
            val api = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                OnlineUserApi::class.java,
                null
            )!!
            val response = api.getOnlineUserByIp(
                "block", LoginSession.getSid(),
                blockList, blockDuration)
            // Unlike the other calls, this one uses parseDefault and has no failure handler of its
            // own.
            ResponseParserTool.parseDefault(response) { body -> blockIpCallback(body) }
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }
}
