/*
 * Port validation failure carrying the allowed minimum and maximum bounds.
 */
package com.velveza.aimaster.adm.web.center.web.server.data

internal data class PortOutOfRangeError(val minimum: Int, val maximum: Int): PortStatus()
