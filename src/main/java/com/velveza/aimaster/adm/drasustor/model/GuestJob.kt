package com.velveza.aimaster.adm.drasustor.model

import kotlinx.coroutines.CoroutineScope

/**
 * Only builds the lookup for the "guest" account; it runs when invoked.
 */
internal fun DrVelvezaManager.guestJob(): suspend CoroutineScope.() -> LoadResult = {
    getApi().getUserInformation("guest")
}
