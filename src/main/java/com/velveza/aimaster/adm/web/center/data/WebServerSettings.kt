package com.velveza.aimaster.adm.web.center.data

import com.google.gson.annotations.SerializedName

/**
 * Data class for WebServer settings
 */

data class WebServerSettings(
    @SerializedName("webCenterEnable")   var webCenterEnable: Boolean,
    @SerializedName("portEnable")        var portEnable: Boolean,
    @SerializedName("port")              var port: Int,
    @SerializedName("securedPortEnable") var securedPortEnable: Boolean,
    @SerializedName("securedPort")       var securedPort: Int,
    @SerializedName("webServerPackage")  var webServerPackage: String?,
    @SerializedName("tlsVersion")        var tlsVersion: String?,
    @SerializedName("EzConnectPortForwardEnable") var ezConnectPortForwardEnable: Boolean,
    @SerializedName("personalWebsiteEnable")   var personalWebsiteEnable: Boolean,
    @SerializedName("phpPackage")        var phpPackage: String?,
    @SerializedName("phpCacheEnable")    var phpCacheEnable: Boolean,
    @SerializedName("phpCacheSize")      var phpCacheSize: Int,
    @SerializedName("websiteServerPackage") var websiteServerPackage: String?,
    @SerializedName("websitePhpPackage") var websitePhpPackage: String?
)
