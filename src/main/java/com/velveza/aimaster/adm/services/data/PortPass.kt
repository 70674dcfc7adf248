package com.velveza.aimaster.adm.services.data

/**
 * The PortStatus of a port number in range (1..65535) and not clashing with the other port, as
 * WebDavViewModel.validatePorts and WebDavSettingsEditStatus use it.
 */
object PortPass : PortStatus()
