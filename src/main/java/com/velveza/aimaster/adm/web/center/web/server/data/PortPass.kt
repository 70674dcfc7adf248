package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * The port is in range and differs from the other port.
 */
internal object PortPass : PortStatus()
