package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * HTTP and HTTPS ports are the same number.
 */
internal object PortDuplicatedError : PortStatus()
