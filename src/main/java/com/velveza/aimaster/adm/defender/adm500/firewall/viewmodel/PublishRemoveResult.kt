/*
 * Stores the removal result, success or failure, unchanged in the value held by listLazy.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.ApiResult
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import unnamed.LoadResult

internal fun FirewallViewModel.publishRemoveResult(result: ApiResult) {
    listLazy.value.value = result
}
