package com.velveza.aimaster.adm.sotragemanager.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import unnamed.BinaryFunction

/**
 * Success handler for a reply with no content to keep. The JSON argument is never read.
 */
internal class StorageManagerModelDestroyMyArchive3(continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), BinaryFunction {
    override fun invokeSuspend(result: Result<Any?>) {
    }

    override fun create(value: Any?, continuation: Continuation<*>): StorageManagerModelDestroyMyArchive3 {
        return StorageManagerModelDestroyMyArchive3(continuation as Continuation<Any?>)
    }

    override fun apply2(value: Any?, continuation: Any?): Any? {
        (create(value as JSONObject?, continuation as Continuation<*>) as StorageManagerModelDestroyMyArchive3).invokeSuspend(Result.success(Unit))
        // Callers always get Unit on success and never a parsed value.
        return Unit
    }
}
