package com.velveza.aimaster.adm.services.data

/**
 * Written from its caller (WebDavViewModel.validatePorts): the PortStatus of a port left empty (0).
 */
object PortEmptyError : PortStatus()
