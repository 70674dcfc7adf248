/*
 * Stores the profile-list result, success or failure, unchanged in the value held by removeLazy.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.ApiResult
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import unnamed.LoadResult

internal fun FirewallViewModel.publishLoadListResult(result: ApiResult) {
    removeLazy.value.value = result
}
