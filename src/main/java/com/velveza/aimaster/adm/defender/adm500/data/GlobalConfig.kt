/*
 * Holds the firewall's global settings mapped to JSON by Gson, where each SerializedName gives the
 * JSON key of the property below it, so a property can be renamed without changing its key. Every
 * field except version and success is var and can change after parsing.
 */
package com.velveza.aimaster.adm.defender.adm500.data

import com.google.gson.annotations.SerializedName

data class GlobalConfig (
        @SerializedName("Enabled")
        var enabled: Boolean,

        @SerializedName("Auto_Capture_Enabled")
        var autoCaptureEnabled: Boolean,

        @SerializedName("Auto_Capture_Period")
        var autoCapturePeriod: Int,

        @SerializedName("Auto_Capture_Trigger")
        var autoCaptureTrigger: Int,

        @SerializedName("Check_Trusted_Ip")
        var checkTrustedIp: Boolean,

        @SerializedName("Enable_Profile")
        var enableProfile: String?,

        @SerializedName("Event_Expired_Days")
        var eventExpiredDays: Int,

        @SerializedName("Event_Interval")
        var eventInterval: Int,

        @SerializedName("Version")
        val version: String?,

        @SerializedName("success")
        val success: String?
)
