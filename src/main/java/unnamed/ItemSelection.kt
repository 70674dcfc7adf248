/*
 * Runs one of many unrelated small tasks through a single Supplier, whose run() picks a branch by
 * the integer kind and casts target and argument to the types that branch expects. Nothing checks
 * the pairing at construction, so a kind given the wrong objects fails with ClassCastException
 * only when run() is called. Branches that compute a value return it, and the rest fall through to
 * a final Unit. The HTTP/2 settings branch (kind 15) creates a kind 16 instance itself to queue
 * the listener call. The secondary constructor fixes kind 11 for lifecycle-gated work.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.ProfilingManager
import android.util.Range
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.compose.runtime.internal.AtomicInt
import androidx.lifecycle.Lifecycle
import com.velveza.aimaster.adm.backuprestore.external.ExternalBackupFragment
import com.velveza.aimaster.adm.backuprestore.internal.InternalBackupFragment
import com.velveza.aimaster.adm.web.center.implementation.PackageFragment
import com.velveza.component.PostponeSwipeRefreshLayout
import com.velveza.libraryasustorqrscanner.ScannerController
import com.velveza.libraryasustorqrscanner.repository.ScanRepository
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.ErrorCode

/**
 * Holds the branch selector and two untyped operands that run() checks only when it is called, so
 * each creation site must pass objects that match the branch its kind selects.
 */
