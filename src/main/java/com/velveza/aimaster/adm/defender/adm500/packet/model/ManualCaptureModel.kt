/*
 * Turns manual packet capture on and off on the server through the defender API and downloads
 * captured files into local storage. Each public method builds a service from the login session's
 * URL and sid, hands off to a worker method, and turns thrown exceptions into a Failure. A
 * connection exception keeps its own code and message, and any other exception gets a fixed code.
 * Downloads check free space first, then fetch and save each requested packet in turn, report
 * progress through a callback, and return a map from saved path to packet.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.model

import android.app.Application
import com.velveza.aimaster.adm.defender.adm500.packet.data.ManualPacketInformation
import com.velveza.aimaster.utilities.StorageUtils
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.AdmDefenderApi
import unnamed.ServiceFactory
import unnamed.SqliteUtils

class ManualCaptureModel {

    /**
     * A VelvezaConnectionException keeps the server's code and message, and any other exception
     * becomes failure 9314.
     */
    suspend fun disableManualCapture(): ApiResult {
        return try {
            disableCapture()
        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            Failure(9314, "disable capture failed!")
        }
    }

    /**
     * Exceptions propagate from here, so disableManualCapture is the variant that catches them,
     * and a successful parse returns the parsed data unchanged.
     */
    suspend fun disableCapture(): ApiResult {
        val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AdmDefenderApi::class.java, null)!!
        val sid = LoginSession.getSid()
        val apiCall = api.getCaptureStatus("disable_manual_capture", sid)
        return ResponseParserTool.parseWithHandler(
            apiCall,
            { code, message -> Failure(code, message) },
            { data -> data }
        )
    }

    suspend fun enableManualCapture(interval: Int): ApiResult {
        return try {
            enableCapture(interval)
        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            Failure(9313, "enable capture failed!")
        }
    }

    suspend fun enableCapture(interval: Int): ApiResult {
        val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AdmDefenderApi::class.java, null)!!
        val sid = LoginSession.getSid()
        // The interval goes to the server as its decimal string, for example 30 becomes "30".
        val apiCall = api.captureAtTime("enable_manual_capture", sid, interval.toString())
        return ResponseParserTool.parseWithHandler(
            apiCall,
            { code, message -> Failure(code, message) },
            { data -> data }
        )
    }

    suspend fun downloadPacketInformation(
        application: Application,
        packetToDownloadArr: List<ManualPacketInformation>,
        fileExtension: String,
        pcapFileSource: String,
        someFunction: (ManualPacketInformation, Int) -> Unit
    ): ApiResult {
        return try {
            // The combined size of all packets is checked once before any download starts, for
            // example three 10 MB files need 30 MB free. An empty list sums to zero, skips the
            // loop and yields an empty map.
            val fileSizeCalculator = packetToDownloadArr.sumOf { it.getFileSize() }
            if (!StorageUtils.hasEnoughFreeSpace(application, fileSizeCalculator)) {
                Failure(9006, "storage not enough!")
            } else {
                val packetToDownloadHashMap = HashMap<String, ManualPacketInformation>()
                // Files land under the server name, then "ADM Defender", then the source, for
                // example "NAS/ADM Defender/<source>".
                val destinationFolder = LoginSession.getServerName() + "/ADM Defender/" + pcapFileSource
                // Packets are fetched in list order, and the first failure ends the loop, so the
                // map of packets already saved is discarded.
                for (packetToDownload in packetToDownloadArr) {
                    val ipUrl2 = LoginSession.getIpUrl2()
                    val api = ServiceFactory.createServiceWithClient(ipUrl2, AdmDefenderApi::class.java, null)!!
                    val sid = LoginSession.getSid()
                    val exportName = "manual.$fileExtension"
                    val apiCall = api.exportCapture("download_manual_capture_file", sid, exportName)
                    // A non-successful HTTP status is caught below as failure 9309.
                    if (!apiCall.isSuccessful) throw Exception("connection failed!")

                    // The body is used if present, otherwise the error body, and if neither exists
                    // the NullPointerException also becomes failure 9309.
                    val payload = apiCall.body() ?: apiCall.errorBody() ?: throw NullPointerException()

                    // A JSON body instead of the file carries the server's error
                    val mediaType = payload.contentType()
                    if (mediaType != null && mediaType.subtype.equals("json", ignoreCase = true)) {
                        val errorJsonO = JSONObject(payload.string())
                        // If error_code is missing it defaults to 9999, and if error_msg is
                        // missing the message is looked up from that code.
                        val errorCode = errorJsonO.optInt("error_code", 9999)
                        val errorMessage = errorJsonO.optString("error_msg", SqliteUtils.errorMessageOf(errorCode))
                        // Only code 5302 is remapped, to 530219; any other code passes through
                        // unchanged.
                        val newErrorCode = if (errorCode == 5302) 530219 else errorCode
                        throw VelvezaConnectionException(newErrorCode, errorMessage)
                    }

                    // The stream is closed after saving, even if saving throws.
                    payload.source().inputStream().use { inputStream ->
                        val fileName = "${packetToDownload.getSaveName()}.$fileExtension"
                        // The saved-path callback keys the result map by the path string, and
                        // progress is passed to someFunction as an Int for the current packet.
                        StorageUtils.saveFileToDownloads(
                            application, inputStream, fileName,
                            { savedPath -> packetToDownloadHashMap[savedPath.toString()] = packetToDownload },
                            { _ -> },
                            { progress -> someFunction(packetToDownload, progress.toInt()) },
                            destinationFolder
                        )
                    }
                }
                DataResult(packetToDownloadHashMap)
            }
        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            Failure(9309, "download failed!")
        }
    }
}
