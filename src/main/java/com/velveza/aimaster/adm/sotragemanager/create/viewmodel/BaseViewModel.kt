package com.velveza.aimaster.adm.sotragemanager.create.viewmodel

import androidx.lifecycle.ViewModel

/**
 * A create-wizard view model that holds the settings the steps fill in (its subclasses
 * CreateMyArchiveViewModel and CreateVolumeBaseViewModel read `settings`).
 */
abstract class BaseViewModel<T> : ViewModel() {
    abstract val settings: T
}
