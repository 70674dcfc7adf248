/*
 * Reboots the NAS from a suspend call, sometimes checking first for a running nonstop RAID
 * operation. It then posts the reboot result, the lookup failure or a RAID warning to rebootHolder
 * on the main dispatcher.
 */
package com.velveza.aimaster.main.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal suspend fun MainViewModel.rebootNasWork(force: Boolean) {
    // A forced reboot, or a false result from checkFirmwareVersion, skips the RAID check
    // completely.
    if (force || !MainViewModel.checkFirmwareVersion(this)) {
        val ir = appModel.rebootNas()

        withContext(Dispatchers.Main) {
            rebootNasPostResult(ir)
        }
        return
    } else {
        // Reboot only when no nonstop RAID operation is running
        when (val ir = appModel.getNonstopOperation()) {
            is DataResult -> {
                // Only the exact string "none" allows the reboot. Any other value shows the
                // warning instead.
                if (ir.data == "none") {
                    val ir = appModel.rebootNas()

                    withContext(Dispatchers.Main) {
                        rebootNasPostResult(ir)
                    }
                    return
                } else {
                    withContext(Dispatchers.Main) {
                        rebootRaidWarning()
                    }
                    return
                }
            }
            is Failure -> {
                withContext(Dispatchers.Main) {
                    rebootNasResultPost(ir)
                }
                return
            }
        }
        return
    }
}
