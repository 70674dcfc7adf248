/*
 * Runs one of seven actions picked by kind, casting its two arguments to match that action. Kinds
 * 1 to 3 run a task and then, in a finally block, count down a latch, release a permit, or remove
 * a thread flag, so the signal happens even when the task throws. Kind 0 cancels two scopes, and
 * kinds 4, 5 and every other kind pass their arguments to VideoFileRenderer and VideoSource
 * helpers.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import org.webrtc.VideoSource

class TaskRunnable2(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The scopes are read from the Ref cells when run is called, so whatever each cell
                // holds at that moment is cancelled.
                val scope1 = (first as Ref.ObjectRef<*>).element as CoroutineScope
                val scope2 = (second as Ref.ObjectRef<*>).element as CoroutineScope
                ScopeUtils.cancelScope(scope1, null)
                ScopeUtils.cancelScope(scope2, null)
            }
            1 -> {
                val task = first as TaskRunnable5
                val latch = second as CountDownLatch
                try {
                    task.run()
                } finally {
                    latch.countDown()
                }
            }
            2 -> {
                val task = first as Runnable
                val semaphore = second as Releasable
                try {
                    task.run()
                } finally {
                    semaphore.release()
                }
            }
            3 -> {
                val flag = first as FlagHolder
                val delegate = second as Runnable
                val field = flag.threadFlag
                // The flag stays set only while the delegate runs and is removed afterwards, even
                // if the delegate throws.
                field.set(true)
                try {
                    delegate.run()
                } finally {
                    field.remove()
                }
            }
            4 -> {
                VideoFileRenderer.a((first as VideoFileRenderer), (second as VideoFrame))
            }
            5 -> {
                VideoFileRenderer.c((first as VideoFileRenderer), (second as CountDownLatch))
            }
            else -> {
                // Any kind other than 0 to 5, including negative values, ends up here.
                VideoSource.c((first as VideoSource), (second as VideoFrame))
            }
        }
    }

}
