package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * The cache size field was left empty.
 */
internal object CacheEmptyError : CacheSizeStatus()
