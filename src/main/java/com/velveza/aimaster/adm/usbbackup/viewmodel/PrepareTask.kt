/*
 * Checks that one-touch backup is available, loads the settings and device presence, starts a log
 * fetch, then publishes the outcome to the progress holder on the main thread.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal class PrepareTask(private val viewModel: OneTouchBackupViewModel) {

  suspend operator fun invoke() {

    when (val result = viewModel.model.checkOneTouchBackup()) {
      is DataResult -> {}
      is Failure -> {
        // A failed availability check is published and ends the run, so settings are never loaded.
        withContext(Dispatchers.Main) { viewModel.progressLazy.value.setValue(result) }
        return
      }
    }

    when (val text = viewModel.model.getSettings()) {
      is DataResult -> {
        viewModel.settings = text.data as BackupSettings
        // errorText is filled from the settings' pid; StartTask later overwrites it with the start
        // result's text.
        viewModel.errorText = viewModel.settings.pid.toString()
        val hasDevice = viewModel.model.hasDeviceInformation()
        withContext(Dispatchers.Main) { viewModel.statusLazy.value.setValue(hasDevice) }
        // The log fetch runs in its own IO coroutine, so the progress result below is published
        // without waiting for it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
          GetLogTask(viewModel).invoke()
        }
        withContext(Dispatchers.Main) { viewModel.progressLazy.value.setValue(text) }
      }

      else -> withContext(Dispatchers.Main){viewModel.progressLazy.value.setValue(text)}
    }
  }

}
