/*
 * Pairs an Int type with an Int step, defaulting to 1 and 0.
 */
package com.velveza.aimaster.initial.data

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("type")
    val type: Int = 1,
    @SerializedName("step")
    val step: Int = 0
)
