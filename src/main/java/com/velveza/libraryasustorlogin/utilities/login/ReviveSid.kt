/*
 * Pings the login-status endpoint with "revive" and the current sid in a loop until the scope is
 * cancelled, counting consecutive failures in holder.generation. A success resets the counter, may
 * restart the session job, and waits three minutes. A Failure result or a thrown exception raises
 * the counter and goes to the retry path on the main dispatcher.
 */
package com.velveza.libraryasustorlogin.utilities.login

import com.velveza.connection.kt.ResponseParserTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoadSuccess
import unnamed.InstanceHolder
import unnamed.LoginApi

// Keeps the session id alive for as long as the scope is active.
suspend fun CoroutineScope.reviveSid(cgiService: LoginApi, holder: InstanceHolder) {
    while (isActive) {
        try {
            val h: Response<ResponseBody> = cgiService.getLoginStatus("revive", LoginSession.currentLoginInfo?.sid)
            val loadH = ResponseParserTool.parseDefault(h) { LoadSuccess(it) }
            when (loadH) {
                is DataResult -> {
                    // Resetting here means only consecutive failures can reach the re-login
                    // threshold.
                    holder.generation = 0
                    withContext(Dispatchers.Main) {
                        reviveSidSuccess(holder)
                    }
                    // The success path waits here; failures wait inside reviveSidRetry instead.
                    delay(180_000L)
                }
                is Failure -> {
                    holder.generation++
                    withContext(Dispatchers.Main) {
                        reviveSidRetry(holder)
                    }
                }
            }
        } catch (e: Exception) {
            // A thrown exception counts the same as a Failure result.
            holder.generation++
            withContext(Dispatchers.Main) {
                reviveSidRetry(holder)
            }
        }
    }
}

private fun reviveSidSuccess(holder: InstanceHolder) {
    val connection = holder.connection ?: return
    val strategy = LoginSession.strategy
    // With no strategy, or mode 1, the existing session job is left as it is.
    if (strategy == null || strategy.mode == 1) {
        return
    }
    val connectionResult = connection.result
    val context = connectionResult.appContext ?: return
    val loginInfo = LoginSession.currentLoginInfo ?: return

    // Cancelling the previous job first keeps at most one priority job per connection.
    connectionResult.sessionJob?.cancel(null)
    connectionResult.sessionJob = CoroutineScope(Dispatchers.IO).launch {
        connectionResult.increaseLoginPriority(
            loginInfo,
            context
        )
    }
}

// On the third failure in a row logs in again, otherwise waits before the next attempt.
private suspend fun reviveSidRetry(holder: InstanceHolder) {
    // Only a count of exactly 3 calls reLogin, with no delay before the next loop; counts 1, 2 and
    // above 3 take the three-minute delay.
    if (holder.generation == 3) {
        val connection = holder.connection ?: return
        val connectionResult = connection.result
        connectionResult.reLogin(connectionResult.appContext)
    } else delay(180_000L)
}
