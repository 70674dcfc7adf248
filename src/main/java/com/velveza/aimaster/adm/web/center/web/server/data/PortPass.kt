package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * Written from its callers: the port is in range and differs from the other port.
 */
internal object PortPass : PortStatus()
