package com.velveza.libraryasustorlogin.login.kt.model

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import unnamed.ApiResult
import unnamed.Failure
import unnamed.LoginApi

class LoginServiceModel(
    private val portalApi: LoginApi,
) {
    // 登出
    suspend fun logoutNas(
        sid: String,
        mapper: (ApiResult) -> Unit
    ) {
        // Every outcome, including a thrown Error, becomes an ApiResult, so mapper is called
        // exactly once.
        val output = try {
            // Logout is sent as the "logout" action of the session-check call.
            val response = portalApi.checkSession(
                "logout",
                sid
            )
            val connectionResult = ResponseParserTool.parseDefault(
                response
            ) { result -> result }
            connectionResult
        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            // Errors other than connection errors are reported with code 8888
            Failure(8888, e.message)
        } catch (e: Error) {
            Failure(8888, e.message)
        }
        mapper(output)
    }

    // Called by LoginManager.checkSessionValidity: asks the NAS whether the
    // session is still alive (the revive action also keeps it alive); 5000 means it has ended.
    suspend fun checkSessionValidity(
        sid: String?,
        mapper: (ApiResult) -> Unit
    ) {
        val output = try {
            ResponseParserTool.parseDefault(portalApi.checkSession("revive", sid ?: "")) { result -> result }
        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: Exception) {
            Failure(8888, e.message)
        }
        mapper(output)
    }
}
