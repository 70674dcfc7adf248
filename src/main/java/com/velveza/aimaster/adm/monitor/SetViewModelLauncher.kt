package com.velveza.aimaster.adm.monitor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import unnamed.ResumeDispatcher

class SetViewModelLauncher(val fragment: ProcessStatusFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Collection starts each time the fragment reaches RESUMED and is cancelled when it
            // drops below, so updates are only handled while resumed.
            fragment.mViewModel.statusSource.collect(ResumeDispatcher(10, fragment))
        }
    }
}
