/*
 * Creates a user through AccessControlModel from the values held in AccessControlState and
 * publishes one LoadResult to userFlow. addUser first calls the model's addUser, and a failure
 * there is published at once and ends the run. When userCount is nonzero, only administrator share
 * folder access is set afterwards. Otherwise app privilege, quota and share folder access are
 * started as concurrent jobs, each only if its state check holds, and the first failure replaces
 * success.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess
import unnamed.AccessControlState

class UserCreateConfirmationViewModel : ViewModel() {

    // From the Java copy of this class: the published result of addUser and the model, both lazy.
    val userLazy: Lazy<MutableLiveData<LoadResult>> = lazy { MutableLiveData<LoadResult>() }

    /**
     * Each read goes through userLazy, so the LiveData is created on the first read and the same
     * instance is returned afterwards.
     */
    val userFlow: MutableLiveData<LoadResult>
        get() = userLazy.value

    /**
     * Built on the first addUser call and reused by later calls on this view model.
     */
    private val confirmationLazy: Lazy<AccessControlModel> = lazy { AccessControlModel() }

    fun addUser() {

        viewModelScope.launch {

            val localAccessControlModel = confirmationLazy.value
            // Read once before creation so every follow-up call uses the same name.
            val name = AccessControlState.userInfo.name

            val result: LoadResult =
                localAccessControlModel.addUser(
                    AccessControlState.userInfo,
                    AccessControlState.users,
                    AccessControlState.groupCount,
                    AccessControlState.userCount,
                )

            if (result is LoadFailure) {
                withContext(Dispatchers.Main) {
                    userFlow.value = result
                }
                return@launch
            }

            // A nonzero userCount takes only the administrator branch, so the group, quota and
            // share folder steps run only when userCount is 0.
            if (AccessControlState.userCount != 0) {
                val adminResult = localAccessControlModel.setAdministratorShareFolderAccess(name)
                if (adminResult is LoadFailure) {
                    withContext(Dispatchers.Main) {
                        userFlow.value = adminResult
                    }
                    return@launch
                }
            } else {

                // Holds only the actions whose state checks pass, from zero to three jobs.
                val actionDeferredList = mutableListOf<Deferred<LoadResult>>()

                if (AccessControlState.groups.isNotEmpty()) {
                    // Started as children of the launched coroutine, so the jobs may overlap while
                    // they suspend.
                    val setUserAppPrivilegeDeferred = async{
                        localAccessControlModel.setUserAppPrivilege(
                            name,
                            AccessControlState.groups
                        )
                    }
                    actionDeferredList.add(setUserAppPrivilegeDeferred)
                }

                if (AccessControlState.hasValidQuota()) {
                    val setUserQuotaDeferred = async {
                        localAccessControlModel.setUserQuota(
                            name,
                            AccessControlState.quotaSettings
                        )
                    }
                    actionDeferredList.add(setUserQuotaDeferred)
                }

                if (AccessControlState.hasShareFolderAccess()) {
                    val setUserShareFolderAccessDeferred = async {
                        // A success is reduced to a Unit result like the other actions
                        when (
                            val shareFolderResult = localAccessControlModel.setUserShareFolderAccess(
                                name,
                                AccessControlState.shareFolders
                            )
                        ) {
                            is LoadSuccess -> LoadSuccess(Unit)
                            is LoadFailure -> shareFolderResult
                        }
                    }
                    actionDeferredList.add(setUserShareFolderAccessDeferred)
                }

                // With no jobs the list is empty, awaitAll returns an empty list and success is
                // published.
                val deferredResultList = actionDeferredList.awaitAll()
                // List order picks the failure, not finish order: if quota and share folder access
                // both fail, the quota failure is reported.
                val failure = deferredResultList.firstOrNull { it is LoadFailure }

                if (failure != null) {
                    failure as LoadFailure
                    withContext(Dispatchers.Main) {
                        // Only the code and message are copied into a new LoadFailure.
                        userFlow.value = LoadFailure(failure.code, failure.message)
                    }
                    return@launch
                }
            }

            withContext(Dispatchers.Main) {
                // On success the published value is the addUser result, not any follow-up result.
                userFlow.value = result
            }

        }
    }
}
