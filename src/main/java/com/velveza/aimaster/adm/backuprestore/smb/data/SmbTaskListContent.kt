package com.velveza.aimaster.adm.backuprestore.smb.data

import unnamed.AlternateName

/**
 * This success flag is separate from the success flag each SmbTask carries.
 */
data class SmbTaskListContent(
    @AlternateName("task_list")
    val taskList: List<SmbTask>,
    @AlternateName("success")
    val success: Boolean
)
