/*
 * Passes a lambda forwarding each received code to onQrCodeDetected into qrCodeResult's f, and
 * suspends while f runs.
 */
package com.velveza.libraryasustorqrscanner.ui.presentation

import com.velveza.libraryasustorqrscanner.QrScannerViewModel

internal class QrScannerDetectionObserver(
    private val viewModel: QrScannerViewModel,
    private val onQrCodeDetected: (String) -> Unit,
) {
    suspend operator fun invoke() {
        this.viewModel.qrCodeResult.f { code ->
            this.onQrCodeDetected(code)
        }
    }
}
