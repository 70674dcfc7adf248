/*
 * Polls the remote task list in a loop, finds the entry whose taskName equals serverId and
 * refreshes its details on each pass. Any failure posts to repository on the main thread and stops
 * polling.
 */
package com.velveza.aimaster.adm.backuprestore.remote.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.ResultPoster

class RemoteBackupTaskInfoViewModel : ViewModel() {
	fun loadTaskInformation() {
		// viewModelScope cancels this job when the view model is cleared, and the isActive check
		// then ends the loop.
		viewModelScope.launch(Dispatchers.IO) {
			// Poll the task list and refresh the selected task's details once per second
			while (isActive) {
				when (val ir = modelLazy.value.getTaskList()) {
					is DataResult -> {
						val targetTask = ir.data.find { it.taskName == serverId }
						if (targetTask != null) {
							try {
								getTaskDetail(targetTask)
							} catch (e: VelvezaConnectionException) {
								withContext(Dispatchers.Main) {
									repository.postValue(Failure(e.errorCode, e.message))
								}
								// Each break ends polling for good, so only another
								// loadTaskInformation call restarts it.
								break
							} catch (e: Exception) {
								withContext(Dispatchers.Main) {
									ResultPoster.postError(50051, "unable to find task!", repository)
								}
								break
							}
							delay(1000L)
						} else {
							withContext(Dispatchers.Main) {
								ResultPoster.postError(50051, "unable to find task!", repository)
							}
							break
						}
					}
					is Failure -> {
						withContext(Dispatchers.Main) {
							repository.postValue(ir)
						}
						break
					}
				}
			}
		}
	}
}
