/*
 * Keeps one remote backup task's details and progress current for a screen by polling a backup
 * model. loadTaskInformation runs a loop on the IO dispatcher: it fetches the task list, picks the
 * task whose taskName equals serverId, and getTaskDetail fills in its names, server and folder
 * fields. If the task has a pid other than "-1", getTaskProgress then adds timing and progress.
 * Every result is posted on the Main dispatcher, into taskLiveData and taskInformation, and the
 * first error ends the loop. serverId must be set before loadTaskInformation is called.
 */
package com.velveza.aimaster.adm.backuprestore.remote.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.backuprestore.remote.data.RemoteBackupTask
import com.velveza.aimaster.adm.backuprestore.remote.model.RemoteBackupModel
import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.InputConfigUtils
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

class RemoteBackupTaskInfoViewModel : ViewModel() {
    val taskLiveData: MutableLiveData<RemoteBackupTask> by lazy {
        MutableLiveData<RemoteBackupTask>()
    }
    /**
     * Reading taskLiveData here forces its lazy creation when the view model is built, so taskInfo
     * and taskLiveData are the same LiveData instance.
     */
    val taskInfo: MutableLiveData<RemoteBackupTask> = taskLiveData

    /**
     * What the information screen observes: DataResult(task) after each refresh, or the Failure
     * that ended polling.
     */
    val taskInformation: MutableLiveData<ApiResult> by lazy { MutableLiveData<ApiResult>() }

    private val model by lazy {
        RemoteBackupModel()
    }
    /**
     * Used twice: it is matched against each listed task's taskName, and it is the key sent to
     * getTaskInformation.
     */
    var serverId = ""

    /**
     * Overwritten by every entry in the detail data array, so the last entry wins; it keeps its
     * old value when the array is missing or empty.
     */
    var synchronization: Boolean = false

    /**
     * Kept so that a repeated loadTaskInformation call cancels the running poll instead of
     * starting a second loop beside it.
     */
    private var loadJob: Job? = null

    /**
     * Mutates the task object taken from the list in place; a failed request becomes a thrown
     * VelvezaConnectionException, and non-JSONObject data fails the cast and reaches the loader's
     * generic catch.
     */
    private suspend fun getTaskDetail(task: RemoteBackupTask) {
        val jsonObject = when (val result = model.getTaskInformation(serverId)) {
            is DataResult -> {
                result.data as JSONObject
            }
            is Failure -> {
                throw VelvezaConnectionException(result.code, result.message)
            }
        }
        // Each non-null entry overwrites the same task fields, so with several entries only the
        // last one's values remain.
        val dataArray = jsonObject.optJSONArray("data")
        if (dataArray != null && dataArray.length() > 0) {
            for (i in 0 until dataArray.length()) {
                val data = dataArray.optJSONObject(i)
                if (data != null) {
                    val taskName = data.optString("task_name")
                    val serverType = data.optString("server_type")
                    val netType = data.optString("net_type")
                    synchronization = data.optBoolean("synchronization")
                    val source: String
                    val destination: String
                    // For either server type, a netType of "local" makes local_folder the source
                    // and dest_folder the destination; any other netType swaps the two.
                    if (serverType == "VELVEZA NAS") {
                        if (netType == "local") {
                            source = data.optString("local_folder")
                            destination = data.optString("dest_folder")
                        } else {
                            source = data.optString("dest_folder")
                            destination = data.optString("local_folder")
                        }
                    } else {
                        if (netType == "local") {
                            source = data.optString("local_folder")
                            destination = data.optString("dest_folder")
                        } else {
                            source = data.optString("dest_folder")
                            destination = data.optString("local_folder")
                        }
                    }
                    // When the key is absent, "--" is shown in place of a blank address or user.
                    val serverAddress = data.optString("server_ip", "--")
                    val userName = data.optString("rsync_user", "--")
                    task.taskName = taskName
                    task.serverType = serverType
                    task.netType = netType
                    task.source = InputConfigUtils.splitIds(source)
                    task.destination = InputConfigUtils.splitIds(destination)
                    task.serverAddress = serverAddress
                    task.userName = userName
                }
            }
        }
        // pid is not set here, so it must already be on the task object from the list; when it is
        // missing, the loader reports error 50052 and stops.
        if (task.pid == null) {
            throw VelvezaConnectionException(50052, "task pid is not found!")
        }
        if (task.pid != "-1") {
            getTaskProgress(task)
        } else {
            // No running process, so there is no progress to query
            withContext(Dispatchers.Main) {
                taskLiveData.value = task
                taskInformation.value = DataResult(task)
            }
        }
    }

    /**
     * Missing keys read as empty strings through optString; the updated task is posted to both
     * LiveData on Main, so observers get one refresh for each poll round.
     */
    suspend fun getTaskProgress(task: RemoteBackupTask) {
        val pid = task.pid ?: throw VelvezaConnectionException(50052, "task pid is not found!")
        val jsonObject = when (val result = model.getTaskProgress(pid)) {
            is DataResult -> {
                result.data as JSONObject
            }
            is Failure -> {
                throw VelvezaConnectionException(result.code, result.message)
            }
        }
        val elapsedTime = jsonObject.optString("elapsed_time")
        val remainTime = jsonObject.optString("remaining_time")
        val fileName = jsonObject.optString("file")
        val totalProgress = jsonObject.optString("total_progress")
        task.elapsedTime = elapsedTime
        task.remainTime = remainTime
        task.fileName = fileName
        task.totalProgress = totalProgress
        withContext(Dispatchers.Main) {
            taskLiveData.value = task
            taskInformation.value = DataResult(task)
        }
    }

    fun loadTaskInformation() {
        // Cancelling first ensures that only one loop writes to the LiveData at a time.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Poll the task list and refresh the selected task's details once per second. The task
            // is matched by taskName against serverId; no match or an error ends polling.
            while (isActive) {
                when (val ir = model.getTaskList()) {
                    is DataResult -> {
                        // Elements that are not RemoteBackupTask are dropped; if data is not a
                        // List at all, targetTask is null and error 50051 is posted.
                        val targetTask = (ir.data as? List<*>)?.filterIsInstance<RemoteBackupTask>()
                            ?.find { it.taskName == serverId }
                        if (targetTask == null) {
                            withContext(Dispatchers.Main) { taskInformation.value = Failure(50051, "unable to find task!") }
                            break
                        }
                        try {
                            getTaskDetail(targetTask)
                        } catch (e: VelvezaConnectionException) {
                            withContext(Dispatchers.Main) { taskInformation.value = Failure(e.errorCode, e.message) }
                            break
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) { taskInformation.value = Failure(50051, "unable to find task!") }
                            break
                        }
                        // Reached only after a successful refresh, so one error shows a single
                        // Failure and no later updates follow.
                        delay(1000L)
                    }
                    is Failure -> {
                        // A failed list request is passed to observers unchanged, with its own
                        // code and message.
                        withContext(Dispatchers.Main) { taskInformation.value = ir }
                        break
                    }
                }
            }
        }
    }
}
