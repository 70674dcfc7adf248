package com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordInvalidError
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordPass
import com.velveza.aimaster.adm.access.control.v2.user.data.UserPasswordStatus
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiError
import unnamed.DataResult
import unnamed.Failure
import unnamed.ResetPasswordLinkStore
import unnamed.UiState
import unnamed.UserEditDataHolder
import unnamed.ViewModelProviderHelper

class UserEditViewModel : ViewModel() {
    val disconnectState by lazy { MutableLiveData<UiState<Unit>>() }
    val userEditDataState by lazy { MutableLiveData<UiState<UserEditData>>() }
    val errorState by lazy { MutableLiveData<UiState<Unit>>() }
    private val accessControlModel by lazy { AccessControlModel(this) }

    /**
     * Read by prepareResetPasswordLink and loadUserInformation; reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var password: String

    fun disconnectUser(user: UserEditData) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accessControlModel.disconnectUser(user.name)
            withContext(Dispatchers.Main) {
                disconnectState.value = result
            }
        }
    }

    fun checkPassword(
        password: String,
        confirmPasswordStatus: UserPasswordStatus
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accessControlModel.checkUserPassword(password)
            // Only an ApiError marks the password invalid; a Failure gets PasswordPass, the same
            // as a DataResult.
            val passwordStatus: UserPasswordStatus = when (result) {
                is DataResult -> PasswordPass
                is ApiError -> PasswordInvalidError(result)
                is Failure -> PasswordPass
            }
            // The current status is changed in place on the IO thread. If none has been set, both
            // assignments are skipped and null is posted back.
            val status: UserEditStatus? = getUserEditStatus().value
            status?.passwordStatus = passwordStatus
            status?.confirmPasswordStatus = confirmPasswordStatus

            // LiveData.value may only be set on the main thread, so every result is posted from
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                getUserEditStatus().value = status
            }
        }
    }

    fun applyChange(user: UserEditData, oldPassword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accessControlModel.editUser(user, oldPassword)
            withContext(Dispatchers.Main) {
                errorState.value = result
            }
        }
    }

    fun prepareResetPasswordLink() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = accessControlModel.getResetPasswordLink(password)) {
                is DataResult -> {
                    val links = result.data.resetPasswordLinks
                    // An empty link list is reported as error 9303 on the reset-link state, and
                    // ResetPasswordLinkStore is left as it was.
                    if (links.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            ViewModelProviderHelper.showError(
                                9303,
                                "link is missing!",
                                getResetLinkState()
                            )
                        }
                    } else {
                        // The store is filled before success is posted, so observers reacting to
                        // the state can read the links and life.
                        ResetPasswordLinkStore.links = links
                        ResetPasswordLinkStore.life = result.data.life
                        withContext(Dispatchers.Main) {
                            getResetLinkState().value = DataResult(Unit)
                        }
                    }
                }
                is Failure -> withContext(Dispatchers.Main) {
                    getResetLinkState().value = result
                }
            }
        }
    }

    fun loadUserInformation() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = accessControlModel.getUserEditData(password)) {
                is DataResult -> {
                    val data = result.data
                    // Keep the loaded data and a separate copy for editing
                    UserEditDataHolder.oldUserData = data
                    UserEditDataHolder.newUserData = data.clone()

                    withContext(Dispatchers.Main) {
                        userEditDataState.value = DataResult(data)
                        // Runs after both holders are set, so it sees the freshly loaded data.
                        updateSaveEnabled()
                    }
                }
                is Failure -> withContext(Dispatchers.Main) {
                    userEditDataState.value = result
                }
            }
        }
    }
}
