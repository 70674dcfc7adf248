/*
 * Posts a runnable to the fragment's view so the settings hint is shown on the UI thread.
 */
package com.velveza.aimaster.main.pretask

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import unnamed.TaskRunnable3

fun AdmSettingsHintTask.showHintOnView(
    coroutineScope: CoroutineScope,
    fragmentActivity: FragmentActivity
) {
    // Nothing is shown while the fragment has no view.
    val view = admFragment.view ?: return
    view.post(
        TaskRunnable3(
            this,
            coroutineScope,
            fragmentActivity
        )
    )
}
