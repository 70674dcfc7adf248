/*
 * Holds a Gson-mapped firmware update record and turns its link and HTML notice into display
 * strings.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate.data

import android.text.Html
import com.google.gson.annotations.SerializedName

data class NewFirmwareStatus(
        @SerializedName("currentVersion")
        var currentVersion: String? = null,
        @SerializedName("newVersion")
        var newVersion: String? = null,
        @SerializedName("isMajorVersionUpdate")
        var isMajorVersionUpdate: Boolean = false,
        @SerializedName("releaseNotice")
        var releaseNotice: String? = null,
        @SerializedName("releaseNoteLink")
        var releaseNoteLink: String? = null,
        @SerializedName("status")
        var status: Int = 2
) {
    fun getNoteLink(): String {
        // Null and empty links both fall back to a fixed release-notes page, so the result is
        // never empty.
        return releaseNoteLink?.takeIf { it.isNotEmpty() }
                ?: "https://www.nas-vendor.example/service/release_notes"
    }

    fun getNotice(): String {
        return try {
            // A null notice is parsed as empty, and any parse failure yields an empty string
            // instead of throwing.
            Html.fromHtml(releaseNotice.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()
        } catch (e: Exception) {
            ""
        }
    }
}
