package com.velveza.aimaster.adm.services.data

/**
 * Written from its callers (WebDavViewModel.validatePorts, WebDavSettingsEditStatus): the PortStatus of a
 * port number in range (1..65535) and not clashing with the other port.
 */
object PortPass : PortStatus()
