/*
 * Loads the notification data: both rule lists are fetched concurrently, and the rules of the full
 * list whose uid also appears in the instant list are published. Then the settings are read and
 * stored as currentSettings and originalSettings. A Failure from either rule fetch is published
 * and ends the load before settings are requested. All publishing happens on Dispatchers.Main.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

import com.velveza.aimaster.adm.settings.notification.data.NotificationRuleListContent
import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal suspend fun NotificationViewModel.loadNotificationSetting(scope: CoroutineScope) {
    // fetch all rule list and instant rule list in parallel.
    val allRulesTask = scope.async() { fetchAllRules() }
    val instantRulesTask = scope.async() { fetchInstantRules() }

    val allRulesResult = allRulesTask.await()
    if (allRulesResult is DataResult) {
        val allRuleList = allRulesResult.data as NotificationRuleListContent

        // Awaited only after the full list succeeds, though both requests were already running in
        // parallel.
        val instantRulesResult = instantRulesTask.await()
        if (instantRulesResult is DataResult) {
            val instantRuleList = instantRulesResult.data as NotificationRuleListContent

            // Keeps the full list's order; for example, full uids 1,2,3 and instant uids 2,4 yield
            // only rule 2.
            val filteredRules =
                allRuleList.list.filter { rule -> instantRuleList.list.any { it.uid == rule.uid } }
            withContext(Dispatchers.Main) {
                publishFilteredRules(filteredRules)
            }
        } else if (instantRulesResult is Failure) {
            withContext(Dispatchers.Main) {
                publishInstantRulesResult(instantRulesResult)
            }
            return
        }
    } else if (allRulesResult is Failure) {
        withContext(Dispatchers.Main) {
            publishAllRulesResult(allRulesResult)
        }
        return
    }

    val result = modelLazy.value.getNotificationSettings()
    if (result is DataResult) {
        currentSettings = result.data as NotificationSettings
        originalSettings = currentSettings!!.clone()
    }
    withContext(Dispatchers.Main) {
        publishSettingsResult(result)
    }
}
