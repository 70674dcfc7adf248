package com.velveza.aimaster.adm.defender.adm500.data

import unnamed.AlternateName

data class GlobalConfig (
        @AlternateName("Enabled")
        var enabled: Boolean,

        @AlternateName("Auto_Capture_Enabled")
        var autoCaptureEnabled: Boolean,

        @AlternateName("Auto_Capture_Period")
        var autoCapturePeriod: Int,

        @AlternateName("Auto_Capture_Trigger")
        var autoCaptureTrigger: Int,

        @AlternateName("Check_Trusted_Ip")
        var checkTrustedIp: Boolean,

        @AlternateName("Enable_Profile")
        var enableProfile: String?,

        @AlternateName("Event_Expired_Days")
        var eventExpiredDays: Int,

        @AlternateName("Event_Interval")
        var eventInterval: Int,

        @AlternateName("Version")
        val version: String?,

        @AlternateName("success")
        val success: String?
)
