/*
 * Runs one of many unrelated small callbacks through a single apply(value) entry point, choosing
 * the body by the integer kind fixed at construction and reading the captured inputs from first
 * and second. Each branch casts first, second and value to the types it expects, so a BranchLambda
 * whose arguments do not match its kind fails with a ClassCastException only when apply runs. The
 * bodies cover DAO writes, dialog and progress handling for screens, Compose layout placement and
 * link styling, paging state updates, continuation completion and cache upkeep. Most branches
 * return UnitValue.INSTANCE; the rest return a write result, a row id, an effect result, a call's
 * result or a DisposeLambda.
 */
package unnamed

import android.net.Uri
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.`Recomposer$State`
import androidx.constraintlayout.widget.ConstraintLayout
import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionFragment
import com.velveza.aimaster.adm.settings.notification.NotificationActivity
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupPickerActivity
import com.velveza.aimaster.adm.usbbackup.viewmodel.BackupPickerViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorfcm.database.ReceiverEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity
import com.velveza.libraryasustorqrscanner.QrScannerViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/** Several one-argument callbacks merged into one class; [kind] selects the body that runs. */
class BranchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Mapper {

    /**
     * Builds a kind-22 instance for link styling; the text argument is not stored, and only range
     * and link become first and second.
     */
    constructor(text: androidx.compose.foundation.text.b?, range: RangedItem?, link: LinkInfo?) : this(22, range, link)

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        // Kinds 0 to 28 each have their own branch; any other kind, negative ones included, falls
        // to the final else branch and runs that body instead of failing.
        return when (kind) {
            // The connection arrives as value at call time, while the DAO and the entity list were
            // captured when this instance was built.
            0 -> {
                val dao = first as NasLoginInfoDao
                val entities = second as ArrayList<NasLoginInfoEntity>
                val connection = value as DatabaseConnection
                dao.listWriter.writeAll(connection, entities)
                UnitValue.INSTANCE
            }
            1 -> {
                val dao = first as NasLoginInfoDao
                val entity = second as NasLoginInfoEntity
                val connection = value as DatabaseConnection
                // Unlike kind 0, this branch returns whatever the entity writer returns rather
                // than UnitValue.
                dao.entityWriter.write(connection, entity)
            }
            2 -> {
                val viewModel = first as NotificationViewModel
                val activity = second as NotificationActivity
                // The Int choice selects the action: 0 and 1 apply the setting directly with true
                // or false, 2 and 3 ask for confirmation in a dialog first, and any other value
                // does nothing.
                val choice = value as Int
                when (choice) {
                    0 -> {
                        viewModel.applySetting(true)
                    }
                    1 -> {
                        viewModel.applySetting(false)
                    }
                    2 -> {
                        // The dialog is built only while the activity is neither finishing nor
                        // destroyed, so a choice that arrives after the screen has closed shows
                        // nothing.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val builder = DialogBuilder(activity)
                            builder.setTitle(2131888808)
                            builder.setMessage(2131886421)
                            // The cancel, confirm and dismiss listeners all get index 0 for this
                            // choice; choice 3 passes index 1 and a different positive label, so
                            // the listeners can tell the two dialogs apart.
                            builder.setNegativeButton(2131886259, NotificationDialogCancelListener(viewModel, 0))
                            builder.setPositiveButton(2131886254, NotificationDialogConfirmListener(activity, viewModel, 0))
                            val dismissListener = NotificationDialogDismissListener(viewModel, 0)
                            (builder.params as DialogParams).dismissListener = dismissListener
                            builder.show()
                        }
                    }
                    3 -> {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val builder = DialogBuilder(activity)
                            builder.setTitle(2131888808)
                            builder.setMessage(2131886421)
                            builder.setNegativeButton(2131886259, NotificationDialogCancelListener(viewModel, 1))
                            builder.setPositiveButton(2131887965, NotificationDialogConfirmListener(activity, viewModel, 1))
                            val dismissListener = NotificationDialogDismissListener(viewModel, 1)
                            (builder.params as DialogParams).dismissListener = dismissListener
                            builder.show()
                        }
                    }
                }
                UnitValue.INSTANCE
            }
            // Same flow as kind 2, but for the other notification screen with its own view model
            // and listener types.
            3 -> {
                val viewModel = first as LegacyNotificationViewModel
                val activity = second as com.velveza.aimaster.adm.settings.notification.adm300.NotificationActivity
                val choice = value as Int
                when (choice) {
                    0 -> {
                        viewModel.applySetting(true)
                    }
                    1 -> {
                        viewModel.applySetting(false)
                    }
                    2 -> {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val builder = DialogBuilder(activity)
                            builder.setTitle(2131888808)
                            builder.setMessage(2131888085)
                            builder.setNegativeButton(2131886259, LegacyNotificationDialogCancelListener(viewModel, 0))
                            builder.setPositiveButton(2131886254, LegacyNotificationDialogConfirmListener(activity, viewModel, 0))
                            val dismissListener = LegacyNotificationDialogDismissListener(viewModel, 0)
                            (builder.params as DialogParams).dismissListener = dismissListener
                            builder.show()
                        }
                    }
                    3 -> {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // Choice 3 concatenates two string resources into one message and
                            // assigns it to params.message directly, instead of calling setMessage
                            // with a single resource id as the other dialogs do.
                            val message = activity.getString(2131888085) + activity.getString(2131888081)
                            val builder = DialogBuilder(activity)
                            val params = builder.params as DialogParams
                            builder.setTitle(2131888808)
                            params.message = message
                            builder.setNegativeButton(2131886259, LegacyNotificationDialogCancelListener(viewModel, 1))
                            builder.setPositiveButton(2131887965, LegacyNotificationDialogConfirmListener(activity, viewModel, 1))
                            params.dismissListener = LegacyNotificationDialogDismissListener(viewModel, 1)
                            builder.show()
                        }
                    }
                }
                UnitValue.INSTANCE
            }
            4 -> {
                val activity = first as OneTouchBackupPickerActivity
                val parentPath = second as String
                val name = value as String
                // Progress is shown before the folder request starts; the new folder's name comes
                // in as value and its parent path was captured.
                activity.showProgress(activity.getString(2131887798))
                (activity.viewModelLazy.value as BackupPickerViewModel).createFolder(parentPath, name)
                UnitValue.INSTANCE
            }
            5 -> {
                val fragment = first as OnlineUserListFragment
                val account = second as String
                val input = value as String
                // Progress goes through the fragment's static helper before the captured account
                // and the entered text are passed to userBlock.
                OnlineUserListFragment.showProgress(fragment)
                fragment.viewModel.userBlock(account, input)
                UnitValue.INSTANCE
            }
            6 -> {
                val node = first as OffsetModifierNode
                val placeable = second as PlaceableLayout
                val scope = value as LayoutPlaceable
                // rtlAware picks placeRelative over placeAt; both receive offsetX and offsetY
                // converted to pixels by the placement scope.
                if (node.rtlAware) {
                    LayoutPlaceable.placeRelative(scope, placeable, scope.toPx(node.offsetX), scope.toPx(node.offsetY))
                } else {
                    LayoutPlaceable.placeAt(scope, placeable, scope.toPx(node.offsetX), scope.toPx(node.offsetY))
                }
                UnitValue.INSTANCE
            }
            7 -> {
                val activity = first as PasswordChangeActivity
                val password = second as String
                val flag = value as Boolean
                // Progress is shown first, then the captured password is posted with the Boolean
                // value as the flag.
                activity.showProgress()
                activity.getViewModel().postPasswordChange(password, flag)
                UnitValue.INSTANCE
            }
            8 -> {
                val entities = first as List<*>
                val action = second as LoginNavigationAction
                val option = value as AccountOption
                // Uses the entity that ListUtils.itemOrNull returns for the captured list; when it
                // is null, nothing happens and the action does not proceed.
                val entity = ListUtils.itemOrNull(entities) as NasLoginInfoEntity?
                if (entity != null) {
                    entity.account = option.account
                    // The account is copied in and the entity stored in SelectedServerHolder
                    // before proceed, so anything proceed reads from the holder already sees the
                    // update.
                    SelectedServerHolder.loginInfo = entity
                    action.proceed()
                }
                UnitValue.INSTANCE
            }
            9 -> {
                val onImage = first as Mapper
                val viewModel = second as QrScannerViewModel
                val uri = value as Uri?
                if (uri != null) {
                    onImage.apply(uri)
                } else {
                    viewModel.onEvent(NoImageEvent.INSTANCE)
                }
                UnitValue.INSTANCE
            }
            10 -> {
                val viewModel = first as QrScannerViewModel
                val state = second as ValueSetter
                val scope = value as ResumeEffectScope
                // ResumeEvent is sent only when the scanner state's status is IdleStatus; any
                // other status is left alone on resume.
                if ((state.getValue() as ScannerState).status == IdleStatus.INSTANCE) {
                    viewModel.onEvent(ResumeEvent.INSTANCE)
                }
                // The branch's result is a ResumeEffectResult holding the scope, view model and
                // state.
                ResumeEffectResult(scope, viewModel, state)
            }
            11 -> {
                val dao = first as ReceiverDao
                val receiver = second as ReceiverEntity
                val connection = value as DatabaseConnection
                val adapter = dao.insertAdapter as ReceiverInsertAdapter
                // INSERT OR IGNORE skips a row that would violate a constraint instead of raising
                // an error; use closes the statement even if binding or stepping throws.
                connection.prepare("INSERT OR IGNORE INTO `table_receiver` (`hostId`,`account`,`status`) VALUES (?,?,?)").use { statement ->
                    adapter.bind(statement, receiver)
                    statement.step()
                }
                // The row id is read from the connection after the statement is closed and becomes
                // this branch's result.
                SqlConnectionUtils.lastInsertedRowId(connection)
            }
            12 -> {
                val completion = first as Completion
                val listener = second as ResultListener?
                (completion as CompletionImpl).complete(value)
                listener?.onResult(value)
                UnitValue.INSTANCE
            }
            13 -> {
                val recomposer = first as androidx.compose.runtime.i
                val closeCause = second as Throwable?
                val error = value as Throwable?
                synchronized(recomposer.c) {
                    // The error is attached to closeCause as a suppressed exception only when
                    // closeCause and the error are both non-null and the error is not a
                    // CancellationException.
                    if (closeCause != null) {
                        var suppressed = error
                        if (suppressed != null) {
                            if (suppressed is CancellationException) {
                                suppressed = null
                            }
                            if (suppressed != null) {
                                closeCause.addSuppressed(suppressed)
                            }
                        }
                    }
                    // closeCause is stored even when it is null, and ShutDown is passed to w.k in
                    // every case.
                    recomposer.e = closeCause
                    recomposer.w.k(null, `Recomposer$State`.ShutDown)
                }
                UnitValue.INSTANCE
            }
            14 -> {
                val fragment = first as RiskDetectionFragment
                val adapter = second as RiskPagingAdapter
                val states = value as PagingLoadStates
                // Only the refresh state is inspected; in every branch adapter.loading follows the
                // spinner, true while running and false when idle or failed.
                when (val refresh = states.refresh) {
                    is LoadIdle -> {
                        (fragment.binding.swipeRefreshLayout as PostponeSwipeRefreshLayout).isRefreshing = false
                        val content: View = fragment.binding.contentLayout as ConstraintLayout
                        val pagingAdapter = fragment.pagingAdapter
                        // The count is 0 when pagingAdapter is null, which hides the content; a
                        // value of 3 from a() would make it VISIBLE.
                        val itemCount = pagingAdapter?.a() ?: 0
                        content.visibility = if (itemCount > 0) View.VISIBLE else View.GONE
                        adapter.loading = false
                    }
                    is LoadRunning -> {
                        (fragment.binding.swipeRefreshLayout as PostponeSwipeRefreshLayout).isRefreshing = true
                        adapter.loading = true
                    }
                    is LoadFailed -> {
                        (fragment.binding.swipeRefreshLayout as PostponeSwipeRefreshLayout).isRefreshing = false
                        adapter.loading = false
                        val error: VelvezaConnectionException = refresh.error
                        // On failure the connection error's code and message go to showError with
                        // null as the third argument.
                        fragment.showError(error.errorCode(), error.message, null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                UnitValue.INSTANCE
            }
            15 -> {
                val holder = first as LoadTimeHolder
                val current = second as LoadTime
                val previous = value as LoadTime
                // Pairs the captured current LoadTime with the previous one passed as value and
                // publishes the pair through the holder's mutable state.
                val change = LoadTimeChange(current, previous)
                (holder.state as MutableValue).setValue(change)
                UnitValue.INSTANCE
            }
            16 -> {
                val target = first as DragTarget
                val node = second as androidx.compose.foundation.gestures.o
                val event = value as DragDeltaEvent
                // A reversed event makes direction -1, so the chosen offset copy is dispatched
                // negated; the orientation test decides whether copyWith is called with 1 or with
                // 2 before scaling.
                val direction = if (event.reversed) -1.0f else 1.0f
                val offset = event.offset
                target.dispatch(
                    1,
                    OffsetMath.times(
                        direction,
                        if (node.d == Orientation.Horizontal) OffsetMath.copyWith(offset, 0.0f, 1) else OffsetMath.copyWith(offset, 0.0f, 2)
                    )
                )
                UnitValue.INSTANCE
            }
            17 -> {
                val liveData = first as PendingLiveData
                val listener = second as NodeListener
                // compareAndSet(true, false) clears the flag in the same atomic step that checks
                // it, so when several calls race after one set, only one of them delivers value to
                // the listener.
                if (liveData.pending.compareAndSet(true, false)) {
                    listener.onChanged(value)
                }
                UnitValue.INSTANCE
            }
            18 -> {
                val subscriber = first as ObservedSubscriber
                val listener = second as NodeListener
                // Same one-shot gate as kind 17, using the subscriber's subscribed flag.
                if (subscriber.subscribed.compareAndSet(true, false)) {
                    listener.onChanged(value)
                }
                UnitValue.INSTANCE
            }
            19 -> {
                val completions = first as List<AwaitingContinuation>
                val registry = second as CompletionRegistry
                val error = value as Throwable?
                if (error != null) {
                    val iterator = completions.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as AwaitingContinuationImpl).resumeWithError(error)
                    }
                } else {
                    for (continuation in completions) {
                        (continuation as AwaitingContinuationImpl).resumeWithValue(UnitValue.INSTANCE)
                    }
                }
                // After resuming, the same continuations are removed from the registry's waiters
                // under its lock, so the registry no longer lists them.
                synchronized(registry.lock) {
                    registry.waiters.removeAll(completions)
                }
                UnitValue.INSTANCE
            }
            20 -> {
                val configs = first as HashMap<Any?, Any?>
                val cameraInfo = second as CameraDeviceInfo
                val useCase = value as androidx.camera.core.f
                // A use case with no entry in configs throws IllegalArgumentException; otherwise
                // the camera info and the pair's extended and default configs are passed to p, and
                // p's result is returned.
                val entry = configs[useCase] ?: throw IllegalArgumentException("Required value was null.")
                val pair = entry as ConfigPair
                useCase.p(cameraInfo, pair.extendedConfig, pair.defaultConfig)
            }
            21 -> {
                val function = first as BinaryFunction
                val converter = second as VectorConverter
                val state = value as AnimatedValueState
                // Calls the captured two-argument function with the state's current value and the
                // value converter.fromVector builds from state.vector.
                function.apply((state.valueState as MutableValue).getValue(), converter.fromVector.apply(state.vector))
                UnitValue.INSTANCE
            }
            22 -> {
                val range = first as RangedItem
                val interaction = (second as LinkInfo).interaction
                val scope = value as AnnotationScope
                // Styles stack in the order normal, focused, hovered, pressed: flag bit 1 adds
                // focused, 2 hovered and 4 pressed, each merged onto the result so far. With flags
                // 5, normal is merged with focused, the hovered step merges with null, and pressed
                // is merged last.
                val link = range.item as LinkAnnotationItem
                val normalStyle = link.styles()?.normal
                var focusedStyle: TextStyleSpan? =
                    if (((interaction as InteractionFlagsImpl).flags() and 1) != 0) link.styles()?.focused else null
                if (normalStyle != null) {
                    focusedStyle = normalStyle.mergeWith(focusedStyle)
                }
                var hoveredStyle: TextStyleSpan? =
                    if (((interaction as InteractionFlagsImpl).flags() and 2) != 0) link.styles()?.hovered else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.mergeWith(hoveredStyle)
                }
                var pressedStyle: TextStyleSpan? = null
                if (((interaction as InteractionFlagsImpl).flags() and 4) != 0) {
                    pressedStyle = link.styles()?.pressed
                }
                val mergedStyle: Any? = if (hoveredStyle != null) hoveredStyle.mergeWith(pressedStyle) else pressedStyle
                // A fresh BooleanRef goes to the IndexedLambda with the range and merged style,
                // and the annotator's result becomes scope.annotation.
                val handled = Ref.BooleanRef()
                scope.annotation = scope.annotator.annotate(IndexedLambda(handled, range, mergedStyle, 16))
                UnitValue.INSTANCE
            }
            23 -> {
                val controller = first as androidx.compose.foundation.text.b
                val range = second as RangedItem
                val scope = value as GraphicsScope
                val text = controller.b
                val layoutState = controller.a
                val layout = (layoutState as MutableValue).getValue() as TextLayout?
                val layoutText = layout?.input?.text
                // The layout is used only when its input text equals controller.b; otherwise no
                // path is built and the scope's shape and clip are left unchanged.
                val currentLayout = if (text == layoutText) (layoutState as MutableValue).getValue() as TextLayout? else null
                val linkRange = if (currentLayout != null) androidx.compose.foundation.text.b.c(range, currentLayout) else null
                var path: ShapePath? = null
                if (currentLayout != null && linkRange != null) {
                    val end = linkRange.end
                    val start = linkRange.start
                    val rangePath = currentLayout.pathForRange(start, end)
                    val startBox = currentLayout.boundingBox(start)
                    // The end is treated as exclusive, so for a range of 4 to 9 the boxes of
                    // characters 4 and 8 are measured.
                    val lastIndex = end - 1
                    val endBox = currentLayout.boundingBox(lastIndex)
                    // For a range on one line, left is the smaller left edge of the first and last
                    // characters; for a range spanning lines it is 0, and top always comes from
                    // the first character's box.
                    val left = if (currentLayout.lineIndex(start) == currentLayout.lineIndex(lastIndex)) Math.min(endBox.left, startBox.left) else 0.0f
                    val top = startBox.top
                    // Packs (left, top) into one long and flips the sign bit of both halves, i.e. translates by the negated offset.
                    rangePath.translate(
                        ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)) xor -0x7FFFFFFF80000000L
                    )
                    path = rangePath
                }
                val shape = if (path != null) PathShape(path) else null
                // Clipping is switched on only together with a shape, so no clip is set when no
                // path was built.
                if (shape != null) {
                    scope.setShape(shape)
                    scope.setClip(true)
                }
                UnitValue.INSTANCE
            }
            24 -> {
                val placed = first as List<*>?
                val lazyPlaced = second as List<*>?
                val scope = value as LayoutPlaceable
                // Either list may be null and is then skipped; entries in placed carry a fixed
                // packed offset.
                if (placed != null) {
                    val size = placed.size
                    for (index in 0 until size) {
                        val pair = placed[index] as Pair<*, *>
                        LayoutPlaceable.placeAtPosition(scope, pair.first as PlaceableLayout, (pair.second as PackedOffset).packedValue)
                    }
                }
                // Entries in lazyPlaced read their offset from the provider at placement time, and
                // a null provider places the item at packed offset 0.
                if (lazyPlaced != null) {
                    val size = lazyPlaced.size
                    for (index in 0 until size) {
                        val pair = lazyPlaced[index] as Pair<*, *>
                        val placeable = pair.first as PlaceableLayout
                        val provider = pair.second as OffsetProvider?
                        LayoutPlaceable.placeAtPosition(scope, placeable, if (provider != null) (provider.get() as PackedOffset).packedValue else 0L)
                    }
                }
                UnitValue.INSTANCE
            }
            25 -> {
                val transition = first as AnimationTransition
                val child = second as AnimationTransition
                // The child is registered on the transition first, then a kind-5 DisposeLambda
                // over the same transition and child is returned.
                transition.children.add(child)
                DisposeLambda(5, transition, child)
            }
            26 -> {
                val transition = first as AnimationTransition
                val holder = second as LazyAnimationHolder
                // Unlike kinds 25 and 27, nothing is added to the transition here; only a kind-6
                // DisposeLambda is returned.
                DisposeLambda(6, transition, holder)
            }
            27 -> {
                val transition = first as AnimationTransition
                val animation = second as TransitionAnimation
                transition.animations.add(animation)
                // The animation is added to the transition's animations before a kind-7
                // DisposeLambda over the pair is returned.
                DisposeLambda(7, transition, animation)
            }
            28 -> {
                val cache = first as ResultCache
                val key = second as CacheKey
                val result = value as CachedResult
                synchronized(cache.lock) {
                    // Under the cache lock, a cacheable result is stored under key and a
                    // non-cacheable one removes the key, so no older entry for key outlives a
                    // result marked not cacheable.
                    if (result.cacheable) {
                        (cache.entries as EntryCache).put(key, result)
                    } else {
                        (cache.entries as EntryCache).remove(key)
                    }
                }
                UnitValue.INSTANCE
            }
            else -> {
                val node = first as androidx.compose.foundation.gestures.q
                val callback = second as Mapper
                value as Long
                // node.e is read and set to 0 before the callback runs, so the callback gets the
                // earlier value and a repeat call passes 0 unless e changed in between; the Long
                // value is only cast.
                val pending = node.e
                node.e = 0.0f
                callback.apply(pending)
                UnitValue.INSTANCE
            }
        }
    }
}
