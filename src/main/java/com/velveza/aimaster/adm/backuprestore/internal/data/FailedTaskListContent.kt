/*
 * Gson reads a failed-task list response: an overall error code and message, plus one FailedTask
 * per entry in failed_tasks.
 */
package com.velveza.aimaster.adm.backuprestore.internal.data

import com.google.gson.annotations.SerializedName

/**
 * When the failed_tasks key is absent, failedTasks stays an empty list rather than null.
 */
data class FailedTaskListContent(
    @field:SerializedName("error_code")
    val errorCode: Int = 0,

    @field:SerializedName("error_msg")
    val errorMessage: String? = null,

    @field:SerializedName("failed_tasks")
    val failedTasks: List<FailedTask> = emptyList(),
)
