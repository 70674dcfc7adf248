/*
 * Saves terminal settings by passing the SSH flag from settings and the whole terminalData to the
 * API, returning its result.
 */
package com.velveza.aimaster.adm.drasustor.model

import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings
import com.velveza.aimaster.adm.drasustor.data.TerminalData

suspend fun DrVelvezaManager.setTerminalSettingsTask(
    settings: SystemServicesSettings,
    terminalData: TerminalData
) =
    getApi().setTerminalSettings(settings.isSshEnable, terminalData)
