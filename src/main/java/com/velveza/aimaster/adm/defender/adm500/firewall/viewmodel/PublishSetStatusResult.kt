package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess

internal fun FirewallViewModel.publishSetStatusResult(
    result: LoadResult<Any?>,
    enable: Boolean,
) {
    // Success publishes the requested enable value, not the returned payload; failures pass
    // through.
    errorState.value =
        when (result) {
            is LoadSuccess -> LoadSuccess(enable)
            is LoadFailure -> result
        }
}
