/*
 * Reacts to a NAS interruption by showing a short toast, deleting the stored block-store
 * credentials and restarting the app at the login screen, marked as a logout.
 */
package com.velveza.aimaster.monitor

import com.velveza.aimaster.monitor.MainStatusMonitor.application
import android.content.Intent
import android.widget.Toast
import com.velveza.aimaster.R
import com.velveza.aimaster.login.LoginContainerActivity
import unnamed.CredentialUtils

internal fun MainStatusMonitor.handleNasInterrupt() {
    Toast.makeText(application, R.string.nas_interrupt, Toast.LENGTH_SHORT).show()
    CredentialUtils.deleteBlockStore(application)
    val intent = Intent(application, LoginContainerActivity::class.java)
    // CLEAR_TASK with NEW_TASK drops the existing back stack, and NEW_TASK is required because the
    // application context, not an activity, starts the screen.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    intent.putExtra("user_logout", true)
    application.startActivity(intent)
}
