/*
 * Posts a fixed error code and RAID-reshaping message to rebootHolder through showError.
 */
package com.velveza.aimaster.main.viewmodel

import unnamed.ViewModelProviderHelper.showError

internal fun MainViewModel.rebootRaidWarning() {
    showError(
        9316,
        "RAID is reshaping, need to check user intent!",
        rebootHolder
    )
}
