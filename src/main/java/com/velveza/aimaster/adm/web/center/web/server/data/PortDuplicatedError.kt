package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * Written from its callers: HTTP and HTTPS ports are the same number.
 */
internal object PortDuplicatedError : PortStatus()
