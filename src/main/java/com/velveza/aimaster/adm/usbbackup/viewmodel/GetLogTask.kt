/*
 * Fetches the log and publishes the result, success or not, on the main thread.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult

internal class GetLogTask(private val viewModel: OneTouchBackupViewModel) {

  suspend operator fun invoke() {

    val text = viewModel.model.getLog()
    when (text) {
      is DataResult -> {
        // Only a DataResult updates statusText; other results leave it unchanged.
        viewModel.statusText = text.data as String
      }

      else -> {}
    }
    withContext(Dispatchers.Main) { viewModel.runningLazy.value.setValue(text) }
  }

}
