package com.velveza.aimaster.adm.access.control.v2.user.create.data

import unnamed.AlternateName

/**
 * All fields have defaults, so an instance can be built with no arguments.
 */
data class ConfirmData (
    @AlternateName("title")
    var title: String = "",
    @AlternateName("message")
    var message: String = ""
)
