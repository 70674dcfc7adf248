/*
 * Holds the settings sent to change one archive; Gson writes each property under the JSON key in
 * its SerializedName, so isExport goes out as export.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so callers can build an empty instance and then assign the var
 * fields.
 */
data class EditMyArchiveSettings(
    @SerializedName("aid")
    var aid: Int = -1,
    @SerializedName("alias")
    var alias: String = "",
    @SerializedName("automount")
    var automount: Boolean = false,
    @SerializedName("changePassword")
    var changePassword: Boolean = false,
    @SerializedName("newPassword")
    var newPassword: String = "",
    @SerializedName("export")
    var isExport: Boolean = false,
    @SerializedName("isEncrypt")
    var isEncrypt: Boolean = false
)
