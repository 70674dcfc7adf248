/*
 * Posts a fixed error code and RAID-reshaping message to shutdownHolder through showError.
 */
package com.velveza.aimaster.main.viewmodel

import unnamed.ViewModelProviderHelper.showError

internal fun MainViewModel.shutdownRaidWarning() {
    showError(
        9316,
        "RAID is reshaping, need to check user intent!",
        shutdownHolder
    )
}
