/*
 * Posts a reboot-related ApiResult, such as a Failure, into rebootHolder.
 */
package com.velveza.aimaster.main.viewmodel

import unnamed.ApiResult

internal fun MainViewModel.rebootNasResultPost(ir: ApiResult) {
    rebootHolder.update(ir)
}
