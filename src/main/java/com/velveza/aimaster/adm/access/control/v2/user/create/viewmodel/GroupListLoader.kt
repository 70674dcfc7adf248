/*
 * Polls the group source every two seconds while the calling scope stays active, and on the main
 * thread publishes the sorted group list whenever its set of groups changes, also pruning
 * AccessControlState.users to entries whose gid still appears. A failed load is published once and
 * ends the polling.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import unnamed.LoadFailure
import unnamed.LoadSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.AccessControlState
import unnamed.DataResult
import unnamed.Failure
import com.velveza.aimaster.adm.access.control.v2.data.GroupListContent

class GroupListLoader(private val viewModel: UserCreateGroupViewModel) {

    suspend fun CoroutineScope.loadGroupList() {
        while (isScopeActive(this)) {
            when (val result = viewModel.groupSourceLazy.value.loadGroupList()) {
                is LoadFailure -> {
                    withContext(Dispatchers.Main) {
                        viewModel.groupListLazy.value.setValue(result)
                    }
                    return
                }
                is LoadSuccess -> {
                    val data = (result.data as GroupListContent).data
                    val newIds = data.toHashSet()
                    // Set comparison: the same groups in another order or with duplicates count as
                    // unchanged, so nothing is pruned or published.
                    if (viewModel.selectedGroups != newIds) {
                        viewModel.selectedGroups = newIds
                        val sorted = data.sortedBy { it.gid }
                        // Keep only the chosen groups that still exist on the server
                        val kept = AccessControlState.users.filter { user -> sorted.any { it.gid == user.gid } }
                        AccessControlState.users = ArrayList(kept)
                        withContext(Dispatchers.Main) {
                            viewModel.groupListLazy.value.setValue(DataResult(sorted))
                        }
                    }
                    // Runs after every successful load, changed or not, before the next poll.
                    delay(2000)
                }
            }
        }
    }

    private fun isScopeActive(scope: CoroutineScope): Boolean = scope.isActive
}
