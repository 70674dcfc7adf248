package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * Written from its callers (WebServerSettingsEditStatus, unnamed/WebServerObserver): the check result for one web-server port: PortPass, PortEmptyError, PortOutOfRangeError or PortDuplicatedError.
 */
internal sealed class PortStatus
