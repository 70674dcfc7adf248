package com.velveza.aimaster.adm.services.data

/**
 * The PortStatus of a port left empty (0), as WebDavViewModel.validatePorts uses it.
 */
object PortEmptyError : PortStatus()
