/*
 * Shows a dialog for this task whose message joins two string resources and whose button is bound
 * to a click action.
 */
package com.velveza.aimaster.main.pretask

import unnamed.ClickAction
import unnamed.DialogUtils

fun NotificationPermissionTask.onProcessingHint() {
    // trimIndent removes the outer blank lines and indentation, leaving the two strings separated
    // by one blank line.
    val message = (
        "\n                " + mainActivity.getString(2131887974) + "\n                \n                " + mainActivity.getString(
            2131887973
        ) + "\n            "
        ).trimIndent()
    DialogUtils.showDialog(
        mainActivity,
        mainActivity.getString(2131888808),
        false,
        message,
        null,
        mainActivity.getString(2131887967),
        null,
        ClickAction(24, this)
    )
}
