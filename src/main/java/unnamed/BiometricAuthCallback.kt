package unnamed

import androidx.biometric.BiometricPrompt

/**
 * Biometric prompt callback of the verify screen: a recognised biometric counts as a verified
 * passcode. An error or cancel leaves the passcode pad as it is.
 */
class BiometricAuthCallback(
    val manager: PasscodeLockManager,
    val resultHandler: (Boolean) -> Unit,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        manager.isVerified = true
        resultHandler(true)
    }
}
