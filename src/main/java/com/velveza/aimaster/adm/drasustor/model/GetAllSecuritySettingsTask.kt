/*
 * Builds one combined settings object and one error list from four manager fetches, which start as
 * async children of the caller's scope. The results are then awaited one by one, and each one's
 * settings go into a single DrVelvezaAllSettingsData.
 */
package com.velveza.aimaster.adm.drasustor.model

import com.velveza.aimaster.adm.drasustor.data.AccountSettings
import com.velveza.aimaster.adm.drasustor.data.DrVelvezaAllSettingsData
import kotlinx.coroutines.async
import unnamed.AllSettingsErrors
import kotlinx.coroutines.CoroutineScope

internal class GetAllSecuritySettingsTask(private val manager: DrVelvezaManager) {

    // Fetches the four settings groups concurrently, then merges their data and errors.
    suspend operator fun invoke(scope: CoroutineScope): AllSettingsErrors {
        val networkSettings = scope.async { manager.getNetworkSettings() }
        val accountSettings = scope.async { manager.getAccountSettings() }
        val servicesSettings =
            scope.async { GetAllSecuritySettingsServicesJob(manager).invokeSuspend() }

        val updateSettings = scope.async {
            GetAllSecuritySettingsUpdateJob(manager).invokeSuspend()
        }
        // A HashSet drops any error reported by more than one group, so the returned list holds
        // each distinct error once, in no guaranteed order.
        val allErrors = HashSet<Any?>()
        val response = DrVelvezaAllSettingsData()


        // This order only fixes the merge sequence, since all four fetches already run in
        // parallel; a failed fetch rethrows at its await.
        networkSettings.await().apply {
            response.networkSettings = settings
            allErrors.addAll(error)
        }

        accountSettings.await().apply {
            // The cast throws when data is null or not an AccountSettings, so the whole task
            // fails.
            response.accountSettings = data as AccountSettings
            allErrors.addAll(errors)
        }
        servicesSettings.await().apply {
            response.servicesSettings = settings
            allErrors.addAll(error)
        }
        updateSettings.await().apply {
            response.updateSettings = settings
            allErrors.addAll(error)
        }

        return AllSettingsErrors(response, ArrayList(allErrors))
    }
}
