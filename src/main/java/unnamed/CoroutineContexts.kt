/*
 * Combines hu0 contexts, maps a timezone id to an offset string, and walks continuation frames.
 * newCoroutineContext builds on mergeContexts and may then append c51.a, while timezoneIdToOffset
 * reads LoginSession.loginInfo to choose a matching pair of id and offset tables.
 */
package unnamed

import com.velveza.aimaster.adm.settings.datetime.utils.TimezoneDefine
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

public fun mergeContexts(context: hu0, context2: hu0, isNewCoroutine: Boolean): hu0 {
    // If neither flag is true, the two contexts are joined with l0 without folding. Otherwise
    // context is folded with mf(7), and context2 is folded with mf(8) only when its own flag is
    // true.
    val hasElements = context.t0(mf(6), false) as Boolean
    val hasElements2 = context2.t0(mf(6), false) as Boolean
    if (!hasElements && !hasElements2) {
        return context.l0(context2)
    }
    var addedContext: Any? = context2
    val folded = context.t0(mf(7), EmptyCoroutineContext) as hu0
    if (hasElements2) {
        addedContext = (addedContext as hu0).t0(mf(8), EmptyCoroutineContext)
    }
    return folded.l0(addedContext as hu0)
}

public fun timezoneIdToOffset(id: String?): String {
    if (id != null) {
        val loginInfo = LoginSession.loginInfo
        // The timezone tables differ by firmware version
        val index = (if (ProcessUtils.isFirmwareAtLeast(loginInfo, "5.0.0.A000")) {
            if (ProcessUtils.isFirmwareAtLeast(loginInfo, "5.1.5.R000")) TimezoneDefine.timezoneId_v5_1_5 else TimezoneDefine.timezoneId_v5
        } else if (ProcessUtils.isFirmwareAtLeast(loginInfo, "4.3.4.R000")) {
            TimezoneDefine.timezoneId_v4_3_4
        } else {
            TimezoneDefine.timezoneId_v3
        }).indexOf(id).takeIf { it >= 0 }
        var offset: String? = null
        if (index != null) {
            val newIndex = index.toInt()
            offset = (if (ProcessUtils.isFirmwareAtLeast(loginInfo, "5.0.0.A000")) {
                if (ProcessUtils.isFirmwareAtLeast(loginInfo, "5.1.5.R000")) TimezoneDefine.timezoneOffset_v5_1_5 else TimezoneDefine.timezoneOffset_v5
            } else if (ProcessUtils.isFirmwareAtLeast(loginInfo, "4.3.4.R000")) {
                TimezoneDefine.timezoneOffset_v4_3_4
            } else {
                TimezoneDefine.timezoneOffset_v3
            }).get(newIndex)
        }
        if (offset != null) {
            return offset
        }
    }
    // A null or unlisted id returns an empty string.
    return ""
}

public fun newCoroutineContext(coroutineScope: ru0, context: hu0): hu0 {
    val combined = mergeContexts(coroutineScope.coroutineContext, context, true)
    val defaultDispatcher = c51.a
    // c51.a is appended only when the result is not that same instance and s0(e27.f) finds
    // nothing.
    return if (combined !== defaultDispatcher && combined.s0(e27.f) == null) combined.l0(defaultDispatcher) else combined
}

public fun saveUndispatchedState(continuation: Continuation<Any>, context: hu0, value: Any?): zo5? {
    var undispatched: zo5? = null
    if (continuation is su0 && context.s0(ge0.g) != null) {
        var nextStackFrame: su0 = continuation
        // The walk starts at the continuation's e() frame and stops at a kotlinx.coroutines.b
        // frame or a null link. It keeps the first zo5 it finds, which then receives x0(context,
        // value).
        while (nextStackFrame !is kotlinx.coroutines.b) {
            nextStackFrame = nextStackFrame.e() ?: break
            if (nextStackFrame is zo5) {
                undispatched = nextStackFrame
                break
            }
        }
        undispatched?.x0(context, value)
        return undispatched
    }
    return undispatched
}
