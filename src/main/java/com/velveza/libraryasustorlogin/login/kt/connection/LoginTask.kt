/*
 * Runs one NAS login through LoginTaskModel and returns the result as an ApiResult. Any thrown
 * exception or Error comes back as a Failure instead.
 */
package com.velveza.libraryasustorlogin.login.kt.connection

import android.content.Context
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel
import unnamed.ApiResult
import unnamed.ConnectionTask
import unnamed.Failure
import javax.net.ssl.SSLHandshakeException

class LoginTask(
    private val context: Context,
    val nasLoginInfo: NasLoginInfoEntity?,
    private val params: HashMap<String, String>?,
    private val url: String
) :
    ConnectionTask() {

    suspend fun loginNas(): ApiResult {

        return try {

            // Both nullable properties are forced with !!, so a null params or nasLoginInfo throws
            // NullPointerException, which the Exception branch turns into Failure 8888.
            LoginTaskModel().loginNas(context, url, params!!, nasLoginInfo!!)

        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)

        } catch (e: SSLHandshakeException) {
            // This branch sits before the general Exception branch, so handshake errors get their
            // own code 9224.
            Failure(9224, e.message)

        } catch (e: Exception) {
            Failure(8888, e.message)

        } catch (e: Error) {
            Failure(8888, e.message)
        }
    }
}
