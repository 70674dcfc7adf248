package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.LoadResult

/**
 * Callers run this on Main; failures are published unchanged.
 */
internal fun FirewallViewModel.publishCheckStatusResult(result: LoadResult<com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig>) {
    statusLazy.value.value = result
}
