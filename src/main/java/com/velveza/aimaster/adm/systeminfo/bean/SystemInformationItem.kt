/*
 * Describes one titled message with a hasNext flag and a type.
 */
package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

/**
 * All properties are mutable and default to null, false and 1.
 */
data class SystemInformationItem(
    @qq2("title")
    var title: String? = null,
    @qq2("message")
    var message: String? = null,
    @qq2("hasNext")
    var hasNext: Boolean = false,
    @qq2("type")
    var type: Int = 1
)
