/*
 * Polls the setup progress from InitialManager every half second and publishes each reading to
 * progress for the screen. When the rate reaches 100, it stores the login details built by the
 * manager in CredentialStore and stops. Three failure codes are skipped silently and polling goes
 * on. Any other failure is published and ends the loop.
 */
package com.velveza.aimaster.initial.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.initial.data.ProgressStatus
import com.velveza.aimaster.initial.model.InitialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.AppViewModel
import unnamed.CredentialStore
import unnamed.DataResult
import unnamed.Failure
import unnamed.ViewModelProviderHelper

class InitialProgressViewModel(application: Application) : AppViewModel(application) {

    private val progressLazy: Lazy<MutableLiveData<ApiResult>> = lazy { MutableLiveData<ApiResult>() }

    /** The setup progress the screen observes: DataResult(ProgressStatus) or a Failure. */
    @JvmField
    val progress: MutableLiveData<ApiResult> = progressLazy.value

    fun getProgress() {
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                when (val response = InitialManager.getInstance().getInitialProgress()) {
                    is DataResult -> {
                        withContext(Dispatchers.Main) {
                            progressLazy.value.value = response
                        }
                        // The reading is published before this check, so the observer sees a rate
                        // of 100 before the credentials are saved.
                        if ((response.data as ProgressStatus).rate >= 100) {
                            val loginInfo = InitialManager.getInstance().buildLoginInfo()
                            // CredentialStore is initialized with the application before the
                            // secret is stored under the host id and account.
                            CredentialStore.initialize(getApplication()!!)
                            CredentialStore.putSecret(loginInfo.hostId, loginInfo.account, loginInfo.password)
                            break
                        }
                    }
                    is Failure -> {
                        when(response.code) {
                            // These codes publish nothing and fall through to the delay, so the
                            // next poll follows.
                            9016, 9017, 9019 -> {
                                //do nothing
                            }
                            else -> {
                                // If the manager holds setup settings, the server's Failure is
                                // shown unchanged. Otherwise a fixed error, 9508, is set on
                                // progress instead.
                                if (InitialManager.getInstance().hasInitialSettings()) {
                                    withContext(Dispatchers.Main) {
                                        progressLazy.value.value = response
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        ViewModelProviderHelper.setError(
                                            9508,
                                            errorMessage = "unable to get initial progress!",
                                            progressLazy.value
                                        )
                                    }
                                }
                                    // Every failure outside the skipped codes stops polling once
                                    // it has been published.
                                    break
                            }
                        }
                    }
                }
                // Reached after each progress reading below 100 and after each skipped failure
                // code.
                delay(500L)
            }
        }
    }


}
