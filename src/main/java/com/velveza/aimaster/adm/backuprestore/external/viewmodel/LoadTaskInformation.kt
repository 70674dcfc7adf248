/*
 * Fetches the detail of the view model's named task, parses it and passes it to
 * loadExternalBackupTaskListData, then fetches again every second until the scope is cancelled or
 * a failure ends the loop. Each failure path publishes one result on the main dispatcher and
 * returns, so only successful rounds keep polling.
 */
package com.velveza.aimaster.adm.backuprestore.external.viewmodel

import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.DataResult
import unnamed.Failure

internal suspend fun ExternalBackupTaskInfoViewModel.loadTaskInformation(
    scope: CoroutineScope
) {
    // Skips even the first request if the scope was already cancelled.
    if (!scope.isActive) return

    var taskDetailResult = taskModel.getTaskDetail(taskName)
    while (true) {
        when (taskDetailResult) {
            is DataResult -> {
                try {
                    // A payload that is not a JSONObject, or any parse error, throws here and is
                    // reported as task not found by the generic catch.
                    val task = parseExternalBackupTask(taskDetailResult.data as JSONObject)
                    loadExternalBackupTaskListData(task)
                } catch (e: VelvezaConnectionException) {
                    // Connection errors are caught before the broader Exception handler, which
                    // would otherwise report them as task not found.
                    withContext(Dispatchers.Main) {
                        publishConnectionFailure(e)
                    }
                    return
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        publishTaskNotFound()
                    }
                    return
                }
            }
            is Failure -> {
                withContext(Dispatchers.Main) {
                    publishResult(taskDetailResult)
                }
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Poll the task detail once a second while the scope is active.
        delay(1_000)
        // Checked again after the delay so that a cancelled scope stops without sending another
        // request.
        if (!scope.isActive) return
        taskDetailResult = taskModel.getTaskDetail(taskName)
    }
}
