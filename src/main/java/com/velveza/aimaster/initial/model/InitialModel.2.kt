/*
 * Wraps the device setup and firmware HTTP calls as suspend functions that return an ApiResult: a
 * DataResult on success, or a Failure with a numeric code instead of an exception for every
 * exception type each method catches. Each call builds its own InitialApi service through
 * ServiceFactory, sometimes on a custom OkHttp client with 30 or 300 second timeouts and a
 * RetryInterceptor. The response then goes to ResponseParserTool, which either maps the JSON into
 * a data class with Gson or returns it unchanged. getNasInformation instead reads a plain-text
 * body and pulls `NAME = 'value';` pairs out with extractValue. No state is kept between calls.
 */
package com.velveza.aimaster.initial.model

import com.google.gson.Gson
import com.velveza.aimaster.initial.data.DiskListContent
import com.velveza.aimaster.initial.data.FirmwareStatus
import com.velveza.aimaster.initial.data.FirmwareUpdateStatus
import com.velveza.aimaster.initial.data.InitialInformation
import com.velveza.aimaster.initial.data.NasInformation
import com.velveza.aimaster.initial.data.ProgressStatus
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import okhttp3.internal.http2.StreamResetException
import org.json.JSONException
import java.io.EOFException
import java.io.IOException
import java.net.SocketException
import javax.net.ssl.SSLHandshakeException
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import java.util.concurrent.TimeUnit
import unnamed.InitialApi
import unnamed.RetryInterceptor
import unnamed.ServiceFactory

class InitialModel {

