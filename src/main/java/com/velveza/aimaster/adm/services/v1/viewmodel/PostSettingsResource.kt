/*
 * Stores a settings resource in the view model's settings holder using postValue.
 */
package com.velveza.aimaster.adm.services.v1.viewmodel

import unnamed.ResultFactory

fun ServicesViewModel.postSettingsResource(resource: ResultFactory) {
    settings.postValue(resource)
}
