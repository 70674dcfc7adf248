/*
 * Stores a loaded group-list result in the view model's group-list state.
 */
package com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel

import unnamed.ApiResult

class GroupListUpdate(
    private val viewModel: UserEditGroupViewModel,
    private val result: ApiResult
) {
    fun update() {
        viewModel.groupListStateLazy.value.setValue(result)
    }
}