    /**
     * Lives in the companion so it can be called without an instance.
     */
    companion object {
        /**
         * Reads the value of a `fieldName = 'value';` entry, without quotes and surrounding blanks.
         * Returns null when the field is missing or cannot be parsed.
         */
        fun extractValue(xml: String, fieldName: String): String? {
            // Example: for "SID = 'abc12';" and "SID", valueStartIndex is 6 and valueEndIndex is
            // 13. The substring "'abc12'" becomes "abc12" once every single quote is removed,
            // including any inside the value.
            try {
                val pattern = "$fieldName = "
                // The match is case-insensitive and uses the first occurrence, even one that ends
                // a longer name such as "XSID = ".
                if (xml.contains(pattern, ignoreCase = true)) {
                    val startIndex = xml.indexOf(pattern, ignoreCase = true)
                    val valueStartIndex = startIndex + pattern.length
                    // With no ";" after the value, indexOf returns -1 and substring throws; the
                    // catch below then yields null.
                    val valueEndIndex = xml.indexOf(";", valueStartIndex, ignoreCase = true)
                    val value = xml.substring(valueStartIndex, valueEndIndex)
                    return value.replace("'", "").trim()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }
    }

    /**
     * Sends "cancel_update" through the same updateFirmware endpoint and returns the parsed JSON
     * as is. The client gets 30 second timeouts and a RetryInterceptor built with 3.
     */
    suspend fun cancelFirmwareUpdate(
        baseUrl: String,
        sid: String
    ): ApiResult {
        return try {
            val builder = ServiceFactory.createHttpClientBuilder()
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            builder.readTimeout(30L, TimeUnit.SECONDS)
            builder.addInterceptor(RetryInterceptor(3))
            // The !! turns a null service into a NullPointerException, which the catch below
            // reports as 9000.
            val retrofitService = ServiceFactory.createServiceWithClient(baseUrl, InitialApi::class.java, builder.build())!!
            val response = retrofitService.updateFirmware(
                "cancel_update",
                sid
            )
            ResponseParserTool.parseDefault(response) { json -> json }
        } catch (e: Exception) {
            // Every exception here, network or parsing, collapses into the single code 9000.
            Failure(9000, e.message)
        }
    }

    suspend fun getDiskList(
        baseUrl: String,
        sid: String
    ): ApiResult {
        return try {
            // Uses ServiceFactory's own client setup, given 60, where testConnection gives 5.
            val retrofitService = ServiceFactory.createService(60, InitialApi::class.java, baseUrl)!!
            val response = retrofitService.getInitialStatus(
                "list-disk",
                sid
            )
            // The JSON is serialised back to a string and then deserialised into DiskListContent.
            ResponseParserTool.parseDefault(response) { json -> Gson().fromJson(json.toString(), DiskListContent::class.java) }
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun getFirmwareStatus(
        baseUrl: String,
        sid: String
    ): ApiResult {
        return try {
            val retrofitService = ServiceFactory.createService(60, InitialApi::class.java, baseUrl)!!
            // Reads the "fwlive_status" tab with the "get" action; the result is mapped into
            // FirmwareStatus.
            val response = retrofitService.getFirmwareStatusTab(
                "get",
                sid,
                "fwlive_status"
            )
            ResponseParserTool.parseDefault(response) { json -> Gson().fromJson(json.toString(), FirmwareStatus::class.java) }
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun getFirmwareUpdateStatus(
        baseUrl: String,
        sid: String
    ): ApiResult {
        return try {
            val builder = ServiceFactory.createHttpClientBuilder()
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            builder.readTimeout(30L, TimeUnit.SECONDS)
            // Same 30 second timeouts as the other firmware calls, but the RetryInterceptor is
            // built with 4.
            builder.addInterceptor(RetryInterceptor(4))
            val retrofitService = ServiceFactory.createServiceWithClient(baseUrl, InitialApi::class.java, builder.build())!!
            val response = retrofitService.getFirmwareStatus(
                "get_updating_status",
                sid
            )
            // Unlike parseDefault, the handler lambda builds the Failure from the code and message
            // it is given.
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) }
            ) { json -> Gson().fromJson(json.toString(), FirmwareUpdateStatus::class.java) }
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun getInitialProgress(
        baseUrl: String,
        sid: String
    ): ApiResult {
        return try {
            // A null client means ServiceFactory chooses the HTTP client itself.
            val retrofitService = ServiceFactory.createServiceWithClient(baseUrl, InitialApi::class.java, null)!!
            val response = retrofitService.getInitialSettings(
                "query-progress",
                sid
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) }
            ) { json -> Gson().fromJson(json.toString(), ProgressStatus::class.java) }
        } catch (e: SocketException) {
            Failure(9016, e.message)
        } catch (e: StreamResetException) {
            Failure(9017, e.message)
        } catch (e: EOFException) {
            Failure(9019, e.message)
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun getNasInformation(url: String): ApiResult {
        return try {
            val builder = ServiceFactory.createHttpClientBuilder()
            // Uses the longest timeouts in the class, 300 seconds, with a RetryInterceptor built
            // with 5.
            builder.connectTimeout(300L, TimeUnit.SECONDS)
            builder.readTimeout(300L, TimeUnit.SECONDS)
            builder.addInterceptor(RetryInterceptor(5))
            val retrofitService = ServiceFactory.createServiceWithClient(url, InitialApi::class.java, builder.build())
            val response = retrofitService.getInitial()
            // A missing body is turned into a NullPointerException so it reports as 9000.
            val body = response.body()?.string()
                ?: throw NullPointerException()

            val nasInformation = NasInformation()

            // SID is the only required field; without it the call fails with 9500 and an empty
            // message.
            nasInformation.sid = extractValue(body, "SID")
                ?: throw VelvezaConnectionException(9500, "")

            // Optional fields
            extractValue(body, "INITED")?.let { nasInformation.initialed = it }
            // Absent fields leave whatever value NasInformation already holds.
            extractValue(body, "MODEL")?.let { nasInformation.model = it }
            extractValue(body, "SERIES")?.let { nasInformation.series = it }
            extractValue(body, "REGISTERED")?.let { nasInformation.registered = it }
            extractValue(body, "STATUS")?.let { nasInformation.status = it }
            extractValue(body, "IDSYSDISK")?.let { nasInformation.identifySystemDisk = it }
            extractValue(body, "ACCEPTLANGUAGE")?.let { nasInformation.acceptLanguage = it }
            extractValue(body, "VENDOR")?.let { nasInformation.vendor = it }
            extractValue(body, "WEBMAN")?.let { nasInformation.webMan = it }
            // The version is taken from the "_dcTag" entry.
            extractValue(body, "_dcTag")?.let { nasInformation.version = it }

            DataResult(nasInformation)
        } catch (e: Error) {
            Failure(8888, e.message)
        } catch (e: NullPointerException) {
            Failure(9000, e.message)
        } catch (e: JSONException) {
            Failure(9001, e.message)
        } catch (e: IOException) {
            Failure(9002, e.message)
        } catch (e: VelvezaConnectionException) {
            // Keeps the code carried by the exception, such as the 9500 for a missing SID.
            Failure(e.errorCode, e.message)
        }
    }

    suspend fun queryInitialInformation(
        baseUrl: String,
        sid: String
    ): ApiResult {
        return try {
            val retrofitService = ServiceFactory.createServiceWithClient(baseUrl, InitialApi::class.java, null)!!
            // Sends "query-info"; the result is mapped into InitialInformation.
            val response = retrofitService.getInitialConfig(
                "query-info",
                sid
            )
            ResponseParserTool.parseDefault(response) { json -> Gson().fromJson(json.toString(), InitialInformation::class.java) }
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun startInitial(
        baseUrl: String,
        sid: String,
        params: HashMap<String, String>
    ): ApiResult {
        return try {
            val retrofitService = ServiceFactory.createServiceWithClient(baseUrl, InitialApi::class.java, null)!!
            // The params map is passed as the form body for the "custom-setup" action, together
            // with sid.
            val response = retrofitService.postInitialForm(
                "custom-setup",
                sid,
                params
            )
            // The raw JSON is returned, with no mapping into a data class.
            ResponseParserTool.parseDefault(response) { json -> json }
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun testConnection(url: String): ApiResult {
        return try {
            // No !! is used here, unlike the other services built in this class.
            val retrofitService = ServiceFactory.createService(5, InitialApi::class.java, url)
            val response = retrofitService.getRoot()
            // Only the HTTP status is checked and the body is ignored. A non-2xx status is thrown
            // and then caught below as 9000 with the message "failed".
            if (response.isSuccessful) DataResult(Unit)
            else throw VelvezaConnectionException(9000, "failed")
        } catch (e: SSLHandshakeException) {
            // TLS handshake failures get their own code, 9020, separate from other connection
            // errors.
            Failure(9020, e.message)
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun updateFirmware(
        baseUrl: String,
        sid: String
    ): ApiResult {
        return try {
            val builder = ServiceFactory.createHttpClientBuilder()
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            builder.readTimeout(30L, TimeUnit.SECONDS)
            // Starts the live update with "update_via_liveupdate", using a RetryInterceptor built
            // with 6.
            builder.addInterceptor(RetryInterceptor(6))
            val retrofitService = ServiceFactory.createServiceWithClient(baseUrl, InitialApi::class.java, builder.build())!!
            val response = retrofitService.startFirmwareUpdate(
                "update_via_liveupdate",
                sid
            )
            ResponseParserTool.parseDefault(response) { json -> json }
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun updateFirmwareByUploadedImage(
        baseUrl: String,
        sid: String
    ): ApiResult {
        return try {
            val builder = ServiceFactory.createHttpClientBuilder()
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            builder.readTimeout(30L, TimeUnit.SECONDS)
            // Same flow as updateFirmware, but with the "update_with_uploaded_image" action and a
            // RetryInterceptor built with 7.
            builder.addInterceptor(RetryInterceptor(7))
            val retrofitService = ServiceFactory.createServiceWithClient(baseUrl, InitialApi::class.java, builder.build())
            val response = retrofitService.startFirmwareUpdate(
                "update_with_uploaded_image",
                sid
            )
            // As in updateFirmware, the raw JSON is returned, and any exception maps to 9000.
            ResponseParserTool.parseDefault(response) { json -> json }
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }
}
