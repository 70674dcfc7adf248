/*
 * Wraps the filtered rules in a DataResult so warningLazy's value carries success and failure
 * alike.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

import com.velveza.aimaster.adm.settings.notification.data.NotificationRule
import unnamed.DataResult

internal fun NotificationViewModel.publishFilteredRules(
    rules: List<NotificationRule>,
) {
    warningLazy.value.value = DataResult(rules)
}
