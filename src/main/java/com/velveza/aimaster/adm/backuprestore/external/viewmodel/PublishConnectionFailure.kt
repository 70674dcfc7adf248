/*
 * Publishes a connection exception as a Failure that carries its error code and message.
 */
package com.velveza.aimaster.adm.backuprestore.external.viewmodel

import com.velveza.connection.kt.VelvezaConnectionException
import unnamed.Failure

internal fun ExternalBackupTaskInfoViewModel.publishConnectionFailure(
    e: VelvezaConnectionException
) {
    repository.setValue(Failure(e.errorCode, e.message))
}
