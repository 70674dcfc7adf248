package com.velveza.aimaster.utilities

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.velveza.aimaster.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import unnamed.DialogUtils

object StorageUtils {

    /**
     * 檢查是否有足夠空間儲存檔案
     * @param requiredBytes 所需空間（Bytes）
     */
    @JvmStatic
    fun hasEnoughFreeSpace(context: Context, requiredBytes: Long): Boolean {
        // A null directory or any exception gives 0 bytes, so the check then returns false for
        // every non-negative request.
        val freeSpace = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ (API 30+)
                context.getExternalFilesDir("external_primary")?.freeSpace ?: 0L
            } else {
                // 舊版
                val storageDir = File(
                    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/AiMaster"
                )
                if (!storageDir.exists()) {
                    storageDir.mkdirs()
                }
                val stat = StatFs(storageDir.path)
                // Available bytes are block size times free blocks; for example, 4096 × 1,000,000
                // gives 4,096,000,000.
                stat.blockSizeLong * stat.availableBlocksLong
            }
        } catch (e: Exception) {
            0L
        }

        // The comparison is strict, so free space exactly equal to requiredBytes returns false.
        return freeSpace > requiredBytes
    }

    /**
     * 使用外部應用程式開啟檔案
     * @param fileUri 檔案 Uri (可以是 file:// 或 content://)
     */
    @JvmStatic
    fun openFile(activity: Activity, fileUri: Uri) {
        try {
            val scheme: String
            val contentUri: Uri
            val intent: Intent

            // 3. 轉換為 content:// Uri
            if (fileUri.scheme?.startsWith("content") == true) {
                contentUri = fileUri

                // 4. 嘗試取得 MIME Type (取不到就用通用 application/*)
                scheme = activity.contentResolver.getType(
                    contentUri
                )
                    ?: "application/*"

                // 5. 將檔案的read權限開給目標程式使用
                intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Only this branch sets an explicit MIME type; the FileProvider branch sets
                    // just the data Uri.
                    setDataAndType(contentUri, scheme)
                }
            } else {
                // 使用 FileProvider 將檔案路徑轉換為 Content Uri
                contentUri = FileProvider.getUriForFile(activity.applicationContext,
                    "${activity.packageName}.provider",
                    File(fileUri.path ?: throw NullPointerException())
                ) ?: throw NullPointerException()

                // 將檔案的read權限開給目標程式使用
                intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    data = contentUri
                }
            }

            activity.startActivity(intent)
        } catch (_: Exception) {
            // Any exception, including having no activity that can handle the intent, shows this
            // dialog instead of propagating to the caller.
            DialogUtils.showMessageDialog(activity,
                activity.getString(R.string.run_app_failed),
                activity.getString(R.string.you_should_install_fileviewer_failed),
                { _, _ -> })
        }
    }

    /**
     * 儲存檔案到 Download 目錄
     * @param inputStream 檔案輸入流
     * @param fileName 檔案名稱
     * @param onSuccess 成功回調，返回檔案的 Uri
     * @param onError 失敗回調，返回例外
     */
    suspend fun saveFileToDownloads(
        context: Context,
        inputStream: InputStream,
        fileName: String,
        onSuccess: suspend (Uri) -> Unit,
        onError: suspend (Exception) -> Unit,
        onProgress: (suspend (Double) -> Unit)?,
        childPath: String?,
    ) {
        try {
            // Destructures into the Uri later passed to onSuccess and the stream the copy loop
            // writes to.
            val (uri, outputStream) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ (API 30+) 使用 MediaStore
                val contentValues = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, fileName)

                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        if (!childPath.isNullOrEmpty()) {
                            "${Environment.DIRECTORY_DOWNLOADS}/AiMaster/$childPath"
                        } else {
                            "${Environment.DIRECTORY_DOWNLOADS}/AiMaster"
                        }
                    )
                }
                // A null result from insert becomes an IOException so that it reaches onError.
                val url = context.contentResolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    contentValues
                ) ?: throw IOException("Unable to get output URI.")

                // 回傳 Uri 和 OutputStream
                url to context.contentResolver.openOutputStream(url)
            } else {
                @Suppress("DEPRECATION")

                val storageDir = File(
                    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}${if (!childPath.isNullOrEmpty()) "/AiMaster/$childPath" else "/AiMaster" }"
                )
                if (!storageDir.exists()) {
                    storageDir.mkdirs()
                }

                // Each retry rebuilds the name from the original fileName with the next counter.
                // If "report.txt" and "report (1).txt" both exist, the file is written as "report
                // (2).txt".
                var targetFile = File(storageDir, fileName)
                var counter = 1
                while (targetFile.exists()) {
                    // 分離檔名與副檔名，並在中間插入計數（例如：檔名 (1).txt）
                    val extensionIndex = fileName.lastIndexOf('.')
                    val newName = if (extensionIndex == -1) {
                        // 無副檔名的情況（如：folderName (1)）
                        "$fileName ($counter)"
                    } else {
                        // 有副檔名的情況（如：檔名 (1).txt）
                        val name = fileName.substring(0, extensionIndex)
                        val extension = fileName.substring(extensionIndex)
                        "$name ($counter)$extension"
                    }
                    targetFile = File(storageDir, newName)
                    counter++
                }

                // 回傳 Uri 和 FileOutputStream
                Uri.fromFile(targetFile) to FileOutputStream(targetFile)
            }

            // use closes the output stream even when a read or write throws, before the exception
            // reaches onError.
            outputStream?.use { outputStream ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 2) // 16 * 1024 = 16KB
                var bytesRead: Int
                var totalBytesRead = 0.0

                // 使用 outputStream 直接把傳送過來的資料串流寫入目標檔案，避免檔案過大時手機記憶體不足
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    // Each chunk is flushed before progress is reported for it.
                    outputStream.flush()

                    // The value passed to onProgress is the cumulative byte count written so far,
                    // not a fraction. For example, two full 16384-byte reads report 32768.0.
                    totalBytesRead += bytesRead
                    // 更新下載進度
                    onProgress?.invoke(
                        totalBytesRead
                    )
                }
            }
            // onSuccess runs only after use has closed the output stream.
            onSuccess(uri)
        } catch (e: Exception) {
            // Exceptions from creating the target, copying, or the onSuccess and onProgress
            // callbacks all land here; the input stream is left open for the caller.
            onError(e)
        }
    }
}
