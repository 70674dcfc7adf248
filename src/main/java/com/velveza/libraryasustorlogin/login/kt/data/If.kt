/*
 * One IfList entry, read by Gson from keys Name and display.
 */
package com.velveza.libraryasustorlogin.login.kt.data

import com.google.gson.annotations.SerializedName

data class If(
    @field:SerializedName("Name")
    val name: String,
    @field:SerializedName("display")
    val display: String
)
