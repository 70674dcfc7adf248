/*
 * Polls the share folder source every two seconds and rebuilds the shared
 * `AccessControlState.shareFolders` list from each successful load. Entries already in the shared
 * list are reused, matched by name, so their current access data persists across reloads. Each
 * rebuilt list is posted to the view model's access rights holder on the main dispatcher. A
 * failure is posted and stops polling.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import unnamed.LoadFailure
import unnamed.LoadSuccess
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolderListContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.AccessControlState

internal class LoadShareFolderAccessRightList(private val viewModel: UserCreateAccessRightsViewModel) {

    // Reloads the share folder list every two seconds while the scope is active; stops on failure.
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) {
            return
        }
        while (true) {
            when (val result = viewModel.shareFolderLazy.value.loadShareFolderList()) {
                is LoadSuccess -> {
                    // Take current [A, B] and loaded [B, C]. The result is [B (existing entry), C
                    // (newly converted)], and A is dropped because it is no longer listed.
                    val newList = (result.data as ShareFolderListContent).list.map {
                        val current = AccessControlState.shareFolders.firstOrNull { shareFolder ->
                            shareFolder.name == it.name
                        }
                        if (current != null) {
                            current
                        } else {
                            it.getShareFolderAccessData()
                        }
                    }
                    // The shared list is reassigned as a copy, so it has the loaded order and
                    // count.
                    AccessControlState.shareFolders = ArrayList(newList)

                    withContext(Dispatchers.Main) {
                        viewModel.accessRightsLazy.value.setValue(DataResult(newList))
                    }
                }
                is LoadFailure -> {
                    withContext(Dispatchers.Main) {
                        viewModel.accessRightsLazy.value.setValue(result)
                    }
                    // The loop ends without a further delay.
                    break
                }
            }
            delay(2_000L)
            // Cancellation of the passed scope is only noticed after the delay.
            if (!scope.isActive) {
                return
            }
        }
    }

}
