/*
 * Polls the model for backup progress, passing errorText, and publishes each result on the main
 * thread until a request fails or the reported state is ended.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import com.velveza.aimaster.adm.usbbackup.bean.ProgressData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal class PollingProgressTask(private val viewModel: OneTouchBackupViewModel) {

  suspend operator fun invoke() {

    var result = viewModel.model.getProgress(viewModel.errorText)
    // The first result is published before the loop checks it, so observers also see an immediate
    // failure.
    withContext(Dispatchers.Main) { viewModel.endedLazy.value.setValue(result) }

    // Poll once a second until the request fails or the backup has ended
    while (true) {
      if (result is Failure) {
        return
      } else if (result is DataResult && (result.data as ProgressData).state == "ended") {
        return
      } else {
        delay(1000L)
        result = viewModel.model.getProgress(viewModel.errorText)
        withContext(Dispatchers.Main) { viewModel.endedLazy.value.setValue(result) }
      }
    }
  }

}
