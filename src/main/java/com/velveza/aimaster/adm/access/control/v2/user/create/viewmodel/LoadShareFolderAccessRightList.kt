package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.UserCreateSelectionHolder

internal class LoadShareFolderAccessRightList(private val viewModel: UserCreateAccessRightsViewModel) {

    // Reloads the share folder list every two seconds while the scope is active; stops on failure.
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) {
            return
        }
        while (true) {
            when (val result = viewModel.shareFolderLazy.value.loadShareFolderList()) {
                is DataResult -> {
                    val newList = result.data.list.map {
                        // Reuse the held entry with the same name so access rights already chosen
                        // survive each reload; folders not seen before get fresh data.
                        val current = UserCreateSelectionHolder.shareFolders.firstOrNull { shareFolder ->
                            shareFolder.name == it.name
                        }
                        if (current != null) {
                            current
                        } else {
                            it.getShareFolderAccessData()
                        }
                    }
                    // A new copy replaces the holder list, so entries for folders no longer listed
                    // are dropped.
                    UserCreateSelectionHolder.shareFolders = ArrayList(newList)

                    withContext(Dispatchers.Main) {
                        viewModel.accessRightsLazy.value.update(DataResult(newList))
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        viewModel.accessRightsLazy.value.update(result)
                    }
                    // A failure is shown once and ends the polling; nothing here restarts it.
                    break
                }
            }
            delay(2_000L)
            if (!scope.isActive) {
                return
            }
        }
    }

}
