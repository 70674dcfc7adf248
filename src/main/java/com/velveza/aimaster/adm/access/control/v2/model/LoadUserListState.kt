/*
 * Continuation state machine for loading the user list, where label chooses the step that runs on
 * each entry to invokeSuspend. Step 1 hands a ServerResponse and a LoadUserListParser to
 * ConnectionHandler.parse, step 2 takes the parsed value on resume, and the final value is cast to
 * ApiResult. Exceptions raised inside the try blocks become Failure(9000, message).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.connection.kt.ConnectionHandler
import com.velveza.libraryasustorlogin.utilities.login.LoginHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.ApiResult
import unnamed.Failure
import unnamed.LoginService
import unnamed.RequestFactory
import unnamed.ServerResponse
import unnamed.ServiceLocator

internal class LoadUserListState(
    private val accessControlModel: AccessControlModel,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var label = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        var outcome: Any? = null
        when (label) {
            0 -> {
                // A failed result at step 0 is rethrown here, outside the try, so it reaches the
                // caller instead of becoming Failure(9000).
                result.getOrThrow()
                try {
                    val session = LoginHelper.session
                    session.validate()
                    ServiceLocator.get(LoginHelper.locatorScope(), LoginService::class.java, null) as LoginService
                    session.validate()
                    LoginHelper.sessionId()
                    RequestFactory.build(null)
                    throw NullPointerException()
                } catch (e: Exception) {
                    return Failure(9000, e.message)
                }
            }
            1 -> {
                try {
                    val response = result.getOrThrow() as ServerResponse
                    val parser = LoadUserListParser(null)
                    // The slots are cleared before parse runs, so this continuation keeps no
                    // earlier references while parsing may be suspended.
                    `L$0` = null
                    `L$1` = null
                    `L$2` = null
                    // label is advanced before parse is called, so a later resume of this
                    // continuation enters branch 2 with parse's result.
                    label = 2
                    outcome = ConnectionHandler.parse(response, parser, this)
                } catch (e: Exception) {
                    return Failure(9000, e.message)
                }
                // If parse suspended, the marker goes back to the caller; otherwise outcome
                // already holds the parsed value and falls through to the cast below.
                if (outcome === COROUTINE_SUSPENDED) {
                    return outcome
                }
            }
            2 -> {
                try {
                    outcome = result.getOrThrow()
                } catch (e: Exception) {
                    return Failure(9000, e.message)
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return try {
            // A value that is not an ApiResult throws ClassCastException here, which the catch
            // turns into Failure(9000, message); null passes through as null.
            outcome as ApiResult?
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }
}
