/*
 * Maps the outcome of applying a profile to errorState: success becomes LoadSuccess(true), and a
 * Failure is published unchanged.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.Failure
import unnamed.DataResult
import unnamed.ApiResult
import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess

internal fun FirewallViewModel.publishApplyProfileResult(result: ApiResult) {
    errorState.value =
        when (result) {
            is DataResult -> LoadSuccess(true)
            is Failure -> result
        }
}
