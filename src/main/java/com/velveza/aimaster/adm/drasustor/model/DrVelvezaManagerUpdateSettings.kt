/*
 * Fetches the firmware update information and the App Central update list at the same time and
 * fills one UpdateSettings from them. A failed fetch adds its code to the errors list and leaves
 * its fields at their UpdateSettings() defaults, so partial results are still returned.
 */
package com.velveza.aimaster.adm.drasustor.model

import com.velveza.aimaster.adm.drasustor.data.UpdateSettings
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.LoadFailure
import unnamed.LoadSuccess
import unnamed.SettingsWithErrors

suspend fun DrVelvezaManager.getUpdateSettings(): SettingsWithErrors =
    coroutineScope {
        val updateSettings = UpdateSettings()
        val errors = ArrayList<Int>()

        // Both requests start before either is awaited; the firmware information comes from the
        // lazily created helper and the app list from the API.
        val firmwareJob = async {
            helperLazy.value.getNewFirmwareInformation()
        }
        val appJob = async {
            getApi().getAppCentralUpdateList()
        }

        when (val newFirmwareInformationResult = firmwareJob.await()) {
            is LoadSuccess -> {
                newFirmwareInformationResult.data.let { newFirmwareInformation ->
                    var version = ""
                    if (newFirmwareInformation.newVersion != null) {
                        version = newFirmwareInformation.newVersion
                    } else {
                        // No newer firmware reported: fall back to the version of the current session
                        LoginSession.instance.revive()
                        version = LoginSession.getVersion()
                    }
                    // One of the two branches always replaces the initial value, so
                    // newestAdmVersion holds the current version when no newer one is reported.
                    updateSettings.newestAdmVersion = version

                    updateSettings.firmwareStatus = newFirmwareInformation.status
                }
            }

            is LoadFailure -> {
                errors += newFirmwareInformationResult.code
            }
        }

        when (val appCentralUpdateListContent = appJob.await()) {
            is LoadSuccess -> {
                // Takes the total reported by the update list rather than counting entries here.
                updateSettings.canUpdateCount = appCentralUpdateListContent.data.total
            }

            is LoadFailure -> {
                errors += appCentralUpdateListContent.code
            }
        }

        // Error codes appear with firmware first, then the app list.
        return@coroutineScope SettingsWithErrors(updateSettings, errors)
    }
