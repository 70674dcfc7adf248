/*
 * Routes a one-argument callback to one of thirty behaviours chosen by the constructor's index.
 * Each case casts the stored target, and the argument where it uses one, to the types that case
 * expects. The cases cover queue appends, QR scan delivery, recomposer shutdown, scroll clamping,
 * camera graph creation, and screens that turn an API result into view updates, navigation or an
 * error dialog. The cases share no state beyond the target, so a mismatched index and target fails
 * with a ClassCastException at the first cast. Many cases return Unit, and the rest return a value
 * their caller consumes.
 */
package unnamed

import android.content.Intent
import android.hardware.camera2.CaptureResult
import android.view.View
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Recomposer
import com.velveza.aimaster.adm.access.control.v2.data.AddUserResult
import com.velveza.aimaster.adm.access.control.v2.link.PasswordResetLinkActivity
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateAccessRightsFragment
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateActivity
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateAppPrivilegeFragment
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateConfirmationFragment
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateInformationFragment
import com.velveza.aimaster.adm.backuprestore.remote.RemoteBackupInformationActivity
import com.velveza.aimaster.adm.backuprestore.remote.data.RemoteBackupTask
import com.velveza.aimaster.adm.information.temperature.TemperatureFragment
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateMyArchiveConfirmFragment
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeConfirmFragment
import com.velveza.libraryasustorqrscanner.QrScannerViewModel
import com.velveza.libraryasustorqrscanner.repository.QRScannerRepoImpl
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Several small callbacks sharing one class: [index] selects the behaviour and
 * [target] is the object it works on.
 */
