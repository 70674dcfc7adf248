package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * The cache size is within its bounds.
 */
internal object CacheSizePass : CacheSizeStatus()
