/*
 * Holds the TFTP service configuration that Gson parses, with AllowedClients, Home, ListenOn and
 * TftpOptions objects nested under their JSON keys, logging as an Int, and a success flag.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class TftpData(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("allowed_clients")
    val allowedClients: AllowedClients,
    @SerializedName("home")
    val home: Home,
    @SerializedName("listen_on")
    val listenOn: ListenOn,
    @SerializedName("logging")
    val logging: Int,
    @SerializedName("tftp_options")
    val tftpOptions: TftpOptions,
    @SerializedName("success")
    val success: Boolean
)
