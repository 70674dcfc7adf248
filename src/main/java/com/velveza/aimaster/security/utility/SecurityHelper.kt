/*
 * Shows the security suggestion dialog over an inflated reminder layout, wiring its confirm and
 * cancel buttons to caller callbacks, and judges whether the device's security settings pass. The
 * check loads settings through SecuritySettingsProvider.getSettings and combines them with the
 * provider's shared portCheckEnabled flag, so its answer depends on whether
 * getAdmSuggestionWindowsSettings has already run.
 */
package com.velveza.aimaster.security.utility

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.velveza.aimaster.R
import com.velveza.aimaster.security.bean.SecuritySettings
import androidx.viewbinding.ViewBindings
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.PortChecker

object SecurityHelper {
    @JvmStatic
    fun showSuggestionDialog(
        activity: Activity,
        onConfirmButtonClick: () -> Unit,
        onCancelButtonClick: () -> Unit,
    ) {
        // A finishing or destroyed activity gets no dialog, and nothing is inflated.
        if (activity.isFinishing || activity.isDestroyed) return
        val contentView = activity.layoutInflater.inflate(R.layout.dialog_reminder_later, null, false)

        // Look up the required child views; a missing one is reported by its resource name
        var missingId = R.id.checkbox
        val checkBox = ViewBindings.findChildViewById(contentView, R.id.checkbox) as AppCompatCheckBox?
        if (checkBox != null) {
            // Advanced only once the checkbox is found, so the exception below names the first
            // view that is absent.
            missingId = R.id.tv_message
            if (ViewBindings.findChildViewById(contentView, R.id.tv_message) as TextView? != null) {
                val root = contentView as ConstraintLayout

                val dialog = DialogUtils.buildCustomDialog(
                    activity,
                    activity.getString(R.string.title_security_suggestion),
                    root,
                    activity.getString(R.string.btn_confirm),
                    { _, _ -> onConfirmButtonClick() },
                    activity.getString(R.string.btn_cancel),
                    { _, _ -> onCancelButtonClick() }
                )
                // Checked again just before show, since showing a dialog on an activity that is
                // going away fails.
                if (activity.isFinishing || activity.isDestroyed) return
                dialog.show()
                return
            }
        }
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // True when no risky port or service is enabled, or when the settings cannot be loaded
    suspend fun checkMobileSecuritySettings(): Boolean {
        val settings = SecuritySettingsProvider.getSettings()
        if (settings is DataResult) {
            val data = settings.data as SecuritySettings
            val isBusyHttpPort = PortChecker.isReserved(data.httpPort)
            val isBusyHttpsPort = PortChecker.isReserved(data.httpsPort)
            val isSshEnable = data.isSshEnable
            val isSftpEnable = data.isSftpEnable
            // The && binds before ||, so SSH or SFTP on always fails the check, while a reserved
            // HTTP or HTTPS port fails it only when portCheckEnabled is set; with portCheckEnabled
            // false, a reserved httpPort and both services off give true.
            return !(SecuritySettingsProvider.portCheckEnabled && (isBusyHttpPort || isBusyHttpsPort || isSshEnable || isSftpEnable) || (isSshEnable || isSftpEnable))
        }
        return true
    }
}
