package com.velveza.aimaster.main.viewmodel

import unnamed.showMessage

/**
 * Same warning as for reboot, but posted to shutdownWarnings.
 */
internal fun MainViewModel.shutdownRaidWarning() {
    showMessage(
        9316,
        "RAID is reshaping, need to check user intent!",
        shutdownWarnings.value
    )
}
