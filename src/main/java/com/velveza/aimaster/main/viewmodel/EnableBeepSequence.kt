/*
 * Turns the beep on through appModel, then publishes the result to beepHolder on the main
 * dispatcher.
 */
package com.velveza.aimaster.main.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.enableBeepSequence() {
	val result = appModel.controlBeep(true)
	withContext(Dispatchers.Main) {
		beepHolder.update(result)
	}
}
