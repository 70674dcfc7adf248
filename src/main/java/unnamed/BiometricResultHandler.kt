package unnamed

import com.velveza.libraryasustorpasscodelock.ui.viewmodel.LockedPinViewModel

/**
 * Receives the biometric result; kind 3 hands it to the verify screen's view model as the result
 * of the entry, as a typed passcode would.
 */
class BiometricResultHandler(val kind: Int, val viewModel: LockedPinViewModel) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        when (kind) {
            3 -> viewModel.verifyResult.value = success
        }
    }
}
