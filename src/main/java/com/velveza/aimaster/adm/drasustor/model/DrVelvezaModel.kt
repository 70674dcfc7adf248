/*
 * Wraps a set of server administration calls (app update list, IP auto-block switch, general web
 * settings, SFTP, terminal, TFTP and user accounts), each following the same path: call
 * LoginSession.reviveHelper.getLoginManager(), build the API client, call it again, send the
 * request with an action string and LoginSession.getSid(), then hand the response to
 * ResponseParserTool. Most getters decode the JSON body into a data class with Gson, while setters
 * return the raw body wrapped in DataResult. The getters' data classes feed the setters, so a
 * caller reads the current settings first and passes them back to keep unchanged fields. The class
 * holds no fields of its own; the only shared state is in LoginSession.
 */
package com.velveza.aimaster.adm.drasustor.model

import com.google.gson.Gson
import com.velveza.aimaster.adm.drasustor.data.GeneralNetworkData
import com.velveza.aimaster.adm.drasustor.data.NetworkSettings
import com.velveza.aimaster.adm.drasustor.data.SftpData
import com.velveza.aimaster.adm.drasustor.data.TerminalData
import com.velveza.aimaster.adm.drasustor.data.TftpData
import com.velveza.aimaster.adm.drasustor.data.UpdateAppListContent
import com.velveza.aimaster.adm.drasustor.data.UserData
import com.velveza.aimaster.adm.drasustor.data.UserListContent
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import java.io.EOFException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import okhttp3.internal.http2.StreamResetException
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.DrVelvezaApi
import unnamed.ServiceFactory

/**
 * Every call builds a new DrVelvezaApi client from the current LoginSession.getIpUrl2(). This means
 * an address change takes effect on the next call. Any thrown exception becomes Failure(9000,
 * message), where message may be null. Server errors reported through parseResponseWithCheck
 * become Failure with the server's own code and message.
 */
