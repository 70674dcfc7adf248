/*
 * Posts the external-device hint runnable to the anchor view's UI-thread queue.
 */
package com.velveza.aimaster.main.pretask

import android.view.View
import unnamed.DispatchRunnable

fun ExternalDeviceHintTask.showHintOnView(anchor: View) {
    anchor.post(DispatchRunnable(1, this, anchor))
}
