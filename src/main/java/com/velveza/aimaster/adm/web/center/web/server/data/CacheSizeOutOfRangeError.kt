/*
 * Cache size validation failure carrying the allowed minimum and maximum.
 */
package com.velveza.aimaster.adm.web.center.web.server.data

internal data class CacheSizeOutOfRangeError(val minimum: Int, val maximum: Int): CacheSizeStatus()
