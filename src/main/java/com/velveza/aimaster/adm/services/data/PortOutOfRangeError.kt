/*
 * A PortStatus result that carries the allowed minimum and maximum port bounds.
 */
package com.velveza.aimaster.adm.services.data

data class PortOutOfRangeError(val minimum: Int, val maximum: Int) : PortStatus()
