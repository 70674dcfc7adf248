package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * Written from its callers: the port field was left empty.
 */
internal object PortEmptyError : PortStatus()
