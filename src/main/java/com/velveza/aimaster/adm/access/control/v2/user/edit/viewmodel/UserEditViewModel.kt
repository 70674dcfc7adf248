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
import com.velveza.aimaster.adm.access.control.v2.data.ResetPasswordLinkResult
import com.velveza.aimaster.adm.access.control.v2.model.editUser as applyUserEdit
import com.velveza.aimaster.adm.access.control.v2.model.getUserEditData as loadUserEditData
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordContainsConsecutiveCharactersError
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordEmptyError
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordNotMatchError
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordSameAccountError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.DiffCallback
import unnamed.Failure
import unnamed.LoadFailure
import unnamed.LoadSuccess
import unnamed.PasswordInvalidFailure
import unnamed.ResetLinkStore
import unnamed.ViewModelProviderHelper

class UserEditViewModel : ViewModel() {
    // The states, the model and the entry points below come from the Java copy of this class; the
    // bodies they launch are this copy's. The snapshots being compared are DiffCallback's.
    val userEditDataStateLazy = lazy { MutableLiveData<Any?>() }
    @JvmField
    val userEditDataState: MutableLiveData<Any?> = userEditDataStateLazy.value
    val userEditStatusLazy = lazy { MutableLiveData(UserEditStatus()) }
    @JvmField
    val userEditStatusState: MutableLiveData<UserEditStatus> = getUserEditStatus()
    val saveEnabledLazy = lazy { MutableLiveData<Boolean>() }
    @JvmField
    val saveEnabledState: MutableLiveData<Boolean> = saveEnabledLazy.value
    val errorStateLazy = lazy { MutableLiveData<Any?>() }
    @JvmField
    val errorState: MutableLiveData<Any?> = errorStateLazy.value
    val disconnectStateLazy = lazy { MutableLiveData<Any?>() }
    @JvmField
    val disconnectState: MutableLiveData<Any?> = disconnectStateLazy.value
    val resetLinkStateLazy = lazy { MutableLiveData<Any?>() }
    @JvmField
    val resetLinkState: MutableLiveData<Any?> = getResetLinkState()
    var passwordCheckJob: Job? = null

    /** The account being edited: read by prepareResetPasswordLink and loadUserInformation. */
    @JvmField
    var password: String = ""
    val loadingStateLazy = lazy { AccessControlModel() }
    private val accessControlModel: AccessControlModel
        get() = loadingStateLazy.value

    init {
        // Each new view model starts with no reset links and an expiry of 24.
        ResetLinkStore.links = emptyList()
        ResetLinkStore.expiry = 24
    }

    fun getResetLinkState(): MutableLiveData<Any?> = resetLinkStateLazy.value

    fun getUserEditStatus(): MutableLiveData<UserEditStatus> = userEditStatusLazy.value

    /** Without a new snapshot nothing is sent: error 9300 goes to errorState. */
    fun applyChange(oldPassword: String) {
        val newUserData = DiffCallback.newUserData
        if (newUserData != null) {
            applyChange(newUserData, oldPassword)
        } else {
            ViewModelProviderHelper.postError(9300, "User information is missing!", errorStateLazy.value)
        }
    }

    /** The same 9300 error as applyChange, posted to disconnectState. */
    fun disconnectUser() {
        val userEditData = DiffCallback.newUserData
        if (userEditData != null) {
            disconnectUser(userEditData)
        } else {
            ViewModelProviderHelper.postError(9300, "User information is missing!", disconnectStateLazy.value)
        }
    }

    /**
     * Save is enabled only when the new snapshot differs from the old one in at least one compared
     * field. If either snapshot is null, save is disabled.
     */
    fun updateSaveEnabled() {
        val newUserData = DiffCallback.newUserData
        val oldUserData = DiffCallback.oldUserData
        if (newUserData == null || oldUserData == null) {
            saveEnabledLazy.value.value = false
            return
        }
        // an empty new password matches when the old one is the masked placeholder
        val passwordSame = if (newUserData.password.isEmpty()) "⁰⁰⁰⁰⁰⁰⁰⁰" == oldUserData.password
        else newUserData.password == oldUserData.password
        val expireDateChanged = newUserData.expire && (newUserData.expireYear != oldUserData.expireYear
                || newUserData.expireMonth != oldUserData.expireMonth || newUserData.expireDay != oldUserData.expireDay)
        // Groups: same size and neither holds an entry the other lacks (order and counts ignored).
        val groupsEqual = newUserData.groupList.size == oldUserData.groupList.size &&
                (newUserData.groupList - oldUserData.groupList.toSet()).isEmpty() &&
                (oldUserData.groupList - newUserData.groupList.toSet()).isEmpty()
        // Quotas paired by id, folders by name: a pair that differs marks a change, as does a size mismatch.
        val quotasEqual = newUserData.quotaSettingList.size == oldUserData.quotaSettingList.size &&
                newUserData.quotaSettingList.none { n -> oldUserData.quotaSettingList.any { o -> n.id == o.id && (n.unit != o.unit || n.size != o.size) } }
        val foldersEqual = newUserData.shareFolderAccessList.size == oldUserData.shareFolderAccessList.size &&
                newUserData.shareFolderAccessList.none { n -> oldUserData.shareFolderAccessList.any { o -> n.name == o.name && n.access != o.access } }
        saveEnabledLazy.value.value = !passwordSame || newUserData.description != oldUserData.description ||
                newUserData.email != oldUserData.email || newUserData.changePassword != oldUserData.changePassword ||
                newUserData.disable != oldUserData.disable || newUserData.expire != oldUserData.expire || expireDateChanged ||
                newUserData.isAlwaysValidEnable != oldUserData.isAlwaysValidEnable || !groupsEqual || !quotasEqual || !foldersEqual
    }

