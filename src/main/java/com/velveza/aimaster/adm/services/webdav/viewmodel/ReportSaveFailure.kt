/*
 * Sets a save result as the value held by errorLazy.
 */
package com.velveza.aimaster.adm.services.webdav.viewmodel

import unnamed.ApiResult

internal fun WebDavViewModel.reportSaveFailure(result: ApiResult) {
    errorLazy.value.setValue(result)
}
