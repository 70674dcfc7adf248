/*
 * Maps a JSON response holding a list of SMB tasks under "task_list", with its "success" flag.
 */
package com.velveza.aimaster.adm.backuprestore.smb.data

import com.google.gson.annotations.SerializedName

data class SmbTaskListContent(
    @SerializedName("task_list")
    val taskList: List<SmbTask>,
    @SerializedName("success")
    val success: Boolean
)
