/*
 * Cancels progress polling, asks the model to stop the backup and, after a two-second wait,
 * publishes the result to the error holder on the main thread.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.Failure

internal class StopTask(private val viewModel: OneTouchBackupViewModel) {

  suspend operator fun invoke() {
    // Cancelled before the stop request; a failed stop restarts polling below.
    viewModel.pollingJob?.cancel()
    val result = viewModel.model.stop(viewModel.errorText)
    when (result) {
      // Stopping failed, so keep polling the progress
      is Failure -> viewModel.pollingProgress()
      else -> {}
    }
    delay(2000L)
    withContext(Dispatchers.Main) { viewModel.errorLazy.value.setValue(result) }
  }

}
