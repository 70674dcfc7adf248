/*
 * Turns a scanned QR payload, or an image that contains one, into a QRScanResult that tells the
 * login flow how to reach a NAS. resolveQRImage decodes and orients a bitmap, runs the barcode
 * scanner on it and, when a URL is found, passes that text to resolveQRCode. resolveQRCode checks
 * the payload, fetches QR info through the shared qrScanner, then tries three sources in order: a
 * matching service found on the local network, matching saved logins in the database, and a
 * default entry built from the QR info. fnvHashHex supplies the hash used to compare serial
 * numbers. showScanErrorDialog builds the retry dialog shown after a failed scan.
 */
package com.velveza.libraryasustorlogin.ui.kt.model

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import androidx.appcompat.app.AppCompatActivity
import com.velveza.libraryasustorlogin.autoScan.AutoScanInfo
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.ui.kt.data.QRScanResult
import com.velveza.libraryasustorqrscanner.repository.QRScannerRepoImpl
import java.io.FileNotFoundException
import java.io.IOException
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import com.google.android.gms.common.internal.GmsLogger
import com.google.android.gms.common.internal.Preconditions
import com.velveza.libraryasustorlogin.autoScan.AutoScanHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppDatabaseProvider
import unnamed.LoginStrings
import unnamed.BarcodeScanning
import unnamed.FeatureUtils
import unnamed.NsdDiscoveryManager
import unnamed.QRScannerClient
import unnamed.ScanFailure
import unnamed.ScanResult
import unnamed.ScanSuccess
import unnamed.SharedExecutors
import unnamed.ThemeResources

/**
 * Resolves scanned QR codes and QR images to NAS login targets.
 */
internal object QRRepository {

    /**
     * One scanner client is created with the object and shared by every resolveQRCode call.
     */
    private val qrScanner = QRScannerClient(QRScannerRepoImpl())

    /**
     * Returns a 16-digit lowercase hex string, which resolveQRCode compares with qrInfo.fnv1aHash
     * to match serial numbers without sending them in the QR code.
     */
    fun fnvHashHex(key: String): String {
        val bytes = key.toByteArray() // UTF-8
        var hash: Long = -0x340d631b7bdddcdbL
        val prime: Long = 0x100000001b3L
        for (b in bytes) {
            // Masking with 0xff turns a signed byte such as -1 into 255, so non-ASCII characters
            // hash as unsigned octets.
            val octet = b.toLong() and 0xffL
            // The byte is xored in before the multiply; the multiply wraps silently on 64-bit
            // overflow.
            hash = hash xor octet
            hash *= prime
        }
        // Reading the bits as unsigned avoids a minus sign, and padding keeps leading zeros, so a
        // hash such as 0xab becomes "00000000000000ab".
        return hash.toULong().toString(16).padStart(16, '0')
    }

