package unnamed

import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity

/**
 * Observes the typed passcode of the verify screen. Kind 0 lights one dot per typed digit; kind 1
 * clears a shown error as soon as a new entry is started.
 */
class PasscodeObserverAction(val activity: LockedVerifyActivity, val kind: Int) : SingleArgFunction {
    override fun apply3(input: Any?): Any? {
        val length = (input as String?)?.length ?: 0
        when (kind) {
            0 -> {
                val dots = activity.binding.content
                dots.dot1.isEnabled = length > 0
                dots.dot2.isEnabled = length > 1
                dots.dot3.isEnabled = length > 2
                dots.dot4.isEnabled = length > 3
            }
            else -> {
                if (length == 1 && !activity.binding.header.title.isEnabled) {
                    activity.resetPasscodePrompt()
                }
            }
        }
        return Unit
    }
}
