package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * The check result for the cache size, as WebServerSettingsEditStatus and unnamed/WebServerObserver use it: CacheSizePass, CacheEmptyError or CacheSizeOutOfRangeError.
 */
internal sealed class CacheSizeStatus
