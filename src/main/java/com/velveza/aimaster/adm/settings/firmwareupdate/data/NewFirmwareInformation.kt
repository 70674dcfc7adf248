package com.velveza.aimaster.adm.settings.firmwareupdate.data

import unnamed.AlternateName

/**
 * Every parameter has a default, so an instance can be built empty, with null text fields and
 * status 0.
 */
data class NewFirmwareInformation(
    @AlternateName("version")
    var newVersion: String? = null,

    @AlternateName("link")
    var firmwareDownloadLink: String? = null,

    @AlternateName("release_note_link")
    var releaseNoteLink: String? = null,

    @AlternateName("release_date")
    var releaseDate: String? = null,

    @AlternateName("update_notice")
    var updateNotice: String? = null,

    @AlternateName("status")
    var status:Int = 0
)
