/*
 * Packs many unrelated callbacks into one function object: kind picks the branch in invoke, and
 * first, second and third hold the values that branch casts back to its own types. The secondary
 * constructors fix kind and reorder or drop arguments so each lands in the slot its branch reads,
 * e.g. the permission constructor stores callback in second and permission in third for kind 11. A
 * wrong kind or mismatched slot types surface only as a ClassCastException when invoke runs.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.SheetValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketInformationActivity
import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity
import com.velveza.aimaster.adm.defender.adm500.packet.data.ManualPacketInformation
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformation
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class LambdaAdapter2(
    val first: Any?, val second: Any?, val third: Any?,
    val kind: Int
) :
    (Any?) -> Any? {
    /**
     * Drops the Boolean and uses kind 6, which places both lists in order.
     */
    constructor(state: pc3, placeables: ArrayList<*>, extraPlaceables: List<*>, ignored: Boolean) : this(state, placeables, extraPlaceables, 6)
    /**
     * The second argument is discarded; the node, job and scope feed kind 3.
     */
    constructor(node: androidx.compose.foundation.gestures.c, ignored: androidx.compose.foundation.gestures.q, job: yf2, scope: yq4) : this(node, job, scope, 3)
    constructor(activity: BaseActivity, permission: String, callback: (Any?) -> Any?) : this(activity, callback, permission, 11)
    constructor(label: String, scope: ru0, sheetState: jj5) : this(scope, sheetState, label, 2)

    /**
     * Kinds 0 to 15 each have a branch; any other kind takes the final range-mapping branch. Most
     * branches return Unit, but kinds 7, 8, 9, 12 and 14 and the final branch return the value
     * their last expression yields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Only a true argument acts: the dialog is built, stored in packetDialog before
            // downloadPacket starts, and shown afterwards through a null-checked read of that
            // field; false returns Unit without showing anything.
            0 -> {
                val activity = first as AutomaticPacketInformationActivity
                val packetInformation = second as PacketInformation
                val name = third as String
                val confirmed = arg as Boolean
                if (confirmed) {
                    val layoutInflater: LayoutInflater = activity.layoutInflater
                    val binding = activity.mBinding
                    val dialogBinding = DialogContentBinding.inflate(layoutInflater, binding.rootView as ConstraintLayout)
                    val builder = v93(activity, 2131951923)
                    val dialogView = dialogBinding.rootView as ConstraintLayout
                    val params = builder.f as mb
                    params.s = dialogView
                    params.m = false
                    builder.t(2131886597, AutomaticPacketDialogListener(activity, 1))
                    activity.packetDialog = builder.h()
                    activity.viewModel.downloadPacket(packetInformation, name, PacketProgressCallback(2, activity, dialogBinding))
                    val dialog = activity.packetDialog
                    if (dialog != null) {
                        dialog.show()
                    }
                }
                Unit
            }
            // Maps a permission result code to the callback: 0 passes true, 1 passes false, 2 and
            // 3 each open a dialog whose buttons and cancel listener drive the callback, and any
            // other code returns without calling it. These codes match the 0, 1 and 3 that kind 11
            // passes to its callback.
            1 -> {
                val callback = first as (Any?) -> Any?
                val activity = second as BaseActivity
                val permissions = third as Array<String>
                val result = arg as Int
                if (result != 0) {
                    if (result != 1) {
                        if (result != 2) {
                            if (result == 3) {
                                val message: String = activity.getString(2131887971, activity.getString(2131886562))
                                // A finishing or destroyed activity gets no dialog; the callback
                                // receives false instead, so the caller is still answered.
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    val builder = v93(activity, 2131951923)
                                    val params = builder.f as mb
                                    builder.x(2131887975)
                                    params.f = message
                                    builder.r(2131887966, DenyClickListener(1, callback))
                                    builder.t(2131887965, ActivityClickAction(6, activity, callback))
                                    params.n = DenyCancelListener(1, callback)
                                    builder.z()
                                } else {
                                    callback(false)
                                }
                            }
                        } else {
                            val message: String = activity.getString(
                                2131887972, activity.getString(2131886562),
                                activity.getString(2131887968)
                            )
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                val builder = v93(activity, 2131951923)
                                val params = builder.f as mb
                                builder.x(2131887975)
                                params.f = message
                                builder.r(2131886259, DenyClickListener(0, callback))
                                // Code 2 offers a button that hands the original permissions array
                                // to PermissionRequestClickListener, unlike code 3, whose positive
                                // button uses ActivityClickAction.
                                builder.t(2131886254, PermissionRequestClickListener(activity, permissions, callback, 1))
                                params.n = DenyCancelListener(0, callback)
                                builder.z()
                            } else {
                                callback(false)
                            }
                        }
                    } else {
                        callback(false)
                    }
                } else {
                    callback(true)
                }
                Unit
            }
            2 -> {
                val label = third as String
                val scope = first as ru0
                val sheetState = second as jj5
                val receiver = arg as it4
                // Registers on the semantics receiver an action labelled with label whose handler
                // is built from the scope and sheet state.
                val action = androidx.compose.material3.internal.g(scope, sheetState)
                receiver.a(androidx.compose.ui.semantics.a.c, z2(label, action))
                Unit
            }
            3 -> {
                val node = first as androidx.compose.foundation.gestures.c
                val job = second as yf2
                val scope = third as yq4
                val delta = arg as Float
                // The sign follows node.n0, and consumed is multiplied back by it so it compares
                // with delta in the caller's sign. E.g. delta 10 with n0 false scales to -10; if
                // only 4 comes back as consumed, 4 < 10 and the job gets a CancellationException.
                val direction = if (node.n0) 1.0f else -1.0f
                val scaled = direction * delta
                val logic = node.m0
                val offset = logic.e(logic.h(scaled))
                val scopeLogic = scope.a
                val consumed = logic.g(logic.e(scopeLogic.c(scopeLogic.k_2, offset, 1))) * direction
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
                    val exception = CancellationException(message)
                    // initCause(null) sets the cause to null explicitly, after which the cause can
                    // no longer be changed.
                    exception.initCause(null)
                    job.i(exception)
                }
                Unit
            }
            4 -> {
                val deferred = first as c11
                val completable = second as fn0
                val receiver = third as do4
                // A null cause counts as success: deferred.m() goes to receiver.k and completable
                // gets Unit; a CancellationException goes to completable.x and any other Throwable
                // to completable.n0.
                val cause = arg as Throwable?
                if (cause != null) {
                    if (cause is CancellationException) {
                        completable.x(cause)
                    } else {
                        completable.n0(cause)
                    }
                } else {
                    receiver.k(deferred.m())
                    completable.Y(Unit)
                }
                Unit
            }
            5 -> {
                val scope: ne2 = first as w43
                val node = second as e81
                val placeable = third as xy3
                val placement = arg as wy3
                // The offset comes from node.l0 through one of two routes chosen by scope.R(), and
                // is applied only along node.n0: Horizontal yields (offset, 0), Vertical yields
                // (0, offset).
                val offset = if (scope.R()) {
                    node.l0.d().d(node.l0.h.value)
                } else {
                    node.l0.g()
                }
                val orientation = node.n0
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset
                // placement.c is set true only for the duration of the placement call and reset
                // after it.
                placement.c = true
                wy3.g(placement, placeable, o43.b(x), o43.b(y))
                placement.c = false
                Unit
            }
            6 -> {
                val state: y45 = first as pc3
                val placeables = second as ArrayList<*>
                val extraPlaceables = third as List<*>
                val placement = arg as wy3

                // Both lists are placed in full, placeables before extraPlaceables, with
                // placement.c true across both loops; the indexed loops walk them without creating
                // iterators.
                placement.c = true
                run {
                    var index = 0
                    val size = placeables.size
                    while (index < size) {
                        (placeables[index] as co2).b(placement)
                        ++index
                    }
                }
                run {
                    var index = 0
                    val size = extraPlaceables.size
                    while (index < size) {
                        (extraPlaceables[index] as co2).b(placement)
                        ++index
                    }
                }
                placement.c = false

                state.value
                Unit
            }
            7 -> {
                val camera = first as lv5
                val useCase = second as androidx.camera.core.b
                val context = third as Context
                val result = arg as Void?
                camera.j(useCase, ot0.a(context))
                // Returns the incoming Void? argument unchanged.
                result
            }
            8 -> {
                val owner = first as cr2
                val stateHolder = second as hr2
                val callback = third as (Any?) -> Any?
                arg as i51
                // The same Ref holder object is passed to the uq2 observer and to the returned ug
                // object, so both refer to one holder.
                val observerRef = Ref.ObjectRef<Any?>()
                val observer = uq2(stateHolder, observerRef, callback)
                // The observer is handed to owner.o().a before ug is built from the same owner and
                // observer, and that ug object is the branch's result.
                owner.o().a(observer)
                ug(owner, observer, observerRef, 1)
            }
            9 -> {
                val owner = first as cr2
                val event = second as Lifecycle.Event
                val state = third as pc3
                arg as i51
                // Same pattern as kind 8 with a qn0 observer and no ref; the result is the rd
                // object built from owner and observer.
                val observer = qn0(2, event, state)
                owner.o().a(observer)
                rd(3, owner, observer)
            }
            10 -> {
                val activity = first as ManualPacketCaptureActivity
                val packetInformation = second as ManualPacketInformation
                val name = third as String
                val confirmed = arg as Boolean
                // Mirrors kind 0 for the manual capture activity: the dialog content inflates into
                // binding.root and the progress callback uses tag 11 instead of 2.
                if (confirmed) {
                    val dialogBinding = DialogContentBinding.inflate(activity.layoutInflater, activity.binding.root)
                    val builder = v93(activity, 2131951923)
                    val dialogView = dialogBinding.rootView as ConstraintLayout
                    val params = builder.f as mb
                    params.s = dialogView
                    params.m = false
                    builder.t(2131886597, ManualPacketDialogListener(activity, 1))
                    activity.packetDialog = builder.h()
                    activity.viewModel.downloadPacket(packetInformation, name, PacketProgressCallback(11, activity, dialogBinding))
                    val dialog = activity.packetDialog
                    if (dialog != null) {
                        dialog.show()
                    }
                }
                Unit
            }
            11 -> {
                val activity = first as BaseActivity
                val permission = third as String
                val callback = second as (Any?) -> Any?
                val result = arg as Int
                // Result 0 and a permission that still wants a rationale both record the request
                // in PermissionPreferences and report 0 or 1. Otherwise the stored
                // PREF_KEY_PERMISSION flag decides: set means it was asked before, so 3 is
                // reported; unset, or missing preferences, reports 1.
                val denied = 1
                val initializer = PermissionPreferences.initializer
                if (result == 0) {
                    // init runs with the application context in every branch before
                    // PermissionPreferences is used.
                    val applicationContext: Context = activity.applicationContext
                    initializer.init(applicationContext)
                    PermissionPreferences.markRequested(permission)
                    callback(0)
                } else if (activity.shouldShowRequestPermissionRationale(permission)) {
                    val applicationContext: Context = activity.applicationContext
                    initializer.init(applicationContext)
                    PermissionPreferences.markRequested(permission)
                    callback(denied)
                } else {
                    // shouldShowRequestPermissionRationale returns false both for a permission
                    // never requested and for one the user blocked from further prompts, so the
                    // flag written by markRequested separates the two.
                    val applicationContext: Context = activity.applicationContext
                    initializer.init(applicationContext)
                    var requestedBefore = false
                    val instance = PermissionPreferences.instance
                    if (instance != null) {
                        val preferences = instance.preferences as SharedPreferences?
                        if (preferences != null) {
                            requestedBefore = preferences.getBoolean("PREF_KEY_PERMISSION" + permission, false)
                        }
                    }
                    if (requestedBefore) {
                        callback(3)
                    } else {
                        callback(denied)
                    }
                }
                Unit
            }
            12 -> {
                val holder = first as jn4
                val key = second
                val entry = third as on4
                arg as i51
                val registries = holder.d
                // A key already present in registries is rejected with IllegalArgumentException
                // before anything changes; otherwise it is removed from holder.c, stored with its
                // entry via registries.m, and the ug built from holder, key and entry is returned.
                if (registries.b(key)) {
                    throw IllegalArgumentException("Key " + key + " was used multiple times ")
                }
                holder.c.remove(key)
                registries.m(key, entry)
                ug(holder, key, entry, 2)
            }
            13 -> {
                val items = first as List<*>
                val callback = second as (Any?) -> Any?
                val itemContent = third as (Any?, Any?) -> Any?
                val scope = arg as xn2
                // Hands scope.b the list size, a ListKeyFactory over the items and a content
                // lambda wrapping ListRowContent.
                val size = items.size
                val key = ListKeyFactory(4, items)
                val content = ListRowContent(items, callback, itemContent, 1)
                scope.b(size, key, androidx.compose.runtime.internal.a(802480018, true, content))
                Unit
            }
            14 -> {
                val firstContent = first as (Any?, Any?) -> Any?
                val secondContent = second as (Any?, Any?) -> Any?
                val callback = third as (Any?) -> Any?
                val value = arg as SheetValue
                // Forwards both content lambdas, the new sheet value and the callback, returning
                // whatever that call returns.
                androidx.compose.material3.l(firstContent, secondContent, value, callback)
            }
            15 -> {
                val handler = first as c0
                val owner = second as rz4
                val onUndelivered = third as mf
                val cause = arg as Throwable?
                handler.k(cause)
                val channel = owner.c
                channel.r(cause, false)
                // hand every element still buffered in the channel to the undelivered handler
                while (true) {
                    // The loop ends the first time uh0.b yields null for channel.d().
                    val element = uh0.b(channel.d()) ?: break
                    onUndelivered.p(element, cause)
                }
                Unit
            }
            else -> {
                val changed = first as Ref.BooleanRef
                val previous = second as ei
                val style = third as h35?
                val range = arg as ei
                val result: ei
                // Substitution needs all three: the flag set by the previous call, an h35 item,
                // and start and end equal to previous's; then the range keeps its bounds but takes
                // style, or a fresh h35 when style is null.
                if (changed.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b
                    if (
                        item is h35 &&
                        start == previous.b &&
                        end == previous.c
                    ) {
                        result = ei(
                            start, end, style ?: h35(
                                0L,
                                0L,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                65535
                            )
                        )
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // The flag is recomputed after each call from previous == range, so whether the
                // next range may be replaced depends on this one equaling previous, and a first
                // call relies on whatever value the caller put in the flag.
                changed.element = previous == range
                result
            }
        }
    }
}
