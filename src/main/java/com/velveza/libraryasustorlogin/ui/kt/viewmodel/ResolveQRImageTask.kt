/*
 * Decodes a QR code from the image at the given Uri through QRRepository. It then delivers the
 * result event to the scanner view model's channel on the main thread.
 */
package com.velveza.libraryasustorlogin.ui.kt.viewmodel

import android.net.Uri
import com.velveza.libraryasustorlogin.ui.kt.model.QRRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResolveQRImageTask(private val viewModel: QRScannerViewModel, private val uri: Uri) {

    suspend fun run() {
        val event = QRRepository.resolveQRImage(viewModel.getApplication(), uri)
        withContext(Dispatchers.Main) {
            viewModel.eventChannel.send(event)
        }
    }
}
