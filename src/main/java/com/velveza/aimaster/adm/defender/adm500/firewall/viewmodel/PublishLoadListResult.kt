package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import unnamed.LoadResult

/**
 * Publishes success or failure unchanged; callers run this on Main.
 */
internal fun FirewallViewModel.publishLoadListResult(result: LoadResult<List<FirewallProfile>>) {
    removeLazy.value.value = result
}
