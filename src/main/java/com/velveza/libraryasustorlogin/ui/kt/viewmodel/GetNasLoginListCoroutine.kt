/*
 * Reads every stored NAS login entry from the app database of the owning view model and emits them
 * as one list to a flow collector. Like the other block, create binds the collector to a new
 * instance and invoke starts it with a success result. A suspended emit later resumes in the label
 * 1 branch, which only rethrows a collector failure before returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.libraryasustorlogin.ui.kt.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppDatabaseProvider

@DebugMetadata(
    c = "com.velveza.libraryasustorlogin.ui.kt.viewmodel.ServerListActivityViewModel${'$'}getNasLoginList\$2",
    f = "ServerListActivityViewModel.kt",
    l = [19],
    m = "invokeSuspend"
)
/**
 * this$0 is the view model whose application supplies the database, and each created instance
 * shares it.
 */
internal class GetNasLoginListCoroutine(private val `this$0`: ServerListActivityViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0
    private var collector: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val flowCollector = collector as FlowCollector<ArrayList<NasLoginInfoEntity>>?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            result.getOrThrow()
        } else {
            result.getOrThrow()
            // The application!! throws if the view model has no application, and the cast throws
            // ClassCastException if getAll returns another list type. The DAO call is not
            // suspending, so it blocks whichever thread runs this block.
            val loginList = AppDatabaseProvider.getDatabase(`this$0`.application!!).nasLoginDao().getAll() as ArrayList<NasLoginInfoEntity>
            collector = null
            // The label is set before emit, so a resume after suspension does not query the
            // database again.
            label = 1
            // Calls the suspending emit with this lambda as its continuation.
            val emit: suspend ArrayList<NasLoginInfoEntity>.() -> Unit = (flowCollector!!)::emit
            if (emit.startCoroutineUninterceptedOrReturn(loginList, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }

        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = GetNasLoginListCoroutine(`this$0`, completion as Continuation<Any?>)
        coroutine.collector = value
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1, p2 as Continuation<*>) as GetNasLoginListCoroutine).invokeSuspend(Result.success(Unit))
    }
}
