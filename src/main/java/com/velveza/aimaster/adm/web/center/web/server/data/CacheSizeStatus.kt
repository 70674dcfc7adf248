package com.velveza.aimaster.adm.web.center.web.server.data

/**
 * Written from its callers (WebServerSettingsEditStatus, unnamed/WebServerObserver): the check result for the cache size: CacheSizePass, CacheEmptyError or CacheSizeOutOfRangeError.
 */
internal sealed class CacheSizeStatus
