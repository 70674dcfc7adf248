package com.velveza.aimaster.adm.web.center.data

import unnamed.AlternateName

/**
 * Data class for WebServer settings
 */

data class WebServerSettings(
    @AlternateName("webCenterEnable")   var webCenterEnable: Boolean,
    @AlternateName("portEnable")        var portEnable: Boolean,
    @AlternateName("port")              var port: Int,
    @AlternateName("securedPortEnable") var securedPortEnable: Boolean,
    @AlternateName("securedPort")       var securedPort: Int,
    @AlternateName("webServerPackage")  var webServerPackage: String?,
    @AlternateName("tlsVersion")        var tlsVersion: String?,
    @AlternateName("EzConnectPortForwardEnable") var ezConnectPortForwardEnable: Boolean,
    @AlternateName("personalWebsiteEnable")   var personalWebsiteEnable: Boolean,
    @AlternateName("phpPackage")        var phpPackage: String?,
    @AlternateName("phpCacheEnable")    var phpCacheEnable: Boolean,
    @AlternateName("phpCacheSize")      var phpCacheSize: Int,
    @AlternateName("websiteServerPackage") var websiteServerPackage: String?,
    @AlternateName("websitePhpPackage") var websitePhpPackage: String?
)
