package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * Written from its callers: the cache size is within its bounds.
 */
internal object CacheSizePass : CacheSizeStatus()
