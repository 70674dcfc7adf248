package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * The check result for one web-server port, as WebServerSettingsEditStatus and unnamed/WebServerObserver use it: PortPass, PortEmptyError, PortOutOfRangeError or PortDuplicatedError.
 */
internal sealed class PortStatus
