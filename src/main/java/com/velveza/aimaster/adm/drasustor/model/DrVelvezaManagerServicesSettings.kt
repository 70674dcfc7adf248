/*
 * Loads the SSH, SFTP, TFTP and auto-block settings at the same time and merges them into one
 * ServicesSettingsWithErrors. Results are awaited in a fixed order. A success sets its enable flag
 * and, for the first three, keeps the raw data. A failure appends its code to the errors list
 * instead.
 */
package com.velveza.aimaster.adm.drasustor.model

import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings
import com.velveza.aimaster.adm.drasustor.data.TerminalData
import com.velveza.aimaster.adm.drasustor.data.SftpData
import com.velveza.aimaster.adm.drasustor.data.TftpData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.LoadFailure
import unnamed.LoadSuccess
import unnamed.ServicesSettingsWithErrors

suspend fun DrVelvezaManager.getServicesSettings(): ServicesSettingsWithErrors =
    coroutineScope {
        val systemServicesSettings = SystemServicesSettings()
        val errors = ArrayList<Int>()

        // All four loads start before any await, so they run concurrently; if one throws,
        // coroutineScope cancels the rest and rethrows.
        val sshJob = async { loadSshSettings() }
        val sftpJob = async { loadSftpSettings() }
        val tftpJob = async { loadTftpSettings() }
        val autoBlock = async { loadAutoBlockSettings() }

        // Stays null when the SSH load fails; the SSH flag then keeps the default from
        // SystemServicesSettings().
        var terminalData: TerminalData? = null
        when (val result = sshJob.await()) {
            is LoadSuccess -> {
                terminalData = result.data
                // The SSH flag arrives as an integer: only 1 counts as enabled, so 0 or any other
                // value gives false.
                systemServicesSettings.isSshEnable = result.data.sshEnable == 1
            }

            is LoadFailure -> {
                errors += result.code
            }
        }

        var sftpData: SftpData? = null
        when (val result = sftpJob.await()) {
            is LoadSuccess -> {
                sftpData = result.data
                systemServicesSettings.isSftpEnable = result.data.enable
            }

            is LoadFailure -> {
                errors += result.code
            }
        }

        var tftpData: TftpData? = null
        when (val result = tftpJob.await()) {
            is LoadSuccess -> {
                tftpData = result.data
                systemServicesSettings.isTftpEnable = result.data.enabled
            }

            is LoadFailure -> {
                errors += result.code
            }
        }

        when (val result = autoBlock.await()) {
            is LoadSuccess -> {
                systemServicesSettings.isAutoBlockEnable = result.data
            }

            is LoadFailure -> {
                errors += result.code
            }
        }

        // Errors follow await order: if SFTP and auto-block fail, the list holds the SFTP code,
        // then the auto-block code.
        ServicesSettingsWithErrors(
            systemServicesSettings,
            terminalData,
            sftpData,
            tftpData,
            errors,
        )
    }
