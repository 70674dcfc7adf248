/*
 * Maps each recognized NAS status to its own explanation screen and launches it on top of a
 * cleared task, so it replaces whatever the user was viewing.
 */
package com.velveza.aimaster.monitor

import com.velveza.aimaster.monitor.MainStatusMonitor.application
import android.content.Intent
import com.velveza.aimaster.monitor.nas.NasCertificateInvalidActivity
import com.velveza.aimaster.monitor.nas.NasFirmwareUpdateActivity
import com.velveza.aimaster.monitor.nas.NasRebootActivity
import com.velveza.aimaster.monitor.nas.NasRemoveVolumeActivity
import com.velveza.aimaster.monitor.nas.NasShutDownActivity
import com.velveza.aimaster.monitor.nas.NasSuspendActivity
import com.velveza.libraryasustorlogin.monitor.data.Status

internal fun MainStatusMonitor.handleNasStatus(status: Status.NasStatus) {
    // Six subtypes have a screen; any other NasStatus subtype falls to else and yields null, so
    // nothing is started for it.
    val intent = when (status) {
        is Status.NasStatus.Reboot -> Intent(application, NasRebootActivity::class.java)
        is Status.NasStatus.AdmUpdate -> Intent(application, NasFirmwareUpdateActivity::class.java)
        is Status.NasStatus.ShutDown -> Intent(application, NasShutDownActivity::class.java)
        is Status.NasStatus.Suspend -> Intent(application, NasSuspendActivity::class.java)
        is Status.NasStatus.RemoveVolume -> Intent(application, NasRemoveVolumeActivity::class.java)
        is Status.NasStatus.CertificateInvalid -> Intent(application, NasCertificateInvalidActivity::class.java)
        else -> null
    }
    // Flags are set only when an intent exists, and NEW_TASK is needed because the start comes
    // from the application context rather than an activity.
    intent?.let {
        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(it)
    }
}
