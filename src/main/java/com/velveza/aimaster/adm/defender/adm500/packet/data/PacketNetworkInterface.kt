package com.velveza.aimaster.adm.defender.adm500.packet.data

import android.content.Context
import com.velveza.aimaster.R
import unnamed.AlternateName

data class PacketNetworkInterface(
    @AlternateName("Count")
    val count: Int,

    @AlternateName("EventTime")
    val eventTime: Long,

    @AlternateName("Interface")
    val networkInterface: String?,

    @AlternateName("IpType")
    val ipType: String?,

    @AlternateName("Port")
    val port: String?,

    @AlternateName("Protocol")
    val protocol: String?,

    @AlternateName("Source")
    val source: String?
) {

    /**
     * "Any" in any letter case shows the localized any-label; null or empty shows "--"; other
     * values appear unchanged.
     */
    fun getInterfaceMessage(context: Context): String {
        val interfaceString = networkInterface
        return if (interfaceString != null && interfaceString.equals("Any", true)) {
            // An empty translated label also falls back to "--".
            context.getString(R.string.terms_any).takeIf { it.isNotEmpty() } ?: "--"
        } else interfaceString?.takeIf { it.isNotEmpty() } ?: "--"
    }

    fun getPortMessage(context: Context): String {
        val portString = port
        // Port, protocol and source treat "All", not "Any", as the wildcard, yet show the same
        // localized label.
        return if (portString != null && portString.equals("All", true)) {
            context.getString(R.string.terms_any).takeIf { it.isNotEmpty() } ?: "--"
        } else portString?.takeIf { it.isNotEmpty() } ?: "--"
    }

    fun getProtocolMessage(context: Context): String {
        val str = protocol
        return if (str != null && str.equals("All", true)) {
            context.getString(R.string.terms_any).takeIf { it.isNotEmpty() } ?: "--"
        } else str?.takeIf { it.isNotEmpty() } ?: "--"
    }

    fun getSourceMessage(context: Context): String {
        val str = source
        return if (str != null && str.equals("All", true)) {
            context.getString(R.string.terms_any).takeIf { it.isNotEmpty() } ?: "--"
        } else str?.takeIf { it.isNotEmpty() } ?: "--"
    }

}
