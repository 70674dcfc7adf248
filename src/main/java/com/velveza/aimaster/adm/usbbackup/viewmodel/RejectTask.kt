/*
 * Asks the model to remove the device and publishes the result to the aborted holder on the main
 * thread.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RejectTask(private val viewModel: OneTouchBackupViewModel) {

  suspend operator fun invoke() {

    val result = viewModel.model.removeDevice()
    withContext(Dispatchers.Main) { viewModel.abortedLazy.value.setValue(result) }
  }

}
