/*
 * Reports that scanning lacks permission by sending the QRScanNoPermission singleton to the
 * scanner view model's event channel on the main thread.
 */
package com.velveza.libraryasustorlogin.ui.kt.viewmodel

import com.velveza.libraryasustorlogin.ui.kt.data.QRScanResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowQRNoPermissionErrorTask(private val viewModel: QRScannerViewModel) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            viewModel.eventChannel.send(QRScanResult.QRScanNoPermission.INSTANCE)
        }
    }
}
