/*
 * Starts the backup and publishes the result to the polling holder on the main thread.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult

internal class StartTask(
  private val viewModel: OneTouchBackupViewModel,
  private val detectSpace: Boolean) {

  suspend operator fun invoke() {

    val result = viewModel.model.start(detectSpace)
    when (result) {
      is DataResult -> viewModel.errorText = result.data as String
      else -> {}
    }
    withContext(Dispatchers.Main){viewModel.pollingLazy.value.setValue(result)}
  }

}
