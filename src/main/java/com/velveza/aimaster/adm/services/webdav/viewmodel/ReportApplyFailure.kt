/*
 * Sets a failed apply result as the value held by errorLazy.
 */
package com.velveza.aimaster.adm.services.webdav.viewmodel

import unnamed.ApiResult

internal fun WebDavViewModel.reportApplyFailure(result: ApiResult) {
    errorLazy.value.setValue(result)
}
