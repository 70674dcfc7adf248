/*
 * Describes an available firmware release as read by Gson from keys such as version, link and
 * release_note_link. Every field may be absent, leaving the strings null and status 0.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate.data

import com.google.gson.annotations.SerializedName

data class NewFirmwareInformation(
    @SerializedName("version")
    var newVersion: String? = null,

    @SerializedName("link")
    var firmwareDownloadLink: String? = null,

    @SerializedName("release_note_link")
    var releaseNoteLink: String? = null,

    @SerializedName("release_date")
    var releaseDate: String? = null,

    @SerializedName("update_notice")
    var updateNotice: String? = null,

    @SerializedName("status")
    var status:Int = 0
)
