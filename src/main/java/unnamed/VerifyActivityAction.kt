package unnamed

import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity

/**
 * Actions of the verify screen; kind 2 runs when the lock icon has flipped to unlocked after a
 * good passcode and closes the lock screen.
 */
class VerifyActivityAction(val activity: LockedVerifyActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> activity.finish()
        }
    }
}
