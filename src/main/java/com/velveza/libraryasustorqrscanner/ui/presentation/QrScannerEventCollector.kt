/*
 * Sends the view model's uiEvents to a QrScannerEventHandler that receives all five constructor
 * fields, including the camera preview and lifecycle owner.
 */
package com.velveza.libraryasustorqrscanner.ui.presentation

import androidx.camera.view.PreviewView
import com.velveza.libraryasustorqrscanner.QrScannerViewModel
import unnamed.QrScannerEventHandler
import unnamed.cr2
import unnamed.d13
import unnamed.iw3

internal class QrScannerEventCollector(
    private val viewModel: QrScannerViewModel,
    private val pickMediaLauncher: d13,
    private val cameraPermissionState: iw3,
    private val lifecycleOwner: cr2,
    private val previewView: PreviewView,
) {
    /**
     * Builds a new handler on every call and suspends until collect returns.
     */
    suspend operator fun invoke() {
        this.viewModel.uiEvents.collect(
            QrScannerEventHandler(
                this.viewModel,
                this.pickMediaLauncher,
                this.cameraPermissionState,
                this.lifecycleOwner,
                this.previewView
            )
        )
    }
}
