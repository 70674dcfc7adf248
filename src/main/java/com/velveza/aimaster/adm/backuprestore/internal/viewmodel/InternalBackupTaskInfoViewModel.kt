/*
 * Loads one internal backup task's detail and, while that task is running, its progress, then
 * publishes the filled-in task through LiveData. loadTaskInformation starts an IO coroutine that
 * fetches the task list and picks the entry whose pid equals taskId. loadInternalBackupTaskDetail
 * copies the parsed detail JSON into that task and, for status 4, hands it on to
 * loadInternalBackupTaskProgress. Every path ends by setting state on the Main dispatcher, either
 * to DataResult(task) or to an error posted by ViewModelProviderHelper. taskId must be set before
 * loading starts, and each new load cancels the one before it.
 */
package com.velveza.aimaster.adm.backuprestore.internal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.velveza.aimaster.adm.backuprestore.internal.data.InternalBackupTask
import com.velveza.aimaster.adm.backuprestore.internal.model.InternalBackupModel
import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.NumberParser
import unnamed.ViewModelProviderHelper

class InternalBackupTaskInfoViewModel : ViewModel() {

    private val state: MutableLiveData<ApiResult> by lazy { MutableLiveData<ApiResult>() }
    /**
     * Exposes the same LiveData instance as state, so observers see every value published below.
     */
    val taskInfo: MutableLiveData<ApiResult> = state
    private val repository: InternalBackupModel by lazy { InternalBackupModel() }

    /**
     * Must be non-empty before loadTaskInformation is called; null or empty publishes an error
     * instead of loading.
     */
    var taskId: String? = null
    /**
     * Only updated when the detail holds an "options" object; otherwise it keeps its previous
     * value.
     */
    var folderSync: Boolean = false
    private var loadJob: Job? = null

    /**
     * Throws VelvezaConnectionException when pid is null, the request fails or the "task" object
     * is missing; loadTaskInformationBody catches it and publishes it as an error.
     */
    suspend fun loadInternalBackupTaskDetail(task: InternalBackupTask) {
        val taskId = task.pid ?: throw VelvezaConnectionException(
            50053, "can not find task!")
        val detailResult = repository.getTaskDetail(taskId)
        val detailJson = when (detailResult) {
            is Failure ->
                throw VelvezaConnectionException(detailResult.code, detailResult.message)
            is DataResult -> detailResult.data as JSONObject
        }
        // optInt yields 0 when the key is absent.
        val dateFormat = detailJson.optInt("DateFormat")
        val timeFormat = detailJson.optInt("TimeFormat")
        val taskObj = detailJson.optJSONObject("task") ?: throw VelvezaConnectionException(
            50053, "task information is missing!")

        val taskID = taskObj.optString("id")
        val taskNAME = taskObj.optString("name")

        // The destination is either a single path or a JSON array of paths.
        val desString = taskObj.optString("destination")
        val destinations = mutableListOf<String>()
        // Gson only tests the shape here: a parse failure or any non-array value counts as a
        // single path. So ["/a",""] gives ["/a"], "/vol/b" gives ["/vol/b"], and "" gives an empty
        // list.
        val isJSON = try {
            JsonParser.parseString(desString) is JsonArray
        } catch (_: Exception) {
            false
        }
        if (isJSON) {
            val jsonArray = org.json.JSONArray(desString)
            for (i in 0 until jsonArray.length()) {
                val s = jsonArray.getString(i)
                if (s.isNotEmpty()) destinations.add(s)
            }
        } else if (desString.isNotEmpty()) {
            destinations.add(desString)
        }

        taskObj.optJSONObject("options")?.let {
            folderSync = it.optBoolean("folder_sync", false)
        }

        val schedule = taskObj.optJSONObject("schedule")

        // source_folders wins when both keys exist; a key whose value is not an array makes
        // optJSONArray return null, leaving sources empty.
        val sourceArray = when {
            taskObj.has("source_folders") -> taskObj.optJSONArray("source_folders")
            taskObj.has("source_files")   -> taskObj.optJSONArray("source_files")
            else                           -> org.json.JSONArray()
        }
        val sources = mutableListOf<String>()
        if (sourceArray != null) {
            for (i in 0 until sourceArray.length()) {
                val s = sourceArray.getString(i)
                if (!s.isNullOrEmpty()) sources.add(s)
            }
        }

        // The task object is mutated in place, and its pid is replaced by the id from the detail.
        task.apply {
            pid = taskID
            taskName = taskNAME
            source = sources
            // The schedule is kept as raw JSON text, or null when absent.
            this.schedule = schedule?.toString()
            this.dateFormat = dateFormat
            this.timeFormat = timeFormat
            destination = destinations
        }

        // Status 4 is handled as running: the progress method publishes the task itself, so this
        // branch must not also publish it.
        if (task.status == 4) {
            loadInternalBackupTaskProgress(task)
        } else {
            withContext(Dispatchers.Main) {
                state.value = DataResult(task)
            }
        }
    }