class DispatchingCallback(
    val index: Int,
    val target: Any?,
) : SingleArgFunction {
    /**
     * Dispatches on index at every call. Any index outside 0 to 28 falls through to the
     * user-creation confirmation handler rather than failing.
     */
    override fun map(f: Any?): Any? {
        return when (index) {
            0 -> {
                (target as MessageQueueHolder).queue.addLast(f)
                Unit
            }
            1 -> {
                // Takes the first scan result whose code yields non-null text and skips the
                // others. Scanning is switched off and the one-shot callback is cleared before it
                // is invoked, so any later delivery reaches no callback. If no result has text,
                // the repository is left unchanged.
                val repo = target as QRScannerRepoImpl
                for (scanResult in f as List<ScanResult>) {
                    val text = scanResult.code.text() ?: continue
                    repo.scanning = false
                    val callback = repo.resultCallback
                    repo.resultCallback = null
                    callback?.map(text)
                    break
                }
                Unit
            }
            // Always supplies the captured preview view.
            2 -> target as PreviewView
            3 -> {
                (target as QrScannerViewModel).qrCode.update(f as String)
                Unit
            }
            4 -> {
                (target as aq0).y(f)
                Unit
            }
            5 -> {
                // Runs with f as the completion cause, which is null on normal completion. If a
                // runner job exists, the state moves to ShuttingDown under the recomposer's lock.
                // The job is then cancelled when t is false; when t is true it is left alone and
                // its pending continuation r is taken instead. With no runner job, the
                // cancellation is stored in e and the state goes straight to ShutDown.
                val recomposer = target as Recomposer
                val cause = f as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                val continuationToResume = synchronized(recomposer.c) {
                    val runnerJob = recomposer.d_2
                    if (runnerJob != null) {
                        recomposer.w.k(null, Recomposer.State.ShuttingDown)
                        val toResume = if (!recomposer.t) {
                            runnerJob.cancel(cancellation)
                            null
                        } else {
                            recomposer.r
                        }
                        recomposer.r = null
                        // Registers an action that receives the recomposer and the original cause
                        // and runs when the runner job completes; r is cleared first so it is
                        // resumed only once.
                        runnerJob.invokeOnCompletion(ConsumerAction(13, recomposer, cause))
                        toResume
                    } else {
                        recomposer.e = cancellation
                        recomposer.w.k(null, Recomposer.State.ShutDown)
                        null
                    }
                }
                // The continuation is completed after the synchronized block has ended, so
                // whatever it resumes does not run while the recomposer's lock is held.
                continuationToResume?.complete(Unit)
                Unit
            }
            6 -> {
                val activity = target as RemoteBackupInformationActivity
                val binding = activity.mBinding
                // The refresh indicator is stopped first, whether the result is a success or a
                // failure.
                binding.swipeRefresh.setRefreshing(false)
                when (val result = f as ApiResult) {
                    is Failure -> BackupErrorDialogs.show(activity, result.errorCode, result.errorMessage ?: "")

                    is DataResult -> {
                        val task = result.data as RemoteBackupTask
                        val name = task.taskName ?: "--"
                        // Chooses one of four string resources from two tests: whether serverType
                        // equals a fixed string and whether netType is "local".
                        val server = if (task.serverType == "VELVEZA NAS") {
                            if (task.netType == "local") activity.getString(2131888013) else activity.getString(
                                2131888011
                            )
                        } else {
                            if (task.netType == "local") activity.getString(2131888014) else activity.getString(
                                2131888012
                            )
                        }
                        val address = task.serverAddress ?: "--"
                        val user = task.userName ?: "--"
                        // In paired mode one combined row replaces the separate source and
                        // destination rows; otherwise the separate rows are shown and the combined
                        // one is hidden.
                        if (activity.viewModel.value.showPathPairs) {
                            val src = task.source
                            val dest = task.destination
                            // Pairs sources with destinations by position. zip stops at the
                            // shorter list, so three sources and two destinations give two "a ->
                            // b" lines joined by a comma and a newline. If either list is null or
                            // empty, "--" is shown.
                            val pairs =
                                if (src.isNullOrEmpty() || dest.isNullOrEmpty()) "--" else src.zip(dest) { from, to ->
                                    "$from -> $to"
                                }.joinToString(",\n")
                            activity.mBinding.tvSourceDestination.text = pairs
                            activity.mBinding.layoutSource.visibility = View.GONE
                            activity.mBinding.layoutDestination.visibility = View.GONE
                            activity.mBinding.layoutSourceDestination.visibility = View.VISIBLE
                        } else {
                            val src = task.source
                            val srcStr =
                                if (src.isNullOrEmpty()) "--" else src.joinToString(",\n")
                            val dest = task.destination
                            val dstStr =
                                if (dest.isNullOrEmpty()) "--" else dest.joinToString(",\n")
                            activity.mBinding.tvSource.text = srcStr
                            activity.mBinding.tvDestination.text = dstStr
                            activity.mBinding.layoutSource.visibility = View.VISIBLE
                            activity.mBinding.layoutDestination.visibility = View.VISIBLE
                            activity.mBinding.layoutSourceDestination.visibility = View.GONE
                        }
                        activity.mBinding.tvTaskName.text = name
                        activity.mBinding.tvServerType.text = server
                        activity.mBinding.tvServerAddress.text = address
                        activity.mBinding.tvUserName.text = user
                        // Progress details are filled in and shown only when status equals 3; any
                        // other status hides the whole progress group.
                        if (task.status == 3) {
                            val elapsedText =
                                task.elapsedTime?.let { TimeTextFormatter.format(activity, it) }
                                    ?.takeIf { it.isNotEmpty() } ?: "--"
                            val remainText =
                                task.remainTime?.let { TimeTextFormatter.format(activity, it) }
                                    ?.takeIf { it.isNotEmpty() } ?: "--"
                            // Both a null and an empty file name become "--". takeUnless turns an
                            // empty name into null and passes a null name through, and the elvis
                            // operator then supplies the placeholder.
                            val fileName = task.fileName.takeUnless { it != null && it.isEmpty() }
                                ?: "--"
                            // A progress of 42 is shown as "42%", and a null progress as "--".
                            val progress =
                                task.totalProgress?.let { "$it%" }?.takeIf { it.isNotEmpty() }
                                    ?: "--"
                            activity.mBinding.tvElapsedTime.text = elapsedText
                            activity.mBinding.tvRemainTime.text = remainText
                            activity.mBinding.tvFileName.text = fileName
                            activity.mBinding.tvProgress.text = progress
                            activity.mBinding.groupProgress.visibility = View.VISIBLE
                        } else {
                            activity.mBinding.groupProgress.visibility = View.GONE
                        }
                    }
                }
                Unit
            }
            7 -> {
                val requestData = target as Map<CaptureResult.Key<*>, List<Any?>>
                val frameInfo = f as je
                // Returns true only when, for every key in the request map, the frame's value for
                // that key is among the accepted values. The loop stops at the first mismatch, and
                // an empty map yields true.
                var requestSatisfied = true
                for (requestEntry in requestData) {
                    val requestKey = requestEntry.key
                    val acceptedValues = requestEntry.value
                    val metadataValue = frameInfo.c(requestKey)
                    if (!acceptedValues.contains(metadataValue)) {
                        requestSatisfied = false
                        break
                    }
                }
                requestSatisfied
            }
            // Stores the database on the holder, replacing whatever was set before.
            8 -> {
                (target as SqlDatabaseHolder).database = f as SqlDatabase
                Unit
            }

            9 -> {
                val handler = (target as CloseableHolder).handler
                // With no handler installed, the call returns true without doing anything else.
                if (handler != null) handler.handle(f) else true
            }

            10 -> {
                val state = target as lq4
                val scrollDelta = f as Float
                // Adds the fractional remainder from the previous call to the delta, clamps the
                // result to between zero and the upper bound, applies only the rounded whole part
                // and keeps the new remainder in f_2. For example, current 10, delta 2.7, carry
                // 0.2 and bound 100 give absolute 12.9, consumed 2.9, rounded 3, new position 13
                // and carry -0.1.
                val absolute = state.f() + scrollDelta + state.f_2
                val absoluteClamped = absolute.coerceIn(0.0f, state.e.e().toFloat())
                val changed = absolute != absoluteClamped
                val consumed = absoluteClamped - state.f()
                val rounded = Math.round(consumed)
                state.a.f(state.f() + rounded)
                state.f_2 = consumed - rounded
                // Only when clamping happened is the consumed amount returned instead of the full
                // delta. With current 98, delta 5, carry 0 and bound 100, the result is 2.
                if (changed) consumed else scrollDelta
            }

            11 -> {
                (target as Holder).update(1, (f as Result2).value)
                Unit
            }
            12 -> {
                val logic = target as androidx.compose.foundation.gestures.o
                val value = f as BoxedLong
                BoxedLong(logic.c(logic.k_2, value.packed, logic.j))
            }

            13 -> (target as DefaultValueFactory).create()
            14 -> {
                val item = f as SheetItem
                val bottomSheet = target as BottomSheetOwner
                // The item goes to the item callback, if one is set, before anything is done to
                // the dialog. k0(false, false) is called on every path.
                bottomSheet.itemCallback?.map(item)
                val dialog = bottomSheet.h1
                if (dialog is b30) {
                    // For a b30 dialog whose w is still null, e() is called first so that w is set
                    // before it is read.
                    if (dialog.w == null) {
                        dialog.e()
                    }
                    val behavior = dialog.w
                    var z = true
                    if (!behavior.F0) {
                        z = false
                    }
                }
                bottomSheet.k0(false, false)
                Unit
            }

            15 -> {
                val objectSet = target as kc3
                // Only arguments that are FlagHolder get setFlags(4) before being passed to d;
                // other arguments are passed on unchanged.
                if (f is FlagHolder) f.setFlags(4)
                objectSet.d(f)
                Unit
            }

            16 -> {
                val lockHolder = target as LockHolder
                // The active entry and its current key must both be non-null here, or the !!
                // operators throw.
                synchronized(lockHolder.syncLock) {
                    val lock = lockHolder.activeEntry!!
                    val position = lock.currentKey!!
                    val size = lock.currentToken
                    val cache = lock.currentReads
                        ?: ac3().also {
                            lock.currentReads = it
                            lock.readsByKey.put(position, it)
                        }

                    lock.recordRead(f, size, position, cache)
                }
                Unit
            }

            17 -> {
                val fragment = target as StorageManagerCreateMyArchiveConfirmFragment

                // The loading dialog is dismissed only if it exists and is showing, before the
                // result is examined.
                fragment.loadingDialog?.let { if (it.isShowing) it else null }?.dismiss()

                // A success finishes the hosting activity, if it is still attached. A failure
                // shows an error through ErrorHandler together with an action built from index 20
                // and this fragment.
                when (val result = f as ApiResult) {
                    is DataResult -> {
                        val activity = fragment.r()
                        activity?.finish()
                    }

                    is Failure -> {
                        val activity = fragment.r()
                        ErrorHandler.showError(
                            activity,
                            result.errorCode,
                            result.errorMessage,
                            FragmentAction(20, fragment)
                        )
                    }
                }
                Unit
            }

            18 -> {
                val fragment = target as StorageManagerCreateVolumeConfirmFragment

                if (fragment.loadingDialog?.isShowing == true) {
                    fragment.loadingDialog?.dismiss()
                }

                // Same flow as the archive confirmation case, except that the error action is
                // built from index 21.
                when (val result = f as ApiResult) {
                    is DataResult -> {
                        val activity = fragment.r()
                        activity?.finish()
                    }

                    is Failure -> {
                        val activity = fragment.r()
                        ErrorHandler.showError(
                            activity,
                            result.errorCode,
                            result.errorMessage,
                            FragmentAction(21, fragment)
                        )
                    }
                }
                Unit
            }

            19 -> {
                val outerScope = target as OnlineUserHolder
                val flowPair = f as Pair2
                val flow = flowPair.first as Flow2
                val concurrencyCounter = flowPair.second as Flow3
                outerScope.process(flow.value, concurrencyCounter.current)
                // Reaching this point is treated as an error.
                throw NullPointerException()
            }

            20 -> {
                val fragment = target as TemperatureFragment
                val result = f as ApiResult
                // The refresh indicator stops first. A success replaces the list adapter's items
                // with the returned list, and a failure is passed to ApiErrorHandler.
                fragment.mBinding.swipeRefresh.setRefreshing(false)
                when (result) {
                    is DataResult -> fragment.listAdapter.value.setItems(result.data as List<*>)

                    is Failure -> ApiErrorHandler.show(fragment.r(), result.errorCode, result.errorMessage)
                }
                Unit
            }

            21 -> {
                val handler = target as LinkHandler
                var spanEntry = f as SpanEntry
                val span = spanEntry.item
                // Attaches this handler to a URL or inline span only when the span has no handler
                // yet. The URL branch returns its copy at once. A span that already has a handler,
                // or is of another type, is returned as it came.
                if (span is UrlSpanLike && span.handler == null) {
                    return spanEntry.copy(UrlSpanLike(span.url, handler))
                }
                if (span is InlineSpanLike && span.handler == null) {
                    spanEntry = spanEntry.copy(InlineSpanLike(span.tag, handler))
                }
                spanEntry
            }

            // Clears the pending job reference on the holder.
            22 -> {
                (target as JobHolder).pendingJob = null
                Unit
            }

            23 -> {
                val elapsed = target as Ref.LongRef
                val position = (((f as Pair2).first as Flow2).value as BoxedLong).packed
                BoxedLong.combine(position, elapsed.element)
                // Reaching this point is treated as an error.
                throw NullPointerException()
            }

            24 -> {
                val factory = target as CameraGraphFactory
                val cameraConfig = f as pa0
                val registry = factory.graphRegistry
                synchronized(registry.lock) {
                    // check throws IllegalStateException once the registry is closed, so no graph
                    // is created after closing. Because the check and the creation run under the
                    // registry lock, they cannot interleave with other code holding that lock.
                    check(!registry.closed)
                    // Graph names come from an atomically incremented shared counter, so a counter
                    // at 4 produces "CameraGraph-5".
                    val graphName = "CameraGraph-" + IdCounter.updater.incrementAndGet(GraphId.counter)
                    registry.createGraph(cameraConfig, GraphId(graphName))
                }
            }

            // Calls resume on each entry in list order; an empty list does nothing.
            25 -> {
                (target as List<Resumable>).forEach { it.resume() }
                Unit
            }
            26 -> {
                val accessRights = target as UserCreateAccessRightsFragment
                val binding = accessRights.binding
                binding.swipeRefresh.setRefreshing(false)
                // A success submits the list through adapter.g.b with a commit callback built from
                // index 23. A failure is handed to LoginErrorHandler3 with an action for this
                // fragment and a trailing argument of 4.
                when (val r = f as ApiResult) {
                    is DataResult -> accessRights.adapter.g.b(r.data as List<*>, ListCommitCallback(23, accessRights))
                    is Failure -> {
                        LoginErrorHandler3.handle(accessRights.r(), r.errorCode, ConsumerAction2(0, accessRights), 4)
                    }
                }
                Unit
            }
            27 -> {
                val activity = target as UserCreateActivity
                val isValid = f as Boolean?
                val fragment = activity.currentFragment
                // Validity controls the next button only while the information step is current; on
                // other steps the value is ignored. On that step, a null value throws because of
                // the !!.
                if (fragment is UserCreateInformationFragment) activity.setNextEnabled(isValid!!)
                Unit
            }

            28 -> {
                val fragment = target as UserCreateAppPrivilegeFragment
                fragment.binding.swipeRefresh.setRefreshing(false)
                when (val r = f as ApiResult) {
                    is DataResult -> {
                        fragment.adapter.g.b(r.data as List<*>, ListCommitCallback(25, fragment))
                        val adapter = fragment.adapter
                        // Makes sure the view model is created before the shared selection is read.
                        fragment.viewModel.value
                        // After the list is submitted, the adapter's selection is restored from
                        // the shared UserCreateState ids. Then d() is called and any selection
                        // callback is notified.
                        val ids = UserCreateState.appsSelectIds
                        adapter.selectedIds = ids
                        adapter.d()
                        adapter.selectionCallback?.notifyChanged()
                    }

                    is Failure -> {
                        // Same failure path as the access-rights case, using action index 1 for
                        // this fragment.
                        LoginErrorHandler3.handle(fragment.r(), r.errorCode, ConsumerAction2(1, fragment), 4)
                    }
                }
                Unit
            }

            else -> {
                val fragment = target as UserCreateConfirmationFragment
                // The loading dialog is dismissed only if it exists and is showing.
                fragment.loadingDialog?.let { if (it.isShowing) it else null }?.dismiss()
                when (val r = f as ApiResult) {
                    is DataResult -> {
                        val result = r.data as AddUserResult
                        // Makes sure the view model is created before the shared state is read.
                        fragment.viewModel.value
                        // When printResetLink is 1 and the result reports at least one reset link,
                        // the links and their lifetime are stored in ResetLinkHolder. The
                        // reset-link screen is then started with the cancel toolbar icon and this
                        // activity finishes. If there are no links, a dialog is shown instead. Any
                        // other value just finishes the activity.
                        when (UserCreateState.printResetLink) {
                            1 -> {
                                val links = result.resetPasswordLinks
                                if (result.isResetPasswordLinkExist && links.isNotEmpty()) {
                                    ResetLinkHolder.links = links
                                    ResetLinkHolder.linkLife = result.linkLife
                                    val intent = Intent(fragment.t(), PasswordResetLinkActivity::class.java)
                                    intent.putExtra("TOOLBAR_NAVIGATION_ICON", "ICON_CANCEL")
                                    fragment.r()?.startActivity(intent)
                                    fragment.r()?.finish()
                                } else {
                                    fragment.r()?.let { activity -> DialogBuilder.show(activity, fragment.y(2131888807), fragment.y(2131886197), OnClickListener2(8, activity)) }
                                }
                            }
                            else -> {
                                fragment.r()?.finish()
                            }
                        }
                    }

                    is Failure -> {
                        // Failures go to LoginErrorHandler3 with no follow-up action and a
                        // trailing argument of 12.
                        LoginErrorHandler3.handle(fragment.r(), r.errorCode, null, 12)
                    }
                }
                Unit
            }
        }
    }
}
