/*
 * Holds one packet record that Gson reads from JSON keys such as Count, Interface and Port, and
 * turns its nullable text fields into display strings. Each message method matches a wildcard
 * keyword, ignoring case, and returns the localized terms_any string for it. It returns "--" when
 * the field is null or empty, or when that localized string is empty.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import android.content.Context
import com.velveza.aimaster.R
import com.google.gson.annotations.SerializedName

data class PacketNetworkInterface(
    @SerializedName("Count")
    val count: Int,

    @SerializedName("EventTime")
    val eventTime: Long,

    @SerializedName("Interface")
    val networkInterface: String?,

    @SerializedName("IpType")
    val ipType: String?,

    @SerializedName("Port")
    val port: String?,

    @SerializedName("Protocol")
    val protocol: String?,

    @SerializedName("Source")
    val source: String?
) {

    /**
     * Only the interface field uses the keyword "Any", while the other three methods match "All".
     * For example, "ANY" gives the terms_any text, "eth0" comes back unchanged, and "" gives "--".
     */
    fun getInterfaceMessage(context: Context): String {
        val interfaceString = networkInterface
        return if (interfaceString != null && interfaceString.equals("Any", true)) {
            context.getString(R.string.terms_any).takeIf { it.isNotEmpty() } ?: "--"
        } else interfaceString?.takeIf { it.isNotEmpty() } ?: "--"
    }

    fun getPortMessage(context: Context): String {
        val portString = port
        // A port value of "All" on this field counts as the wildcard, but "Any" does not and comes
        // back as written. A value such as "80" is returned as it is, and null or "" both give
        // "--".
        return if (portString != null && portString.equals("All", true)) {
            context.getString(R.string.terms_any).takeIf { it.isNotEmpty() } ?: "--"
        } else portString?.takeIf { it.isNotEmpty() } ?: "--"
    }

    fun getProtocolMessage(context: Context): String {
        val protocolName = protocol
        return if (protocolName != null && protocolName.equals("All", true)) {
            context.getString(R.string.terms_any).takeIf { it.isNotEmpty() } ?: "--"
        } else protocolName?.takeIf { it.isNotEmpty() } ?: "--"
    }

    fun getSourceMessage(context: Context): String {
        val sourceName = source
        // The source check is the same as the protocol and port checks, so "all" in any case maps
        // to the localized wildcard text.
        return if (sourceName != null && sourceName.equals("All", true)) {
            context.getString(R.string.terms_any).takeIf { it.isNotEmpty() } ?: "--"
        } else sourceName?.takeIf { it.isNotEmpty() } ?: "--"
    }

}