    suspend fun loadInternalBackupTaskProgress(task: InternalBackupTask) {
        val taskId = task.pid ?: throw VelvezaConnectionException(
            50053, "can not find task!")
        val progressResult = repository.getTaskProgress(taskId)
        val progresses = when (progressResult) {
            is Failure ->
                throw VelvezaConnectionException(progressResult.code, progressResult.message)
            is DataResult -> (progressResult.data as JSONObject).optJSONArray("progresses")
        }
        // Only the first progress entry is read; an empty or missing array leaves the progress
        // fields unchanged, but the task is still published.
        val progress = if (progresses != null && progresses.length() > 0) progresses.optJSONObject(0) else null
        progress?.let {
            val errorCode = it.optString("error_code")
            val done = it.optLong("done")
            val total = it.optLong("total")
            val runTime = it.optString("running_seconds")
            var fileName = ""
            var fileDone = 0L
            var fileTotal = 0L
            val fileProgress = it.optJSONObject("file")
            fileProgress?.let { jObj ->
                fileName = jObj.optString("path")
                fileDone = jObj.optLong("done")
                fileTotal = jObj.optLong("total")
            }

            val percentString: String
            val fileInfoString: String
            val elapsedTime: Long
            val remainTime: Long
            val status: Int

            // Error code 5005 is handled as a finished run: the task shows 100 %, no times, and
            // status 0.
            if (NumberParser.parseInt(errorCode) == 5005) {
                percentString = "100 %"
                fileInfoString = "--"
                elapsedTime = 0L
                remainTime = 0L
                status = 0
            } else {
                // Integer division truncates: done 250 of total 1000 gives 25.
                val percent = if (total == 0L) 0 else (100 * done / total).toInt()
                percentString = "$percent %"
                val filePercent = if (fileTotal == 0L) 0 else (fileDone * 100 / fileTotal).toInt()
                fileInfoString = "$filePercent %\n$fileName"
                elapsedTime = NumberParser.parseLong(runTime)
                // Rate is done per running second, also truncated: done 300 after 60 s gives 5,
                // and with total 1000 the remaining time is 700 / 5 = 140. When done is smaller
                // than the elapsed seconds, the rate is 0 and so is remainTime.
                val rate = if (elapsedTime > 0) done / elapsedTime else 0L
                remainTime = if (done > 0 && rate > 0) (total - done) / rate else 0L
                status = 4
            }
            task.totalProgress = percentString
            task.fileName = fileInfoString
            task.elapsedTime = elapsedTime
            task.remainTime = remainTime
            task.status = status
        }
        // LiveData.value may only be set on the main thread, so the IO coroutine switches context
        // to publish.
        withContext(Dispatchers.Main) {
            state.value = DataResult(task)
        }
    }

    fun loadTaskInformation() {
        if (!taskId.isNullOrEmpty()) {
            // Drops any load still in flight so an older result cannot overwrite a newer one.
            loadJob?.cancel()
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                loadTaskInformationBody()
            }
        } else {
            // No coroutine is started; the error goes straight to state.
            ViewModelProviderHelper.postError(50053, "can not find task!", state)
        }
    }

    /**
     * Finds the task by its id in the task list and loads its detail (and progress while it
     * runs). A failed request or a task that is gone is published as a Failure.
     */
    private suspend fun loadTaskInformationBody() {
        try {
            when (val listResult = repository.getTaskList()) {
                is Failure -> throw VelvezaConnectionException(listResult.code, listResult.message)
                is DataResult -> {
                    // Elements of other types are skipped, and with duplicate pids the first match
                    // wins.
                    val task = (listResult.data as List<*>).filterIsInstance<InternalBackupTask>()
                        .firstOrNull { it.pid == taskId }
                        ?: throw VelvezaConnectionException(50053, "can not find task!")
                    loadInternalBackupTaskDetail(task)
                }
            }
        } catch (e: VelvezaConnectionException) {
            // Only VelvezaConnectionException is caught and turned into a published error here.
            withContext(Dispatchers.Main) {
                ViewModelProviderHelper.postError(e.errorCode, e.message, state)
            }
        }
    }
}
