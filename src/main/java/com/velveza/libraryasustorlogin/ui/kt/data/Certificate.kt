package com.velveza.libraryasustorlogin.ui.kt.data

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Each property's serialized key is stated explicitly through SerializedName.
 */
data class Certificate(
    @field:SerializedName("issuer")
    val issuer: String,
    @field:SerializedName("subject")
    val subject: String,
    @field:SerializedName("dueDate")
    val dueDate: Date,
    @field:SerializedName("subjectAltName")
    val subjectAltName: String
)