    suspend fun resolveQRCode(context: android.content.Context, payload: String): QRScanResult {
        // Validate payload: https://{hostname}.local:40319
        val generic = Regex("^https?://[a-zA-Z0-9.-]+\\.local:40319$")
        if (!payload.matches(generic)) {
            return QRScanResult.QRScanNone.INSTANCE
        }

        // A null response from the QR info lookup ends resolution with QRScanNone.
        val qrInfo = qrScanner.repository.fetchQrInfo(payload) ?: return QRScanResult.QRScanNone.INSTANCE

        val nsdServices =
            NsdDiscoveryManager.instance?.servicesOfType("_VELVEZA_INIT._tcp.") ?: arrayListOf()
        nsdServices.forEach { serviceInfo ->
            val autoScanInfo = AutoScanHelper.getInstance().convertToAutoScanInfo(serviceInfo)
            var discoverServiceInfo: AutoScanInfo? = null
            // A service matches by equal host or by its hashed serial number.
            if ((autoScanInfo != null) && (autoScanInfo.host.equals(qrInfo.host) || fnvHashHex(autoScanInfo.serialNumber).equals(qrInfo.fnv1aHash))) {
                discoverServiceInfo = autoScanInfo
            }
            if (discoverServiceInfo != null) {
                val info = NasLoginInfoEntity().apply {
                    host = discoverServiceInfo.host
                    cloudId = discoverServiceInfo.host
                    serverName = discoverServiceInfo.serviceName
                    portHttp = discoverServiceInfo.httpPort
                    portHttps = discoverServiceInfo.httpsPort
                    isUseHttps = discoverServiceInfo.isHttpsEnabled
                    serial = discoverServiceInfo.serialNumber
                    hostId = discoverServiceInfo.hostId
                    // Uses the HTTPS port when HTTPS is enabled, otherwise the HTTP port, and
                    // falls back to the generic port when the chosen one is empty; for example,
                    // HTTPS enabled with an empty httpsPort gives port.
                    port = when {
                        discoverServiceInfo.isHttpsEnabled -> discoverServiceInfo.httpsPort
                        else -> discoverServiceInfo.httpPort
                    }.let { it.ifEmpty { discoverServiceInfo.port } }
                }

                // The NAS was found on the local network
                if (context.packageName == "as.arc.aicontrol") {
                    // forEach is inline, so this return leaves resolveQRCode itself, and the first
                    // matching service wins.
                    return QRScanResult.QRScanInitial(info)
                }
                return QRScanResult.QRScanOpenBrowser(payload)
            }
        }

        // Get a list of logged servers
        val dao = AppDatabaseProvider.getDatabase(context).nasLoginInfoDao()
        val serverInfoList = dao.getAll()
        // A saved server is kept when any one of five checks matches: QR serial, hashed serial,
        // host, or the host appearing in its IPv4 or IPv6 global address lists. All matches are
        // returned, not only the first.
        val savedServerInfoCandidates = serverInfoList.filter { item ->
            (item.qrSerial == qrInfo.serial) ||
                    (item.serial?.let { fnvHashHex(it) } == qrInfo.fnv1aHash) ||
                    (item.host == qrInfo.host) ||
                    (FeatureUtils.split(item.ipArray).contains(qrInfo.host)) ||
                    (FeatureUtils.split(item.ipv6GlobalArray).contains(qrInfo.host))
        }
        if (savedServerInfoCandidates.isNotEmpty()) {
            return QRScanResult.QRScanSaved(savedServerInfoCandidates)
        }

        // Last resort path
        val info = NasLoginInfoEntity().apply {
            host = qrInfo.host
            port = qrInfo.port.toString()
            isUseHttps = qrInfo.isHttps
        }
        return QRScanResult.QRScanDefault(info)
    }

suspend fun resolveQRImage(application: Application, imageUri: Uri): QRScanResult {
    Preconditions.checkNotNull(application, "Please provide a valid Context")
    Preconditions.checkNotNull(imageUri, "Please provide a valid imageUri")
    // Image loading below follows ML Kit's image utility steps, including its log tag.
    val inputImageStartTimeMs = SystemClock.elapsedRealtime()
    val contentResolver = application.contentResolver
    val logger = GmsLogger("MLKitImageUtils", "")
    val bitmap: Bitmap = try {
        val decoded = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
            ?: throw IOException("The image Uri could not be resolved.")
        // Read the EXIF orientation for local images
        var orientation = 0
        // Only content and file URIs are opened for EXIF; other schemes keep orientation 0, which
        // selects no matrix below.
        if ("content" == imageUri.scheme || "file" == imageUri.scheme) {
            var exif: ExifInterface? = null
            try {
                contentResolver.openInputStream(imageUri)?.use { stream ->
                    exif = ExifInterface(stream)
                }
            } catch (e: IOException) {
                logger.e("MLKitImageUtils", "failed to open file to read rotation meta data: $imageUri", e)
            }
            // If the stream could not be opened, exif stays null and orientation becomes 0, so the
            // image is used as decoded.
            orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) ?: 0
        }
        val width = decoded.width
        val height = decoded.height
        // Each EXIF orientation maps to the flip and/or rotation that shows the image upright; for
        // example, TRANSPOSE rotates 90 degrees and then mirrors horizontally.
        val matrix: Matrix? = when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> Matrix().apply { postScale(-1.0f, 1.0f) }
            ExifInterface.ORIENTATION_ROTATE_180 -> Matrix().apply { postRotate(180.0f) }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> Matrix().apply { postScale(1.0f, -1.0f) }
            ExifInterface.ORIENTATION_TRANSPOSE -> Matrix().apply {
                postRotate(90.0f)
                postScale(-1.0f, 1.0f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> Matrix().apply { postRotate(90.0f) }
            ExifInterface.ORIENTATION_TRANSVERSE -> Matrix().apply {
                postRotate(-90.0f)
                postScale(-1.0f, 1.0f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> Matrix().apply { postRotate(-90.0f) }
            else -> null
        }
        if (matrix != null) {
            val rotated = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true)
            // createBitmap can return the source itself, so the decoded bitmap is recycled only
            // when a new one was made; recycling a shared bitmap would destroy the result.
            if (decoded !== rotated) {
                decoded.recycle()
                rotated
            } else {
                decoded
            }
        } else {
            decoded
        }
    } catch (e: FileNotFoundException) {
        logger.e("MLKitImageUtils", "Could not open file: $imageUri", e)
        // Missing files are logged and rethrown; other IOExceptions, including the unresolved-URI
        // case, propagate without logging.
        throw e
    }
    // ML Kit's InputImage needs ML Kit's runtime, which doesn't run here: its scanner's stand-in
    // (unnamed.BarcodeScanning) takes the bitmap itself.
    val inputImage = bitmap
    

    // Suspends until a scanner listener resumes the continuation with success or failure.
    val result = suspendCancellableCoroutine<ScanResult> { cont ->
        try {
            val task = BarcodeScanning.getClient().process(inputImage)
            task.addOnSuccessListener(SharedExecutors.defaultPool) { list: List<BarcodeScanning.Barcode>? ->
                if ((list?.size ?: 0) > 0) {
                    // The first barcode that carries a URL is used; barcodes without a URL are
                    // ignored, and if none has one the scan fails.
                    list!!.find { it.url != null }?.let {
                        cont.resume(ScanSuccess(it.url!!.url ?: ""))
                    } ?: cont.resume(ScanFailure())
                } else {
                    cont.resume(ScanFailure())
                }
            }
            task.addOnFailureListener(SharedExecutors.defaultPool) {
                cont.resume(ScanFailure())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Only synchronous throws from process or listener setup reach here; the isActive
            // check avoids resuming a continuation that was already resumed or cancelled.
            if (cont.isActive) {
                cont.resume(ScanFailure())
            }
        }
    }
    return when (result) {
        is ScanSuccess -> resolveQRCode(application, result.code)
        is ScanFailure -> QRScanResult.QRScanNone.INSTANCE
    }
}

    fun showScanErrorDialog(activity: AppCompatActivity, onTryAgainAction: () -> Unit) {
        val errorDialogTitle = activity.getString(LoginStrings.lib_velveza_login_dialog_error_pls_ensure)
        val errorCorrectQRCodeReason = activity.getString(LoginStrings.lib_velveza_login_dialog_error_correct_qr)
        val errorSameNetworkReason = activity.getString(LoginStrings.lib_velveza_login_dialog_error_same_network)
        val errorNASPowerOnReason = activity.getString(LoginStrings.lib_velveza_login_dialog_error_nas_powon)
        val errorNetworkActiveReason = activity.getString(LoginStrings.lib_velveza_login_dialog_error_active_network)

        val errorReasons = arrayOf(
            errorCorrectQRCodeReason,
            errorSameNetworkReason,
            errorNASPowerOnReason,
            errorNetworkActiveReason
        ).toList()

        // Construct String
        val spannableStringBuilder = SpannableStringBuilder()
        // The title is wrapped in newlines to set it apart from the numbered reasons.
        spannableStringBuilder.append("\n" + errorDialogTitle + "\n")
        // The end at length + 1 covers the leading newline and the title but not the trailing
        // newline; for title "Hi" the text is "\nHi\n" and the span is [0, 3).
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                activity.getColor(ThemeResources.colorDialogSubtitle)
            ),
            0,
            errorDialogTitle.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        errorReasons.forEachIndexed { index, it ->
            val startPosition = spannableStringBuilder.length
            // Reasons are numbered from 1, so the list reads "1.", "2.", "3.", "4.".
            spannableStringBuilder.append("${index + 1}.  $it\n")
            val endPosition = spannableStringBuilder.length
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    activity.getColor(ThemeResources.colorDialogSubtitle)
                ),
                startPosition,
                endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // First-line margin 0 and 64 px for the following lines, so wrapped text of a reason
            // is indented under its number.
            spannableStringBuilder.setSpan(
                LeadingMarginSpan.Standard(0, 64),
                startPosition,
                endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val dialogBuilder = AlertDialog.Builder(activity)
        val dialogTitle = activity.getString(LoginStrings.lib_velveza_login_dialog_title_scan_unsuccessful)
        val dialogParams = dialogBuilder
        dialogParams.setTitle(dialogTitle)
        dialogParams.setMessage(spannableStringBuilder)
        // The listener is empty, so Cancel only closes the dialog.
        dialogBuilder.setNegativeButton(activity.getString(LoginStrings.cancel)) { dialog, which ->
            // Nothing
        }
        // Try again closes the dialog and runs the caller's callback.
        dialogBuilder.setPositiveButton(activity.getString(LoginStrings.lib_velveza_login_dialog_action_try_again)) { dialog, which ->
            onTryAgainAction()
        }
        dialogBuilder.show()
    }
}
