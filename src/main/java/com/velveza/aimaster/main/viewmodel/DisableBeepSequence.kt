/*
 * Turns the beep off through appModel, then publishes the result to beepHolder on the main
 * dispatcher.
 */
package com.velveza.aimaster.main.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.disableBeepSequence() {
	val result = appModel.controlBeep(false)
	withContext(Dispatchers.Main) {
		beepHolder.update(result)
	}
}
