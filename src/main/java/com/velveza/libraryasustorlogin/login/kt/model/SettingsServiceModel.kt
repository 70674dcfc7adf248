/*
 * Fetches NAS settings through SettingsService for a logged-in session, passing each outcome to a
 * LoginInfoUpdater callback or returning it as an ApiResult. The single-request getters send the
 * session sid with a fixed action string and parse the reply through
 * ResponseParserTool.parseDefault. They map a VelvezaConnectionException to its own error code and
 * any other Exception or Error to code 8888. IPv6 lookup is a chain: getNetworkInterface calls
 * fetchNetworkInterfaces, which wraps requestNetworkInterface, which first runs requestGeneralInfo
 * to get the interface list and then queries each interface. The replies are reduced to one
 * link-local and one global address per interface, joined with the separator into a fresh entity.
 */
package com.velveza.libraryasustorlogin.login.kt.model

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.If
import com.velveza.libraryasustorlogin.login.kt.data.GeneralSettingData
import com.velveza.libraryasustorlogin.login.kt.data.NetworkGeneralData
import com.velveza.libraryasustorlogin.login.kt.data.NetworkInterfaceData
import com.google.gson.Gson
import com.velveza.libraryasustorlogin.login.kt.data.WowData
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoginInfoUpdater
import unnamed.SettingsService

internal class SettingsServiceModel(private val service: SettingsService) {
    /**
     * Built on first use and shared by every parse block in this class.
     */
    private val gson by lazy {
        Gson()
    }

    // Joins the addresses of the separate interfaces
    private val separator: String = "__,__"

    suspend fun getCloudId(
        loginInfoEntity: NasLoginInfoEntity,
        onResult: LoginInfoUpdater
    ) {
        // The try is an expression, so result is either the parsed value or a Failure, and
        // onResult below runs exactly once on either path.
        val result = try {
            // Only the sid is taken from the entity; the action string is fixed per call.
            val response = service.getCloudId("get_cloud_id", loginInfoEntity.sid)
            ResponseParserTool.parseDefault(response) { body ->
                body.optString("cloud_id")
            }
        } catch (e: VelvezaConnectionException) {
            // The connection exception keeps its own error code, while every other Exception or
            // Error is reported as 8888 with its message.
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            Failure(8888, e.message)
        } catch (e: Error) {
            Failure(8888, e.message)
        }
        onResult(result)
    }

    suspend fun getDdns(
        loginInfoEntity: NasLoginInfoEntity,
        onResult: LoginInfoUpdater
    ) {
        val result = try {
            val response = service.getDdns("check_avail", loginInfoEntity.sid)
            ResponseParserTool.parseDefault(response) { body ->
                body.optString("hostname")
            }
        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            Failure(8888, e.message)
        } catch (e: Error) {
            Failure(8888, e.message)
        }
        onResult(result)
    }

    suspend fun getGeneral(
        loginInfoEntity: NasLoginInfoEntity,
        onResult: LoginInfoUpdater
    ) {
        val result = try {
            val response = service.getGeneral("get", loginInfoEntity.sid)
            ResponseParserTool.parseDefault(response) { body ->
                gson.fromJson(body.toString(), GeneralSettingData::class.java)
            }
        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            Failure(8888, e.message)
        } catch (e: Error) {
            Failure(8888, e.message)
        }
        onResult(result)
    }

