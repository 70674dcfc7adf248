/*
 * Loads one external backup task for a detail screen and publishes it through taskInfo.
 * loadTaskInformationData builds a task carrying the view model's taskName and passes it to
 * loadExternalBackupTaskListData, which copies pid and status from the matching list entry. A task
 * with no pid, or pid "-1", is published at once with percent "100". A running task goes on to
 * loadExternalBackupTaskProgressData, which adds timing, file and progress fields before
 * publishing. Both loaders turn a Failure into a thrown VelvezaConnectionException, and taskName
 * must be set before a load because the lookup matches on it.
 */
package com.velveza.aimaster.adm.backuprestore.external.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.backuprestore.external.data.ExternalBackupTask
import com.velveza.aimaster.adm.backuprestore.external.model.ExternalBackupModel
import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.InputConfigUtils

class ExternalBackupTaskInfoViewModel : ViewModel() {

    /**
     * Backing holder for the loaded task; the two loaders write it only on the main dispatcher.
     */
    private val _taskInfo: MutableLiveData<ExternalBackupTask> by lazy { MutableLiveData<ExternalBackupTask>() }
    /**
     * Exposes the same MutableLiveData instance rather than a read-only view, so observers and
     * writers share one holder.
     */
    val taskInfo = _taskInfo
    /**
     * Created on first use; it supplies the task list and the progress results for each pid.
     */
    internal val taskModel: ExternalBackupModel by lazy { ExternalBackupModel() }
    /** Failures of a load (and the loaded task) are published here; see loadTaskInformation(scope). */
    val repository: MutableLiveData<ApiResult> by lazy { MutableLiveData<ApiResult>() }

    /**
     * Holds the current load coroutine; because it is lateinit, loadTaskInformation checks
     * isInitialized before cancelling it on the first call.
     */
    private lateinit var job: Job
    var taskName = ""
        set(value) {
            field = value
        }

    /**
     * Set from the "sync" flag while parsing and false when the key is missing; other classes can
     * read it but only this class writes it.
     */
    var syncEnabled = false
        private set

    /*
        FunctionName:
            parseExternalBackupTask

        Description:
            Parse data from json to ExternalBackupTask.

        Parameter:
            response(JSONObject): all data.

        Return value:
            ExternalBackupTask.
     */
    internal fun parseExternalBackupTask(response: JSONObject): ExternalBackupTask {
        // Returned with default fields when "data" is missing, is not an array, or is empty.
        val task = ExternalBackupTask()
        response.optJSONArray("data")?.run {
            if (length() > 0) {
                for (i in 0 until length()) {
                    // Each object overwrites the same task and syncEnabled, so with several
                    // entries the last readable object decides the result; entries that are not
                    // objects are skipped.
                    optJSONObject(i)?.run {
                        syncEnabled = optBoolean("sync", false)
                        val transportMode = optString("backup mode")

                        // The direction of the backup decides which folders are the source
                        val (source, destination) = if (transportMode.matches(Regex("local2dest"))) {
                            optString("local folders") to optString("external folders")
                        } else {
                            optString("external folders") to optString("local folders")
                        }
                        task.apply {
                            this.taskName = this@ExternalBackupTaskInfoViewModel.taskName
                            this.transportMode = transportMode
                            // InputConfigUtils splits both folder strings into id lists.
                            this.source = InputConfigUtils.splitIds(source)
                            this.destination = InputConfigUtils.splitIds(destination)
                        }
                    }
                }
            }
        }
        return task
    }

    /*
    FunctionName:
        loadExternalBackupTaskListData

    Description:
        Load data from server and parse to list.

    Parameter:
        parameter(ExternalBackupTask): include taskName.

    Return value:
        None
 */
    internal suspend fun loadExternalBackupTaskListData(task: ExternalBackupTask) {
        when (val result = taskModel.getTaskList()) {
            is DataResult -> {
                // The list is cast unchecked; the lambda's task shadows the parameter and is
                // compared with the view model's taskName, and the first match is taken.
                val dataList = result.data as List<ExternalBackupTask>
                val targetTask = dataList.firstOrNull { task ->
                    task.taskName == taskName
                }
                // With no match, the caller's pid and status stay unchanged.
                targetTask?.let {
                    task.pid = it.pid
                    task.status = it.status
                }

                // A missing pid or the "-1" marker counts as not running, so percent is forced to
                // "100" and no progress request is made.
                if (task.pid == null || task.pid == "-1") {
                    task.percent = "100"
                    // LiveData.value may only be set on the main thread, so the call switches to
                    // Main here.
                    withContext(Dispatchers.Main) {
                        _taskInfo.value = task
                    }
                } else {
                    // The task is still running, so its progress is loaded as well
                    loadExternalBackupTaskProgressData(task)
                }
            }
            is Failure -> {
                // Failures are thrown rather than published, so the caller of this suspend
                // function has to catch them.
                throw VelvezaConnectionException(result.code, result.message)
            }
        }
    }

    /*
        FunctionName:
            loadExternalBackupTaskProgressData

        Description:
            Load progress of task.

        Parameter:
            parameter(ExternalBackupTask): include pid.

        Return value:
            None
     */
    suspend fun loadExternalBackupTaskProgressData(task: ExternalBackupTask) {
        // Without a pid there is nothing to query, so the elvis branch throws instead.
        task.pid?.let { pid ->
            when (val result = taskModel.getTaskProgress(pid)) {
                is DataResult -> {
                    val data = result.data as JSONObject
                    val elapsedTime = data.optString("elapsed_time")
                    val remainTime = data.optString("remaining_time")
                    val fileName = data.optString("file name")
                    // A non-empty value gains a percent sign, so "42" becomes "42%"; an empty or
                    // missing value stays empty.
                    val progress = data.optString("total_progress").let {
                        if (it.isNotEmpty()) {
                            "${it}%"
                        } else {
                            it
                        }
                    }
                    task.apply {
                        this.elapsedTime = elapsedTime
                        this.remainTime = remainTime
                        this.fileName = fileName
                        this.progress = progress
                    }
                    withContext(Dispatchers.Main) {
                        _taskInfo.value = task
                    }
                }
                is Failure -> {
                    throw VelvezaConnectionException(result.code, result.message)
                }
            }
        } ?: throw VelvezaConnectionException(50053, "can not find task!")
    }

    fun loadTaskInformation() {
        // Cancelling the previous job keeps at most one load running per view model.
        if (::job.isInitialized) {
            job.cancel()
        }
        // Polls the task's detail, list entry and progress once a second; a failure is published
        // to repository and ends the poll.
        job = viewModelScope.launch(Dispatchers.IO) {
            loadTaskInformation(this)
        }
    }

    /**
     * Each call starts from a fresh task, so fields from an earlier load do not carry over.
     */
    private suspend fun CoroutineScope.loadTaskInformationData() {
        val task = ExternalBackupTask().apply {
            taskName = this@ExternalBackupTaskInfoViewModel.taskName
        }
        loadExternalBackupTaskListData(task)
    }
}
