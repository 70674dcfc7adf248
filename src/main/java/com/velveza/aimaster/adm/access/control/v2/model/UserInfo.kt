package com.velveza.aimaster.adm.access.control.v2.model

import unnamed.LoadResult

/**
 * Every load AccessControlModel makes for one user's edit screen, each kept as it came back
 * (its one caller is AccessControlModel's member getUserEditData).
 */
data class UserInfo(
    val info: LoadResult,
    val shareFolderListResult: LoadResult,
    val quotaList: LoadResult,
    val appList: LoadResult,
    val datetimeFormatResult: LoadResult,
    val defaultQuotaList: LoadResult,
    val groupList: LoadResult
)