    suspend fun getNetworkInterface(
        loginInfoEntity: NasLoginInfoEntity,
        onResult: LoginInfoUpdater
    ) {
        // fetchNetworkInterfaces has already turned thrown exceptions into a Failure, so errors
        // arrive here as a value, not as an exception.
        when (val response = fetchNetworkInterfaces(loginInfoEntity)) {
            is DataResult -> {
                // Only hostId and account are copied, so the updater gets the identity plus the
                // two IPv6 fields and nothing else from the input entity.
                val entity = NasLoginInfoEntity().apply {
                    hostId = loginInfoEntity.hostId
                    account = loginInfoEntity.account
                }
                // Elements that are not NetworkInterfaceData are dropped by the filterIsInstance
                // in the loop.
                val networkInterfaceDataList = response.data as List<*>
                // Starting from an empty string lets the first interface's value be stored without
                // a leading separator.
                var linkLocalAddrsString: String? = ""
                var globalAddrsString: String? = ""
                for (networkInterfaceData in networkInterfaceDataList.filterIsInstance<NetworkInterfaceData>()) {
                    // Interfaces whose reply is not marked success add nothing, not even a
                    // separator.
                    if (networkInterfaceData.success) {
                        var realIPv6Addrs = networkInterfaceData.realIPv6Addrs ?: ""
                        val addressList: Array<String>
                        // For example, "fe80::1/64,2001:db8::5/64" gives two entries, an empty
                        // string gives none, and a single address gives one.
                        when {
                            realIPv6Addrs.contains(",") -> {
                                addressList = realIPv6Addrs.split(",").toTypedArray()
                            }
                            realIPv6Addrs.isEmpty() -> addressList = emptyArray()
                            else -> addressList = arrayOf(realIPv6Addrs)
                        }
                        // With two interfaces yielding "fe80::1" and "fe80::2", the result is
                        // "fe80::1__,__fe80::2".
                        if (linkLocalAddrsString == "") {
                            linkLocalAddrsString = getLinkLocalAddress(addressList)
                        } else {
                            linkLocalAddrsString =
                                "$linkLocalAddrsString$separator${getLinkLocalAddress(
                                    addressList
                                )}"
                        }

                        // Built the same way as the link-local string, from the first non-fe80
                        // entry of each interface.
                        if (globalAddrsString == "") {
                            globalAddrsString = getGlobalAddress(addressList)
                        } else {
                            globalAddrsString =
                                "$globalAddrsString$separator${getGlobalAddress(addressList)}"
                        }
                    }
                }
                entity.ipv6LocalArray = linkLocalAddrsString
                entity.ipv6GlobalArray = globalAddrsString

                onResult(DataResult(entity))

            }

