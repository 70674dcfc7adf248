package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess

internal fun FirewallViewModel.publishApplyProfileResult(result: LoadResult<Any?>) {
    // Success publishes true whatever the payload holds; failures pass through unchanged.
    errorState.value =
        when (result) {
            is LoadSuccess -> LoadSuccess(true)
            is LoadFailure -> result
        }
}
