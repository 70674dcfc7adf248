package com.velveza.aimaster.initial.data

import unnamed.AlternateName

data class ProgressStatus(
    @AlternateName("errno")
    val errno: Int,
    @AlternateName("error_code")
    val errorCode: Int,
    @AlternateName("error_msg")
    val errorMessage: Int,
    @AlternateName("progress")
    val progress: List<Progress>?,
    @AlternateName("rate")
    val rate: Int = 0,
    @AlternateName("newaddr")
    val newAddress: Boolean = false,
    @AlternateName("addr")
    val ip: String?,
    @AlternateName("account")
    val account: String?,
    @AlternateName("success")
    val success: Boolean
)
