/*
 * Sorts the network services of two discovery types by name and emits them as one list to a flow
 * collector, as a hand-written suspendable block. invoke calls create, which makes a fresh
 * instance holding the collector, then runs invokeSuspend with a success result. On its first run
 * (label 0), the block reads both service groups from the shared NsdDiscoveryManager. It puts the
 * first type's services before the second's and passes the combined list to emit. If emit
 * suspends, COROUTINE_SUSPENDED is returned, and the later resume lands in the label 1 branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.libraryasustorlogin.ui.kt.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import android.net.nsd.NsdServiceInfo
import unnamed.NsdDiscoveryManager

@DebugMetadata(
    c = "com.velveza.libraryasustorlogin.ui.kt.viewmodel.ServerListActivityViewModel${'$'}getAutoScanList\$2",
    f = "ServerListActivityViewModel.kt",
    l = [43],
    m = "invokeSuspend"
)
internal class GetAutoScanListCoroutine(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    private var label = 0
    private var collector: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val flowCollector = collector as FlowCollector<ArrayList<Any?>>?
        if (label != 0) {
            if (label != 1) {
                // Any label besides 0 or 1 means invokeSuspend ran on an instance that was never
                // started through invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // A resume after emit only rethrows a failure delivered by the collector, then
            // finishes with Unit.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // The !! throws NullPointerException if the manager's instance has not been set yet.
            val discovery = NsdDiscoveryManager.instance!!
            val initServices = discovery.servicesOfType("_VELVEZA_INIT._tcp.")
            val admServices = discovery.servicesOfType("_VELVEZA_ADM._tcp.")
            val services = ArrayList<Any?>()
            // Each group is copied into a new list, so sorting leaves the manager's collections
            // untouched; empty groups are skipped, and an empty combined list is still emitted.
            val sortedInit = ArrayList(initServices)
            if (sortedInit.size != 0) {
                // Names are compared as case-sensitive strings, so "nas2" and "NAS1" sort to
                // "NAS1", "nas2".
                val sortKey = compareBy<NsdServiceInfo> { it.serviceName.toString() }
                sortedInit.sortWith(sortKey)
                services.addAll(sortedInit)
            }

            val sortedAdm = ArrayList(admServices)
            if (sortedAdm.size != 0) {
                val sortKey = compareBy<NsdServiceInfo> { it.serviceName.toString() }
                sortedAdm.sortWith(sortKey)
                services.addAll(sortedAdm)
            }

            collector = null
            // label must be 1 before emit runs, so a resume after suspension skips the discovery
            // work.
            label = 1
            // Calls the suspending emit with this lambda as its continuation.
            val emit: suspend ArrayList<Any?>.() -> Unit = (flowCollector!!)::emit
            if (emit.startCoroutineUninterceptedOrReturn(services, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }

        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each create builds a separate instance, so one collector's state never mixes with
        // another's.
        val coroutine = GetAutoScanListCoroutine(2, completion as Continuation<Any?>)
        coroutine.collector = value
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1, p2 as Continuation<*>) as GetAutoScanListCoroutine).invokeSuspend(Result.success(Unit))
    }
}
