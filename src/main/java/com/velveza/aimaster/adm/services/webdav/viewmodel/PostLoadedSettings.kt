/*
 * Wraps loaded WebDAV settings in a DataResult and sets it on messageLazy's value.
 */
package com.velveza.aimaster.adm.services.webdav.viewmodel

import com.velveza.aimaster.adm.services.webdav.data.WebDavSettings
import unnamed.DataResult

internal fun WebDavViewModel.postLoadedSettings(webDavSettings: WebDavSettings) {
    messageLazy.value.setValue(DataResult(webDavSettings))
}
