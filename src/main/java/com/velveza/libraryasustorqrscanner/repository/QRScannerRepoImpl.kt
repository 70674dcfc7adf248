package com.velveza.libraryasustorqrscanner.repository

import com.velveza.libraryasustorlogin.utilities.VelvezaSSLSocketFactory
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.DeviceQrInfo

/**
 * The scanner's repository: the scanning state the scanner screen keeps, and the QR-info request a
 * scanned NAS code (https://<hostname>.local:40319) leads to.
 *
 * The tree names no path or reply for the QR-info request: GET <code>/qrinfo, answered with
 * {"serial", "host", "port", "https", "fnv1a"} (the NAS's QR serial, its address and login port, whether
 * that port is HTTPS, and the FNV-1a hash of its serial number). The system property "qr.info.url"
 * (e.g. https://127.0.0.1:8001) replaces the scheme, host and port of the code, for a NAS whose .local
 * name this machine can't resolve.
 */
class QRScannerRepoImpl {
    @JvmField var cameraSession: Any? = null
    @JvmField var scanning = false
    @JvmField var result: String? = null

    suspend fun fetchQrInfo(payload: String): DeviceQrInfo? = withContext(Dispatchers.IO) {
        try {
            val base = System.getProperty("qr.info.url")?.trimEnd('/') ?: payload.trimEnd('/')
            val url = URL("$base/qrinfo")
            // The .local name is looked up first (multicast DNS on the phone); an unknown name gives null.
            AddressLookup(Ref.ObjectRef<String>().apply { element = url.host }).invoke()
            val connection = url.openConnection() as HttpURLConnection
            if (connection is HttpsURLConnection) {
                // The device's certificate is self-signed, as the NAS's own.
                val trustAll = VelvezaSSLSocketFactory.TrustAllCerts()
                connection.sslSocketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustAll)
                connection.hostnameVerifier = javax.net.ssl.HostnameVerifier { _, _ -> true }
            }
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            try {
                if (connection.responseCode != 200) return@withContext null
                val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                DeviceQrInfo(
                    json.optString("serial"),
                    json.getString("host"),
                    json.getInt("port"),
                    json.optBoolean("https"),
                    json.optString("fnv1a")
                )
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }
}
