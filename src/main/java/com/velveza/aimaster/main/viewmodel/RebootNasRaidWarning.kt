package com.velveza.aimaster.main.viewmodel

import unnamed.showMessage

/**
 * Posted to raidWarnings instead of rebooting while a nonstop RAID operation runs.
 */
internal fun MainViewModel.rebootRaidWarning() {
    showMessage(
        9316,
        "RAID is reshaping, need to check user intent!",
        raidWarnings.value
    )
}