            is Failure -> {
                onResult(response)
            }

        }
    }


    /**
     * Returns the first entry that starts with fe80 in any case, cut at the first "/", or null if
     * none does. For example, "FE80::1/64" gives "FE80::1", because the lowercase copy is used
     * only for the test.
     */
    fun getLinkLocalAddress(addressList: Array<String>): String? {
        for (address in addressList) {
            if (address.lowercase(Locale.ROOT).startsWith("fe80")) {
                return when {
                    address.contains("/") -> {
                        val startIndex = address.indexOf("/")
                        address.substring(0, startIndex)
                    }

                    else -> address
                }
            }
        }
        return null
    }

    /**
     * Returns the first non-empty entry that does not start with fe80, cut at the first "/", or
     * null. For example, ["fe80::1/64", "2001:db8::5/64"] gives "2001:db8::5".
     */
    fun getGlobalAddress(addressList: Array<String>): String? {
        for (address in addressList) {
            if (address.isNotEmpty() && !address.lowercase(Locale.ROOT)
                    .startsWith("fe80")
            ) {
                return when {
                    address.contains("/") -> {
                        val startIndex = address.indexOf("/")
                        address.substring(
                            0,
                            startIndex
                        )
                    }

                    else -> address
                }
            }
        }
        return null
    }

    /**
     * Does not catch exceptions; fetchNetworkInterfaces is the wrapper that turns them into a
     * Failure.
     */
    suspend fun requestNetworkInterface(loginInfoEntity: NasLoginInfoEntity): ApiResult {
        return when (val response = requestGeneralInfo(loginInfoEntity)) {
            is DataResult -> {
                val body = response.data as NetworkGeneralData
                val list = ArrayList<NetworkInterfaceData>()
                // One request per interface, made in list order, each naming the interface in
                // SectName.
                for (networkInterface: If in body.ifList) {
                    val parameter = hashMapOf(
                        Pair("act", "get"),
                        Pair("sid", loginInfoEntity.sid),
                        Pair("tab", "Ethernet"),
                        Pair("SectName", networkInterface.name)
                    )
                    val parameterString: String = buildQuery(parameter)
                    val response = service.getNetwork(
                        parameterString.toRequestBody("text/plain".toMediaType())
                    )
                    // The value parseDefault returns is not used; the list grows only inside this
                    // parse block.
                    ResponseParserTool.parseDefault(response) { result ->
                        val networkInterfaceData =
                            gson.fromJson(result.toString(), NetworkInterfaceData::class.java)
                        list.add(networkInterfaceData)
                        networkInterfaceData
                    }
                }
                return DataResult(list)

            }

            is Failure -> {
                // If the general request fails, that Failure is returned unchanged and no
                // interface requests are made.
                response
            }

        }
    }

    /**
     * Posts act=get, the sid and tab=General as a text/plain body. The parsed NetworkGeneralData
     * supplies the ifList that requestNetworkInterface iterates.
     */
    suspend fun requestGeneralInfo(loginInfoEntity: NasLoginInfoEntity): ApiResult {
        val parameterMap = hashMapOf(
            Pair("act", "get"),
            Pair("sid", loginInfoEntity.sid),
            Pair("tab", "General")
        )
        val parameterString: String = buildQuery(parameterMap)
        val response = service.getNetwork(
            parameterString.toRequestBody("text/plain".toMediaType())
        )
        return ResponseParserTool.parseDefault(response) { result ->
            gson.fromJson(result.toString(), NetworkGeneralData::class.java)
        }
    }

    /**
     * Applies the same exception mapping as the single-request getters around the whole interface
     * lookup.
     */
    suspend fun fetchNetworkInterfaces(loginInfoEntity: NasLoginInfoEntity): ApiResult =
        try {
            requestNetworkInterface(loginInfoEntity)
        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            Failure(8888, e.message)
        } catch (e: Error) {
            Failure(8888, e.message)
        }

    suspend fun getWanIp(
        loginInfoEntity: NasLoginInfoEntity,
        onResult: LoginInfoUpdater
    ) {
        val result = try {
            // The WAN address is read from the "ip" field of the reply.
            val response = service.getWanIp("wan_ip", loginInfoEntity.sid)
            ResponseParserTool.parseDefault(response) { body ->
                body.optString("ip")
            }
        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            Failure(8888, e.message)
        } catch (e: Error) {
            Failure(8888, e.message)
        }
        onResult(result)
    }

    suspend fun getWow(
        loginInfoEntity: NasLoginInfoEntity,
        onResult: LoginInfoUpdater
    ) {
        val result = try {
            // Unlike the other getters, this call passes a third fixed argument, "wow".
            val response = service.getWow("get", loginInfoEntity.sid, "wow")
            ResponseParserTool.parseDefault(response) { body ->
                gson.fromJson(body.toString(), WowData::class.java)
            }
        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            Failure(8888, e.message)
        } catch (e: Error) {
            Failure(8888, e.message)
        }
        onResult(result)
    }

    companion object {
        /**
         * Joins entries as key=value pairs separated by "&", for example "act=get&tab=General".
         * Order follows HashMap iteration, not insertion, and keys and values are written without
         * encoding.
         */
        fun buildQuery(param: HashMap<String, String?>): String {
            val parameterBuilder = StringBuilder()
            for (entry in param.entries) {
                val part = String.format("%s=%s", entry.key, entry.value)
                // Only the first pair is appended without a leading "&".
                if (parameterBuilder.toString().isEmpty()) {
                    parameterBuilder.append(part)
                } else {
                    parameterBuilder.append("&")
                    parameterBuilder.append(part)
                }
            }
            return parameterBuilder.toString()
        }
    }
}
