package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * Written from its callers: the cache size field was left empty.
 */
internal object CacheEmptyError : CacheSizeStatus()
