package com.velveza.aimaster.adm.drasustor.model

import kotlinx.coroutines.CoroutineScope

/**
 * Only builds the lookup for the "admin" account; it runs when invoked.
 */
internal fun DrVelvezaManager.adminJob(): suspend CoroutineScope.() -> LoadResult = {
    getApi().getUserInformation("admin")
}
