/*
 * Stores the raw status result, success or failure, in statusLazy's holder.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.ApiResult
import unnamed.LoadResult

internal fun FirewallViewModel.publishCheckStatusResult(result: ApiResult) {
    statusLazy.value.value = result
}
