/*
 * Wraps a task-list failure: code 5018 becomes 50184, and other codes pass through unchanged.
 */
package com.velveza.aimaster.adm.backuprestore.internal.model

import unnamed.LoadFailure

internal fun mapTaskListFailure(code: Int, message: String): LoadFailure {
    val mappedCode = if (code == 5018) 50184 else code
    return LoadFailure(mappedCode, message)
}