class DrVelvezaModel {
    /**
     * Lists app updates by sending "list-update" with fixed positional arguments (1, -1, 0, -1, an
     * empty string and "name"), whose order must match DrVelvezaApi.listAppCentralApps. Unlike
     * most methods here it uses parseDefault, so server-error mapping is whatever parseDefault
     * does rather than an explicit Failure lambda.
     */
    suspend fun getAppCentralUpdateList(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            // The session address is read here, after the first getLoginManager() call, and the
            // session id only later, when the request arguments are built.
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.listAppCentralApps(
                "list-update",
                LoginSession.getSid(),
                1,
                -1,
                0,
                -1,
                "",
                "name"
            )
            // The parsed body is turned back into a JSON string so Gson can map it onto
            // UpdateAppListContent; fields absent from the body keep Gson's defaults, such as null
            // for object types.
            val data: ApiResult = ResponseParserTool.parseDefault(response) { body -> Gson().fromJson(body.toString(), UpdateAppListContent::class.java) }
            data
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * The result value is a Boolean read from the "enable" key. optBoolean falls back to false
     * when the key is missing or its value is not a boolean, so {"enable":true} gives true while
     * {} gives false.
     */
    suspend fun getAutoBlockSettings(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.getIpBlockSettings(
                "get_enable",
                LoginSession.getSid(),
            )
            // The first lambda receives the server's error code and message; the second receives
            // the successful JSON body and produces the value handed back to the caller.
            val data: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> body.optBoolean("enable", false) }
            )
            data
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Reads the general web settings as GeneralNetworkData, the same type setGeneral takes to fill
     * in the values that NetworkSettings does not carry.
     */
    suspend fun getGeneral(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.getGeneralSettings(
                "get",
                LoginSession.getSid()
            )
            val data: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> Gson().fromJson(body.toString(), GeneralNetworkData::class.java) }
            )
            data
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Like getAppCentralUpdateList, this method goes through parseDefault instead of an explicit
     * error lambda, and maps the body onto SftpData.
     */
    suspend fun getSftpSettings(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.getSftpSettings(
                "get",
                LoginSession.getSid(),
            )
            val data: ApiResult = ResponseParserTool.parseDefault(response) { body -> Gson().fromJson(body.toString(), SftpData::class.java) }
            data
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Returns TerminalData, whose sshPort and sftpEnable are sent back unchanged by
     * setTerminalSettings.
     */
    suspend fun getTerminalSettings(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.getTerminalSettings(
                "get",
                LoginSession.getSid()
            )
            val data: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> Gson().fromJson(body.toString(), TerminalData::class.java) }
            )
            data
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Returns TftpData, whose root path and option values setTftpSettings sends back.
     */
    suspend fun getTftpSettings(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.getTftpSettings(
                "get",
                LoginSession.getSid()
            )
            val data: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> Gson().fromJson(body.toString(), TftpData::class.java) }
            )
            data
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * The name is passed through as given, with no check for empty or blank input.
     */
    suspend fun getUserInformation(name: String): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.getUserByName(
                "get",
                LoginSession.getSid(),
                name,
            )
            val data: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> Gson().fromJson(body.toString(), UserData::class.java) }
            )
            data
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun getUserList(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            // Sends "list" with an empty filter string, sorting key "NAME" and fixed numeric
            // arguments; these are positional, so their order must match DrVelvezaApi.listUsers.
            val response = api.listUsers(
                "list",
                LoginSession.getSid(),
                "",
                "NAME",
                0,
                1,
                1,
                0,
                -1,
                1
            )
            val data: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> Gson().fromJson(body.toString(), UserListContent::class.java) }
            )
            data
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Converts the flag to 1 or 0 for the "set_enable" action, the counterpart of the "get_enable"
     * read in getAutoBlockSettings.
     */
    suspend fun setAutoBlockSettings(enable: Boolean): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.setIpBlock(
                "set_enable",
                LoginSession.getSid(),
                if (enable) 1 else 0,
            )
            val data: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> DataResult(body) }
            )
            data
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun setGeneral(settings: NetworkSettings, data: GeneralNetworkData): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            // Ports come from settings, while the timeout comes from data; a null tlsVersion is
            // sent as "1.2". When settings.httpsStatus is true, both the HTTPS-enable and
            // HTTPS-only values are forced to 1. When it is false, data's own values are sent, so
            // httpsEnable 1 with httpsOnly 0 goes out as 1 and 0.
            val response = api.setGeneralSettings(
                "set",
                LoginSession.getSid(),
                settings.httpPort,
                if (settings.httpsStatus) 1 else data.httpsEnable,
                settings.httpsPort,
                if (settings.httpsStatus) 1 else data.httpsOnly,
                data.timeoutMinutes,
                data.tlsVersion ?: "1.2"
            )
            val result: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> DataResult(body) }
            )
            result
        } catch (e: EOFException) {
            // the connection may drop while the server applies the new settings; treat it as success
            DataResult(Unit)
        } catch (e: StreamResetException) {
            // An HTTP/2 stream reset from OkHttp is handled like an EOF, as a successful save.
            DataResult(Unit)
        } catch (e: ConnectException) {
            // ConnectException is a subclass of SocketException, so this clause must stay above
            // the SocketException clause. Otherwise a refused connection would be reported as
            // success.
            Failure(9000, e.message)
        } catch (e: NoRouteToHostException) {
            // NoRouteToHostException is also a SocketException subclass and is kept as a Failure
            // for the same reason, by coming before the broader clause.
            Failure(9000, e.message)
        } catch (e: SocketException) {
            // Any other SocketException also counts as success, as the connection may drop while
            // the server applies the settings.
            DataResult(Unit)
        } catch (e: Exception) {
            // Covers every other exception, including I/O errors that are neither EOF, stream
            // reset nor socket errors.
            Failure(9000, e.message)
        }
    }

    /**
     * Here the enable flag is sent as a Boolean, not converted to 1 or 0 as in
     * setAutoBlockSettings and setTerminalSettings.
     */
    suspend fun setSftpSettings(port: Int, enable: Boolean): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.setSftpSettings(
                "set",
                LoginSession.getSid(),
                enable,
                port
            )
            val data: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> DataResult(body) }
            )
            data
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Only the enable flag comes from the caller, converted to 1 or 0. The SSH port and SFTP flag
     * are copied from data, so passing the object from getTerminalSettings leaves them as they
     * were.
     */
    suspend fun setTerminalSettings(enable: Boolean, data: TerminalData): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.setTerminalSettings(
                "set",
                LoginSession.getSid(),
                if (enable) 1 else 0,
                data.sshPort,
                data.sftpEnable
            )
            val result: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> DataResult(body) }
            )
            result
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * The enable flag goes out as a Boolean. The root path, read and write permissions and timeout
     * are taken from the TftpData, so a fetched object keeps them unchanged.
     */
    suspend fun setTftpSettings(enable: Boolean, data: TftpData): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.setTftpSettings(
                "set",
                LoginSession.getSid(),
                enable,
                data.home.root,
                data.tftpOptions.readPermit,
                data.tftpOptions.write_permit,
                data.tftpOptions.timeout
            )
            val result: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> DataResult(body) }
            )
            result
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Sends the "set" action with data.name in two consecutive positions, the user's email,
     * description, group ids and expiry fields from data, and fixed numeric literals at the other
     * positions. All arguments are positional and must match DrVelvezaApi.updateUser.
     */
    suspend fun setUserStatus(data: UserData): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DrVelvezaApi::class.java, null)
            LoginSession.reviveHelper.getLoginManager()
            val response = api.updateUser(
                "set",
                LoginSession.getSid(),
                data.name,
                data.name,
                data.email,
                data.description,
                data.gIds,
                1,
                data.enableExpire,
                data.expireDate,
                1,
                0
            )
            // On success the caller gets the raw response body in DataResult, not a decoded
            // UserData.
            val result: ApiResult = ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) },
                { body -> DataResult(body) }
            )
            result
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }
}
