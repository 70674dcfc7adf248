/*
 * Wraps loaded settings in LoadSuccess and posts them to loadingLazy's value, which also receives
 * load failures.
 */
package com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel

import com.velveza.aimaster.adm.web.center.data.WebServerSettings

import unnamed.LoadSuccess

internal fun WebServerV2ViewModel.postSettingsSuccess(settings: WebServerSettings) {
    loadingLazy.value.postValue(LoadSuccess(settings))
}
