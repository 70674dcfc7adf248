/*
 * Gson model of per-category risk counts, each zero by default, plus an errorList of integers that
 * starts empty when the key is absent.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class DrVelvezaRiskData(
    @SerializedName("networkRiskCount")
    var networkRiskCount: Int = 0,
    @SerializedName("accountRiskCount")
    var accountRiskCount: Int = 0,
    @SerializedName("servicesRiskCount")
    var servicesRiskCount: Int = 0,
    @SerializedName("updateRiskCount")
    var updateRiskCount: Int = 0,
    @SerializedName("errorList")
    var errorList: List<Int> = listOf(),
)
