/*
 * Starts the first queued pre-task once the lifecycle from the given source is RESUMED. When the
 * immediate main dispatcher needs no dispatch and the state is already RESUMED or later, the task
 * starts inline. Otherwise a StateBlock bound to this handler goes to LifecycleWaiter. A task
 * starts only if tasks exist, the handler isn't stopped and none is current.
 */
package com.velveza.aimaster.main.pretask.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import kotlin.coroutines.coroutineContext
import unnamed.BaseTaskController
import unnamed.ConfigSource
import unnamed.LifecycleWaiter
import unnamed.MainDispatcherHolder
import unnamed.StateBlock
import unnamed.TransitionHandler

suspend fun PreTaskHandler.startTasks(lifecycleOwner: ConfigSource) {
    try {
        val lifecycle = lifecycleOwner.getConfig2()
        val state = Lifecycle.State.RESUMED
        val dispatcher = MainDispatcherHolder.dispatcher.immediate
        // No dispatch needed means the state can be read on the current thread.
        val dispatchNeeded = dispatcher.needsDispatch(coroutineContext)
        if (!dispatchNeeded) {
            if ((lifecycle as TransitionHandler).state == Lifecycle.State.DESTROYED) {
                // A destroyed lifecycle never resumes; the catch below swallows this, so nothing
                // starts.
                throw LifecycleDestroyedException()
            }
            if (lifecycle.state >= state) {
                // Already resumed: start the first pending task right away.
                if (tasks().isNotEmpty() && !isStopped && currentTask == null) {
                    val task = tasks()[0] as BaseTaskController?
                    currentTask = task
                    task?.start()
                }
                return
            }
        }
        // Reached when not yet resumed or a dispatch is needed.
        val stateBlock = StateBlock(2, this)
        LifecycleWaiter.awaitState(
            lifecycle,
            dispatchNeeded,
            dispatcher,
            stateBlock
        )
    } catch (e: Exception) {
        // Failures while waiting for the lifecycle are ignored.
    }
}
