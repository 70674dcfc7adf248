package com.velveza.aimaster.adm.sotragemanager.create.viewmodel

import androidx.lifecycle.ViewModel

/**
 * A create-wizard view model that holds the settings the steps fill in (written from its subclasses
 * CreateMyArchiveViewModel and CreateVolumeBaseViewModel, which read `settings`).
 */
abstract class BaseViewModel<T> : ViewModel() {
    abstract val settings: T
}
