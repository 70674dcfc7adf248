package com.velveza.aimaster.adm.usbbackup.bean

import unnamed.AlternateName

/**
 * A success flag together with the FileItem entries of one listing.
 */
data class ListContent(
    @AlternateName("success")
    val success: Boolean,
    @AlternateName("data")
    val data: List<FileItem>
)
