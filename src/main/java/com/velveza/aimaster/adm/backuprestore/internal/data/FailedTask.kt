package com.velveza.aimaster.adm.backuprestore.internal.data

import unnamed.Name

data class FailedTask(
    @field:Name("id")
    val id: String? = null,

    @field:Name("name")
    val name: String? = null,

    @field:Name("error_code")
    val errorCode: Int = 0,

    @field:Name("error_msg")
    val errorMessage: String? = null,
)
