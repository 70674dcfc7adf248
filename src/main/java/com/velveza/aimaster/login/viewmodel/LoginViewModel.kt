package com.velveza.aimaster.login.viewmodel

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.ui.password.model.PasswordModel
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import unnamed.LoginStrategy
import unnamed.RoomTable
import com.velveza.aimaster.login.viewmodel.startLogin as startSyncLogin
import unnamed.Failure

suspend fun LoginViewModel.startLogin(entity: NasLoginInfoEntity) {
    val strategy =
        LoginStrategy().apply {
            googleLogin = true
            isSaveDatabase = true
            retryTimes = 4
            // Unlike reLogin, this passes isManualLogin true; the other options match.
            isManualLogin = true
            reconnectTimes = 4
            isAutoConfirm = true
        }
    var event =
        lazyRepository.value.startSyncLogin(requireApplication(), entity, strategy)
    //如果會員失敗就用帳密
    if (event is LoginStatusEvent.LoginFailed && event.errorCode == 5001 && !loginInfo.passport.isNullOrEmpty() && !loginInfo.password.isNullOrEmpty()) {
        // The retry runs only when the first attempt fails with 5001 and both passport and
        // password are set.
        loginInfo.passport = null
        event =
            LoginManager().startSyncLogin(requireApplication(), loginInfo, strategy)
    }
    withContext(Dispatchers.Main) {
        mutableLastLoginInfo.value = Pair(event, strategy)
    }
}

suspend fun LoginViewModel.keepCurrentPassword() {
    try {
        val result = PasswordModel().keepCurrentPassword()

        withContext(Dispatchers.Main) {
            if (result is Failure) mutableLoginState.value = result.code
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            mutableLoginState.value = 9200
        }
    }
}

/**
 * Cold flow: each collection queries the database again and emits once, null when nothing is
 * stored.
 */
fun LoginViewModel.getLastLoginInfo(): Flow<NasLoginInfoEntity?> = flow {
    val loginInfoEntity = RoomTable.world(requireApplication()).loginInfoDao().getLatestLoginInfo()
    emit(loginInfoEntity)
}

/**
 * The login screen's state, as LoginContainerActivity, LoginView, LoginResultHandler and the
 * extensions above use it. loginInfo is the server being logged in to;
 * lastLoginInfo gets each login's outcome with the strategy it ran with; loginState gets the error
 * code of a failed follow-up call.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {
    var loginInfo: NasLoginInfoEntity = NasLoginInfoEntity()

    /** Set while the one retry through the LAN-found address runs (LoginResultHandler). */
    var keepPasswordFlag: Boolean = false

    val lazyRepository: Lazy<LoginManager> = lazy { LoginManager() }

    internal val mutableLastLoginInfo = MutableLiveData<Pair<LoginStatusEvent, LoginStrategy>>()
    val lastLoginInfo: LiveData<Pair<LoginStatusEvent, LoginStrategy>> = mutableLastLoginInfo

    internal val mutableLoginState = MutableLiveData<Int>()
    val loginState: LiveData<Int> = mutableLoginState

    fun requireApplication(): Application = getApplication()

    /** Runs the blocking login off the main thread; the outcome arrives on lastLoginInfo. */
    fun startLogin(entity: NasLoginInfoEntity) {
        loginInfo = entity
        viewModelScope.launch(Dispatchers.IO) {
            startSyncLogin(entity)
        }
    }

    /** The last server logged in to, read from the login database (null when none is stored). */
    fun getSavedLoginInfo(): Flow<NasLoginInfoEntity?> = getLastLoginInfo()

    /** The address the user knows the server by: its host (or cloud ID), with the port when set. */
    fun getDisplayHost(entity: NasLoginInfoEntity?): String {
        if (entity == null) return ""
        val host = entity.host?.takeIf { it.isNotEmpty() } ?: entity.cloudId ?: ""
        val port = entity.port
        return if (host.isNotEmpty() && !port.isNullOrEmpty()) "$host:$port" else host
    }
}
