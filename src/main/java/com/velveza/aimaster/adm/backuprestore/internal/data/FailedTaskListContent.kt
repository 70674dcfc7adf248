package com.velveza.aimaster.adm.backuprestore.internal.data

import unnamed.Name

/**
 * Response holding a top-level error plus per-task failures. When built without failed_tasks, the
 * list is empty, not null.
 */
data class FailedTaskListContent(
    @field:Name("error_code")
    val errorCode: Int = 0,

    @field:Name("error_msg")
    val errorMessage: String? = null,

    @field:Name("failed_tasks")
    val failedTasks: List<FailedTask> = emptyList(),
)
