/*
 * Holds TFTP transfer options that Gson parses, mapping blksize to blockSize and read_permit to
 * readPermit; username is the only nullable field.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class TftpOptions(
    @SerializedName("blksize")
    val blockSize: Int,
    @SerializedName("overwrite")
    val overwrite: Boolean,
    @SerializedName("read_permit")
    val readPermit: Boolean,
    @SerializedName("timeout")
    val timeout: Int,
    @SerializedName("username")
    val username: String?,
    @SerializedName("write_permit")
    val write_permit: Boolean
)
