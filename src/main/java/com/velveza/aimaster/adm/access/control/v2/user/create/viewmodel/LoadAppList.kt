/*
 * Polls the app source in an endless loop, two seconds apart, and publishes each result to the
 * view model's app list holder on the main dispatcher. After a successful load whose set of apps
 * differs from the view model's remembered `selectedApps`, it stores the new set and trims the
 * shared `AccessControlState.groups`. A failure is published and then ends the loop.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import unnamed.LoadFailure
import unnamed.LoadSuccess
import com.velveza.aimaster.adm.access.control.v2.data.AppListContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.AccessControlState

internal class LoadAppList(private val viewModel: UserCreateAppPrivilegeViewModel) {

    // Reloads the app list every two seconds while the scope is active; stops on failure.
    suspend operator fun invoke(scope: CoroutineScope) {
        // An inactive scope returns before any load is made.
        if (!scope.isActive) {
            return
        }
        while (true) {
            when (val result = viewModel.appSourceLazy.value.loadAppList()) {
                is LoadSuccess -> {
                    val contentList = result.data as AppListContent
                    // Comparing as hash sets ignores order and duplicates, so a reload that only
                    // reorders the same apps leaves the groups untouched.
                    val targetApps = contentList.list.toHashSet()
                    if (viewModel.selectedApps != targetApps) {
                        viewModel.selectedApps = targetApps
                        // Keep only the selected apps that are still listed and editable.
                        val newGroups = AccessControlState.groups.mapNotNull { group ->
                            contentList.list.firstOrNull { content ->
                                group.packageName == content.packageName && content.editable
                            }.let {
                                // The group is kept only if some loaded entry has its package name
                                // and is editable, so a group whose app is now listed as
                                // non-editable is dropped.
                                if (it != null) {
                                    group
                                } else {
                                    null
                                }
                            }
                        }
                        // The global list is replaced with a fresh copy rather than changed in
                        // place.
                        AccessControlState.groups = ArrayList(newGroups)
                    }

                    // Only the holder update runs on the main dispatcher. The loop then continues
                    // on the caller's context.
                    withContext(Dispatchers.Main) {
                        viewModel.appListLazy.value.setValue(DataResult(contentList.list))
                    }
                }
                is LoadFailure -> {
                    withContext(Dispatchers.Main) {
                        viewModel.appListLazy.value.setValue(result)
                    }
                    // No delay follows, so a failed load returns at once.
                    break
                }
            }
            delay(2_000L)
            // This checks the passed scope, which may differ from the one running this coroutine.
            if (!scope.isActive) {
                return
            }
        }
    }

}
