/*
 * Posts the overview hint runnable to the anchor view's UI-thread queue.
 */
package com.velveza.aimaster.main.pretask

import android.view.View
import unnamed.DispatchRunnable

fun OverviewHintTask.showHintOnView(anchor: View) {
    anchor.post(DispatchRunnable(18, this, anchor))
}
