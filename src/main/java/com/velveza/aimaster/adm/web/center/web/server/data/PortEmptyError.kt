package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * The port field was left empty.
 */
internal object PortEmptyError : PortStatus()
