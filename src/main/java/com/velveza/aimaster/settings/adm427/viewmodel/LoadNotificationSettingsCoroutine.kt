/*
 * Fetches the full and instant rule lists at the same time. Only if both succeed does it fetch the
 * notification settings and route that result to the success or failure handler on the main
 * dispatcher. A failed list fetch is published through its own update handler and ends the load
 * early. coroutineScope keeps both async fetches as children, so an exception in either cancels
 * the other.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

import com.velveza.aimaster.adm.settings.notification.data.NotificationRuleListContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

suspend fun ReceiveNotificationViewModel.loadNotificationSettingsCoroutine() {
    coroutineScope {
        val allRulesJob = async { allRulesTask() }
        val instantRulesJob = async { instantRulesTask() }

        // get rules.
        val allRules: ApiResult = allRulesJob.await()
        // Any result that is neither DataResult nor Failure throws an exception instead of being
        // treated as success.
        if (allRules !is DataResult) {
            if (allRules !is Failure) throw NoWhenBranchMatchedException()
            withContext(Dispatchers.Main) { allRulesResultUpdate(allRules) }
            return@coroutineScope
        }
        val fullRulesContent = allRules.data as NotificationRuleListContent
        val fullRules = fullRulesContent.list

        // This is awaited only after the full list succeeds. On an early return, coroutineScope
        // still waits for the unawaited job to finish before returning.
        val instantRules: ApiResult = instantRulesJob.await()
        if (instantRules !is DataResult) {
            if (instantRules !is Failure) throw NoWhenBranchMatchedException()
            withContext(Dispatchers.Main) { instantRulesResultUpdate(instantRules) }
            return@coroutineScope
        }
        val instantRulesContent = instantRules.data as NotificationRuleListContent
        val instantRulesList = instantRulesContent.list

        // Rules that also appear in the instant list.
        fullRules.filter { full -> instantRulesList.any { instant -> instant.uid == full.uid } }

        // get settings.
        val apiResult = extraLazy.value.getNotificationSettings()
        when (apiResult) {
            is DataResult ->
                withContext(Dispatchers.Main) { loadNotificationSettingsSuccess(apiResult) }
            is Failure ->
                withContext(Dispatchers.Main) { loadNotificationSettingsFailure(apiResult) }
        }
    }
}
