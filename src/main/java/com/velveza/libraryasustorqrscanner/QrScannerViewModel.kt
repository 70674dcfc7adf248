/*
 * Tracks camera permission for the QR scanner, keeping UI state in currentState and publishing it
 * to _uiState, sending one-off effects through _effect, and writing a flag to the app's
 * preferences DataStore.
 */
package com.velveza.libraryasustorqrscanner

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.PermissionState
import unnamed.QrScannerEffect
import unnamed.dataStore

class QrScannerViewModel(application: Application) : AndroidViewModel(application) {

    fun onCameraPermission(state: PermissionState) {
        viewModelScope.launch {
            // Before granted is set, a grant only updates cameraPermission; any other state stores
            // false under CameraPermissionKey and sets granted, so later calls take the else
            // branch and just copy the state.
            if (!currentState.granted) {
                if (state == PermissionState.Granted) {
                    currentState = currentState.copy(cameraPermission = state)
                } else {
                    // save to datastore
                    getApplication<Application>().dataStore.edit { it[CameraPermissionKey] = false }
                    currentState = currentState.copy(
                        granted = true, cameraPermission = state
                    )
                }
            } else {
                currentState = currentState.copy(cameraPermission = state)
            }
            _uiState.value = currentState
        }
    }

    fun onFirstScanned() {
        viewModelScope.launch {
            getApplication<Application>().dataStore.edit { it[CameraPermissionKey] = false }
        }
    }

    fun dispatchEffect(effect: QrScannerEffect) {
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }
}