class ItemSelection(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Supplier {

    /**
     * Fixes kind 11, so run() calls action only while the source's lifecycle state is at least
     * RESUMED.
     */
    constructor(source: ConfigSource, action: Supplier) : this(11, source, action)

    /**
     * Any kind other than 0 through 28, including negative values, falls to the else branch.
     */
    override fun run(): Any? {
        when (kind) {
            0 -> {
                (target as ListUtils).accept(argument as androidx.camera.camera2.pipe.compat.a)
            }

            1 -> {
                val metadata = target as CameraInfoHolder
                @Suppress("UNCHECKED_CAST")
                val ranges = (metadata as CameraMetadataReader)
                    .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES) as Array<Range<Int>>?
                argument as AeFpsRangeLegacyQuirk
                // Picks the 30 fps range with the lowest lower bound, scaling legacy ranges given in fps * 1000
                var best: Range<Int>? = null
                // A null or empty array yields null, as does an array with no range whose scaled
                // upper bound is 30.
                if (ranges != null && ranges.isNotEmpty()) {
                    for (range in ranges) {
                        var upper: Int = range.upper
                        var lower: Int = range.lower
                        // Each bound is divided on its own, so a mixed range such as [15, 30000]
                        // becomes [15, 30], and bounds below 1000 stay as they are.
                        if (range.upper >= 1000) {
                            upper = range.upper / 1000
                        }
                        if (range.lower >= 1000) {
                            lower = range.lower / 1000
                        }
                        val scaled = Range(lower, upper)
                        val scaledUpper: Int? = scaled.upper
                        // Example: from [30000, 30000], [15000, 30000] and [24, 60], the scaled
                        // candidates are [30, 30] and [15, 30], and [15, 30] wins because 15 < 30;
                        // on a tie the earlier range is kept.
                        if (scaledUpper != null && scaledUpper == 30 && (best == null || scaled.lower < best.lower)) {
                            best = scaled
                        }
                    }
                }
                return best
            }

            2 -> {
                (target as DelegatingHandler).dispatch(argument)
            }

            3 -> {
                val node = target as BackgroundShapeNode
                val scope = argument as PainterScope
                // The outline is rebuilt from the canvas's current size and layout direction,
                // replacing the node's previous outline.
                node.outline = node.shape.createOutline(scope.canvasScope.size(), scope.layoutDirection, scope)
            }

            4 -> {
                val scope = target as androidx.compose.foundation.text.b?
                var text = argument as StyledText?
                if (scope != null) {
                    val annotators = scope.c
                    val styled: StyledText?
                    if (annotators.isEmpty()) {
                        styled = scope.b
                    } else {
                        // All annotators run in index order against one shared AnnotatorScope
                        // seeded with the value read from the scope, so later ones see changes
                        // made by earlier ones.
                        val annotatorScope = AnnotatorScope(scope.b)
                        val count = annotators.size
                        for (index in 0 until count) {
                            (annotators[index] as Annotator).annotate(annotatorScope)
                        }
                        styled = annotatorScope.styledText
                    }
                    // The result is written back into the scope even when it is null, and the
                    // argument text is returned only when that result is null.
                    scope.b = styled
                    if (styled != null) {
                        text = styled
                    }
                }
                return text
            }

            // Kinds 5 and 7 make the same unregister call but cast the callback to different
            // types, while kind 6 goes through the holder's field.
            5 -> {
                (target as CameraManager).unregisterAvailabilityCallback(argument as CameraAvailabilityCallback)
            }

            6 -> {
                val holder = target as androidx.camera.camera2.pipe.compat.i
                val callback = argument as CameraAvailabilityListener
                holder.f.unregisterAvailabilityCallback(callback)
            }

            7 -> {
                (target as CameraManager).unregisterAvailabilityCallback(argument as CameraAvailabilityListener)
            }

            // Kinds 8 and 9 make the same call and differ only in the listener type the argument
            // must have.
            8 -> {
                val graph = target as androidx.camera.camera2.pipe.graph.a
                val listener = argument as GraphListener
                graph.X.d(listener)
            }

            9 -> {
                val graph = target as androidx.camera.camera2.pipe.graph.a
                val listener = argument as GraphStateListener
                graph.X.d(listener)
            }

            10 -> {
                val lookup = target as SourceLookup
                val value = argument
                val composition = lookup.composition
                val table = composition.slotTable
                // Finds the first group whose object key, or the first slot, holds the value
                var location: GroupLocation? = null
                // Closing the reader in finally means an exception during the search still
                // releases it.
                val reader = table.openReader()
                try {
                    var group = 0
                    // Groups are scanned in index order, and the search stops at the first match;
                    // a key or slot matches when it is the value itself or an ObserverHolder
                    // wrapping it, both compared by identity.
                    search@ while (group < table.groupsSize) {
                        if (reader.hasObjectKey(group)) {
                            val key = reader.groupObjectKey(group)
                            if (key === value || (key as? ObserverHolder)?.wrapped === value) {
                                // A key match stores no slot index, unlike a slot match below.
                                location = GroupLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val anchor = SlotTableUtils.slotAnchor(groups, group)
                        val next = group + 1
                        // The slot count is the next group's entry in the groups array, or the
                        // reader's total slot count for the last group, minus this group's anchor;
                        // for example, anchor 12 with a next entry of 15 gives slots 0, 1 and 2.
                        val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - anchor
                        for (slot in 0 until slotCount) {
                            val slotValue = reader.groupGet(group, slot)
                            if (slotValue === value || (slotValue as? ObserverHolder)?.wrapped === value) {
                                location = GroupLocation(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    reader.close()
                }
                // With no match the result wraps an empty list, and the parent's source info is
                // not added.
                val list: List<*> = if (location != null) {
                    val group = location.group
                    val slot = location.slot
                    // A second reader is opened because the first one was closed after the search.
                    val pathReader = table.openReader()
                    val path = try {
                        SourceInfoUtils.collectPath(pathReader, group, slot)
                    } finally {
                        pathReader.close()
                    }
                    // The path found in this table comes first, followed by what the composition
                    // reports for its parent.
                    path + composition.parentSourceInfo()
                } else {
                    emptyList<Any?>()
                }
                return SourceInformation(list)
            }

            11 -> {
                val source = target as ConfigSource
                val lambda = argument as Supplier
                // Lifecycle.State compares by declaration order and RESUMED is its last constant,
                // so only RESUMED passes; the lambda's own result is discarded and Unit is
                // returned.
                if ((source.lifecycle() as LifecycleOwner2).state.compareTo(Lifecycle.State.RESUMED) >= 0) {
                    lambda.run()
                }
                return Unit
            }

            12 -> {
                // Kinds 12 and 17 take the same path for two fragment types: the refresh indicator
                // is shown first, then tasks are refreshed for the event's task id with false as
                // the second argument; an event that is not a StartTaskEvent throws
                // ClassCastException.
                val fragment = target as ExternalBackupFragment
                val event = argument as TaskEvent
                (fragment.mBinding.swipeLayout as PostponeSwipeRefreshLayout).setRefreshing(true)
                fragment.viewModel.refreshTasks((event as StartTaskEvent).taskId, false)
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = NodeUtils.resolve(
                    argument as androidx.compose.foundation.e,
                    androidx.compose.ui.layout.g.a
                )
            }

            14 -> {
                val connection = target as Http2Connection
                val stream = argument as Http2Stream
                try {
                    // Only an IOException from the listener is handled: it is logged at level 4
                    // with the connection name, and the stream is closed with PROTOCOL_ERROR. A
                    // failure of that close is dropped, and other exceptions propagate.
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    PlatformHolder.platform.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }

            15 -> {
                val reader = target as ReaderRunnable
                val settings = argument as Settings
                val merged = Ref.ObjectRef<Settings>()
                val connection = reader.connection
                var streamsToUpdate: Array<Http2Stream>? = null
                var delta = 0L
                // Locks are taken writer first, then connection, so the peer settings, the stream
                // snapshot and the queued listener task change together.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        val combined = Settings()
                        combined.merge(previous)
                        combined.merge(settings)
                        merged.element = combined
                        // Example: a previous initial window of 65535 and a merged one of 131070
                        // give a delta of 65535, while equal windows give 0 and no streams are
                        // collected.
                        delta = combined.initialWindowSize().toLong() - previous.initialWindowSize()
                        // Streams are copied into an array so they can be adjusted after the
                        // connection lock is released.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streamsToUpdate = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = merged.element
                        // The listener is not called here. Instead, a kind 16 ItemSelection
                        // holding the merged reference is handed to TaskQueues.execute with the
                        // settings listener queue.
                        TaskQueues.execute(
                            connection.settingsListenerQueue,
                            connection.connectionName + " onSettings",
                            0L,
                            ItemSelection(16, connection, merged),
                            6
                        )
                    }
                    try {
                        // Acknowledgment happens with the writer lock still held but after the
                        // connection lock is released; an IOException closes the connection with
                        // PROTOCOL_ERROR as both codes.
                        connection.writer.applyAndAckSettings(merged.element)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        connection.close(code, code, e)
                    }
                }
                val streams = streamsToUpdate
                if (streams != null) {
                    for (stream in streams) {
                        // Each stream's write limit moves by delta under that stream's own
                        // monitor, and only a growing window wakes waiting threads, since a shrink
                        // frees no room.
                        synchronized(stream) {
                            stream.writeBytesMaximum += delta
                            if (delta > 0L) {
                                (stream as Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }

            16 -> {
                val connection = target as Http2Connection
                val settingsRef = argument as Ref.ObjectRef<*>
                // The merged settings are read from the shared reference when the queued task
                // runs.
                connection.listener.onSettings(connection, settingsRef.element as Settings)
            }

            17 -> {
                val fragment = target as InternalBackupFragment
                val event = argument as TaskEvent
                (fragment.mBinding.swipeLayout as PostponeSwipeRefreshLayout).setRefreshing(true)
                fragment.viewModel.refreshTasks((event as StartTaskEvent).taskId, false)
            }

            18 -> {
                val owner = target as StateOwner
                val arguments = argument as StateArguments
                return ScopedState(owner, kotlin.collections.a.b(), arguments)
            }

            19 -> {
                (target as PointerInteropCoroutineScope).animatable(argument as ScopeObserver)
            }

            20 -> {
                val loader = target as BatchingLoader
                val action = argument as DeferredAction
                // The action runs only if the pending count reads zero at this moment; otherwise
                // nothing happens, and Unit is still returned.
                if ((loader.pendingCount as AtomicInt).get() == 0) {
                    action.perform()
                }
                return Unit
            }

            21 -> {
                val fragment = target as OnlineUserFragment
                val text = argument as String
                fragment.post(FragmentAction(fragment, text, 2))
            }

            22 -> {
                val fragment = target as PackageFragment
                val name = argument as String
                fragment.viewModel.refresh(name, true)
            }

            23 -> {
                val context = target as Context
                val store = argument as ValueStore
                // Example: a store named settings maps to datastore/settings.preferences_pb under
                // the application context's files directory, whichever context was passed.
                val fileName = store.name + ".preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }

            24 -> {
                (target as ProfilingManager).unregisterForAllProfilingResults(argument as ProfilingResultListener)
            }

            25 -> {
                val image: CloseableImage = target as FrameImage
                val bitmap = argument as Bitmap
                image.close()
                bitmap.recycle()
            }

            26 -> {
                val controller = target as ScannerController
                val result = argument as ScanResult
                val repository = controller.repositoryHolder.repository as ScanRepository
                // An earlier result is simply overwritten, and the flag is set after the result is
                // stored.
                repository.scanResult = result
                repository.hasScanResult = true
            }

            27 -> {
                val set: androidx.collection.g = target as TrackedSet
                val sink = argument as ValueSink
                val elements = set.b
                val metadata = set.a
                // Each metadata long packs eight slot bytes, and an element's index is word * 8 +
                // byte; lastIndex is the second-to-last word, which the loop treats as its final
                // one.
                val lastIndex = metadata.size - 2
                // Visits every occupied slot; each metadata byte below 0x80 marks a full slot
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word with no full slot fails this test and is skipped without its
                        // bytes being examined.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // bitCount is 8 for every word before lastIndex and 7 at lastIndex:
                            // there i - lastIndex is 0, its inverse is -1, and -1 ushr 31 leaves
                            // 1, while a negative difference inverts to a non-negative number that
                            // shifts to 0.
                            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until bitCount) {
                                // Each byte is tested in its low eight bits before the word shifts
                                // right by 8, so j walks the bytes from least to most significant.
                                if ((slot and 0xFFL) < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    (sink as SetConsumer).accept(element)
                                }
                                slot = slot shr 8
                            }
                            // A partial count happens only at lastIndex, so breaking here ends the
                            // scan.
                            if (bitCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }

            28 -> {
                val type = target as Class<*>
                val method = argument as Method
                // getMethod throws NoSuchMethodException when the type has no public method with
                // this name and these parameter types, so this branch fails instead of returning
                // false.
                val candidate = type.getMethod(method.name, *method.parameterTypes)
                var matches = false
                if (Modifier.isPublic(candidate.modifiers)) {
                    val returnType = method.returnType
                    // The return types must be the same Class object, so a subtype return type
                    // does not count as a match.
                    if (candidate.returnType == returnType) {
                        matches = true
                    }
                }
                return matches
            }

            else -> {
                val extensions = target
                val loader = argument as WindowExtensionsLoader
                // A null target throws here through !!, and loadClass below throws if the loader
                // cannot find the class.
                val method = extensions!!.javaClass.getMethod("getWindowAreaComponent")
                var isValid = false
                if (Modifier.isPublic(method.modifiers)) {
                    val componentClass = loader.classLoader.loadClass("androidx.window.extensions.area.WindowAreaComponent")
                    // The comparison is by Class identity, so a class with the same name loaded by
                    // another class loader does not match.
                    if (method.returnType == componentClass) {
                        isValid = true
                    }
                }
                return isValid
            }
        }
        // Kinds whose branch has no return of its own end here with Unit.
        return Unit
    }
}
