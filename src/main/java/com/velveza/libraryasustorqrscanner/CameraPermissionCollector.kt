/*
 * Reads the camera permission flag from each emitted Preferences snapshot and passes it on, using
 * true when the key is absent.
 */
package com.velveza.libraryasustorqrscanner

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CameraPermissionCollector(
    val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[QrScannerViewModel.CameraPermissionKey] ?: true)
    }
}
