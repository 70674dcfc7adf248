package com.velveza.aimaster.login.viewmodel

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.ui.password.model.PasswordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import unnamed.LoginStrategy
import unnamed.RoomTable
import unnamed.updateWithError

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
        mutableLastLoginInfo.publish(Pair(event, strategy))
    }
}

suspend fun LoginViewModel.keepCurrentPassword() {
    try {
        val result = PasswordModel().keepCurrentPassword()

        withContext(Dispatchers.Main) {
            mutableLoginState.update(result)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            updateWithError(9200, "", mutableLoginState)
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
