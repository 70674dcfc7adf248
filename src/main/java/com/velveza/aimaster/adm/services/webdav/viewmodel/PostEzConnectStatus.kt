/*
 * Hands an EZ-Connect status result to messageLazy's value via setValue.
 */
package com.velveza.aimaster.adm.services.webdav.viewmodel

import unnamed.ApiResult

internal fun WebDavViewModel.postEzConnectStatus(ezConnectStatusResult: ApiResult) {
    messageLazy.value.setValue(ezConnectStatusResult)
}
