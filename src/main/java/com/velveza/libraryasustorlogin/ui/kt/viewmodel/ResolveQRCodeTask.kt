/*
 * Resolves scanned QR text through QRRepository in the caller's context. It then sends the
 * resulting event to the scanner view model's channel on the main thread.
 */
package com.velveza.libraryasustorlogin.ui.kt.viewmodel

import com.velveza.libraryasustorlogin.ui.kt.model.QRRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResolveQRCodeTask(private val viewModel: QRScannerViewModel, private val qr: String) {

    suspend fun run() {
        val event =
            QRRepository.resolveQRCode(viewModel.getApplication(), qr)

        withContext(Dispatchers.Main) {
            viewModel.eventChannel.send(event)
        }
    }
}
