package com.velveza.libraryasustorlogin.login.kt.connection.model

import com.google.gson.Gson
import com.velveza.libraryasustorlogin.login.bean.P2PObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

/**
 * Asks the cloud-id directory service (the "EzConnect" server) for a NAS's relay information, for the
 * tunnel and relay tasks (TunnelTaskModel): asks the directory named by the
 * setting `ezconnect.url` (default the code's own https://nasapi.example/) the way the tree's LoginApi.resolveEzConnect/resolveQrCode do,
 * GET `v2/ez_connect/?sn=<serial>` (or `?qrsn=<qrSerial>` when there is no serial, or `?cloud_id=<cloudId>`,
 * the key of the answer's own field, when there is neither: a cloud ID typed at login), and reads the JSON answer as a [P2PObject]; `"success": false` becomes a Failure
 * with its `error_code` (9001 when absent) and `msg`. Network errors are thrown to the task, which
 * turns them into a Failure.
 */
suspend fun connectToEzConnectServerBlock(serial: String, qrSerial: String, cloudId: String): ApiResult =
    withContext(Dispatchers.IO) {
        val base = System.getProperty("ezconnect.url", "https://nasapi.example/")!!
        val query = if (serial.isNotEmpty()) "v2/ez_connect/?sn=" + URLEncoder.encode(serial, "UTF-8")
            else if (qrSerial.isNotEmpty()) "v2/ez_connect/?qrsn=" + URLEncoder.encode(qrSerial, "UTF-8")
            else "v2/ez_connect/?cloud_id=" + URLEncoder.encode(cloudId, "UTF-8")
        val connection = URL(if (base.endsWith("/")) base + query else "$base/$query").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            val json = JSONObject(body)
            if (json.optBoolean("success", false)) {
                DataResult(Gson().fromJson(body, P2PObject::class.java))
            } else {
                Failure(json.optInt("error_code", 9001), json.optString("msg", ""))
            }
        } finally {
            connection.disconnect()
        }
    }
