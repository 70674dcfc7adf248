package com.velveza.libraryasustorlogin.ui.kt.data

import java.util.Date
import unnamed.AlternateName

/**
 * Each property's serialized key is stated explicitly through AlternateName.
 */
data class Certificate(
    @field:AlternateName("issuer")
    val issuer: String,
    @field:AlternateName("subject")
    val subject: String,
    @field:AlternateName("dueDate")
    val dueDate: Date,
    @field:AlternateName("subjectAltName")
    val subjectAltName: String
)
