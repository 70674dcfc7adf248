/*
 * Maps a saved enabled flag to errorState: success becomes LoadSuccess carrying the requested
 * flag, so enable=false gives LoadSuccess(false), and a Failure passes through.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.Failure
import unnamed.DataResult
import unnamed.ApiResult
import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess

internal fun FirewallViewModel.publishSetStatusResult(
    result: ApiResult,
    enable: Boolean,
) {
    errorState.value =
        when (result) {
            is DataResult -> LoadSuccess(enable)
            is Failure -> result
        }
}
