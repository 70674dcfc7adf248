/*
 * Fetches the group list from the view model's model, sorts it by gid, and hands the result to
 * GroupListUpdate on the main dispatcher. It must run inside a coroutine, and the fetch itself
 * stays on the caller's dispatcher.
 */
package com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel

import unnamed.LoadFailure
import unnamed.LoadSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import com.velveza.aimaster.adm.access.control.v2.data.GroupListContent

class GroupListLoader(
    private val viewModel: UserEditGroupViewModel
) {
    suspend fun load() {
        val accessControlModel = viewModel.loadingStateLazy.value

        // On success the data is cast to GroupListContent, so any other content type throws; gids
        // 3, 1, 2 come out as 1, 2, 3. A failure passes through unchanged.
        val result = accessControlModel.loadGroupList().let { result ->
            when (result) {
                is LoadSuccess -> DataResult((result.data as GroupListContent).data.sortedBy { it.gid })
                is LoadFailure -> result
            }
        }

        // The state is updated on the main thread
        withContext(Dispatchers.Main) {
            GroupListUpdate(
                viewModel = viewModel,
                result = result
            ).update()
        }
    }
}
