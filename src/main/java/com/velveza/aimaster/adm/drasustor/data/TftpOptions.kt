package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * username is the only nullable field, and write_permit keeps its snake_case name, unlike
 * readPermit.
 */
data class TftpOptions(
    @AlternateName("blksize")
    val blockSize: Int,
    @AlternateName("overwrite")
    val overwrite: Boolean,
    @AlternateName("read_permit")
    val readPermit: Boolean,
    @AlternateName("timeout")
    val timeout: Int,
    @AlternateName("username")
    val username: String?,
    @AlternateName("write_permit")
    val write_permit: Boolean
)
