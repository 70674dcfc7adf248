/*
 * Repeatedly asks appModel for the count of apps that can be updated and stores each result in
 * taskUpdater on the main dispatcher. It waits two seconds between requests.
 */
package com.velveza.aimaster.main.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Polls every 2 seconds while the given scope is active
internal suspend fun MainViewModel.loadCanUpdateAppCountSequence(scope: CoroutineScope) {
	while (scope.isActive) {
		val result = appModel.loadAppCentralCanUpdateAppCount()
		withContext(Dispatchers.Main) {
			taskUpdater.value = result
		}

		delay(2000)
	}
}
