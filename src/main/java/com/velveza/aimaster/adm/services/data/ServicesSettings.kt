/*
 * Holds per-service switches that Gson reads from JSON. Each switch is an Int, and each isXEnable
 * helper turns its field into a Boolean. Only the exact value 1 counts as enabled, so 0, 2 or -1
 * all read as disabled.
 */
package com.velveza.aimaster.adm.services.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key windows fills smb and the key mac fills afp. Every field defaults to 0, which means
 * disabled, when the class is built in Kotlin without arguments.
 */
data class ServicesSettings(
    @SerializedName("windows")
    val smb: Int = 0,
    @SerializedName("mac")
    val afp: Int = 0,
    @SerializedName("nfs")
    val nfs: Int = 0,
    @SerializedName("ftp")
    val ftp: Int = 0,
    @SerializedName("webdav")
    val webdav: Int = 0,
    @SerializedName("webdav_ssl")
    val webdavSsl: Int = 0,
    @SerializedName("webserver")
    val webServer: Int = 0,
    @SerializedName("webserver_ssl")
    val webServerSsl: Int = 0,
    @SerializedName("mysql")
    val mySql: Int = 0,
    @SerializedName("terminal")
    val terminal: Int = 0,
    @SerializedName("rsync")
    val rsync: Int = 0
) {

    fun isAfpEnable() = afp == 1

    fun isFtpEnable() = ftp == 1

    fun isMySqlEnable() = mySql == 1

    fun isNfsEnable() = nfs == 1

    fun isRsyncEnable() = rsync == 1

    fun isSmbEnable() = smb == 1

    fun isTerminalEnable() = terminal == 1

    fun isWebServerEnable() = webServer == 1

    fun isWebServerSslEnable() = webServerSsl == 1

    fun isWebdavEnable() = webdav == 1

    fun isWebdavSslEnable() = webdavSsl == 1

}