    /**
     * The password and its confirmation. The rules are checked in order: empty, then the
     * placeholder (accepted as is), then equal to the user's name, then consecutive characters; only
     * a password that passes them all goes on to the NAS check.
     */
    fun checkPassword(password: String, confirmPassword: String) {
        val passwordStatus: UserPasswordStatus? = when {
            password.isEmpty() -> PasswordEmptyError.INSTANCE
            password == "⁰⁰⁰⁰⁰⁰⁰⁰" -> PasswordPass
            password == DiffCallback.newUserData?.name -> PasswordSameAccountError.INSTANCE
            PasswordContainsConsecutiveCharactersError.test(password) -> PasswordContainsConsecutiveCharactersError.INSTANCE
            else -> null
        }
        // An empty confirmation is reported before a mismatch.
        val confirmStatus: UserPasswordStatus = when {
            confirmPassword.isEmpty() -> PasswordEmptyError.INSTANCE
            password != confirmPassword -> PasswordNotMatchError
            else -> PasswordPass
        }
        passwordCheckJob?.cancel(null)
        if (passwordStatus == null) {
            passwordCheckJob = checkPassword(password, confirmStatus)
            return
        }
        val editStatus = getUserEditStatus().value
        editStatus?.passwordStatus = passwordStatus
        editStatus?.confirmPasswordStatus = confirmStatus
        getUserEditStatus().value = editStatus
    }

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
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val result = accessControlModel.checkUserPassword(password)
            // Only a PasswordInvalidFailure marks the password invalid; a Failure gets PasswordPass, the same
            // as a DataResult.
            val passwordStatus: UserPasswordStatus = when (result) {
                is LoadSuccess -> PasswordPass
                is PasswordInvalidFailure -> PasswordInvalidError(result)
                is LoadFailure -> PasswordPass
            }
            // The current status is changed in place on the main thread. If none has been set, both
            // assignments are skipped and null is posted back.
            // LiveData.value may only be set on the main thread, so every result is posted from
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                if (!isActive) return@withContext
                val status: UserEditStatus? = getUserEditStatus().value
                status?.passwordStatus = passwordStatus
                status?.confirmPasswordStatus = confirmPasswordStatus
                getUserEditStatus().value = status
            }
        }
    }

    fun applyChange(user: UserEditData, oldPassword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accessControlModel.applyUserEdit(user, oldPassword)
            withContext(Dispatchers.Main) {
                errorState.value = result
            }
        }
    }

    fun prepareResetPasswordLink() {
        // Links kept since construction are reused without a new fetch.
        if (ResetLinkStore.links.isNotEmpty()) {
            getResetLinkState().value = DataResult(Unit)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = accessControlModel.getResetPasswordLink(password)) {
                is LoadSuccess -> {
                    val links = (result.data as ResetPasswordLinkResult).resetPasswordLinks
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
                        ResetLinkStore.links = links
                        ResetLinkStore.expiry = (result.data as ResetPasswordLinkResult).life
                        withContext(Dispatchers.Main) {
                            getResetLinkState().value = DataResult(Unit)
                        }
                    }
                }
                is LoadFailure -> withContext(Dispatchers.Main) {
                    getResetLinkState().value = result
                }
            }
        }
    }

    fun loadUserInformation() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = accessControlModel.loadUserEditData(password)) {
                is DataResult -> {
                    val data = result.data as UserEditData
                    // Keep the loaded data and a separate copy for editing
                    DiffCallback.oldUserData = data
                    DiffCallback.newUserData = data.clone()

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
