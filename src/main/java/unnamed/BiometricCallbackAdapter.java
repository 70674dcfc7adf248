/*
 * Adapts the platform BiometricPrompt callback to the app's AuthListener: errors and successes go
 * to the delegate, help messages are dropped, and failed attempts are written into the
 * BiometricSession reached through the delegate. On success the platform crypto object is
 * unwrapped into a ChartBinding and paired with an authentication type in an AuthenticationOutcome
 * before onSuccess is called.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import java.lang.ref.Reference;

/**
 * 把 platform 的 BiometricPrompt.AuthenticationCallback 橋接到 AuthListener
 *
 * platform 的認證成功的回調是 onAuthenticationSucceeded
 * 而在我們app裡回調是 onSuccess
 */
public final class BiometricCallbackAdapter extends BiometricPrompt.AuthenticationCallback {
    public final AuthListener delegate;

    public BiometricCallbackAdapter(AuthListener delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void onAuthenticationError(int resId, CharSequence charSequence) {
        delegate.onError(resId, charSequence);
    }

    @Override
    public void onAuthenticationFailed() {
        // The cast requires the delegate to be a SessionAuthListener; any other AuthListener makes
        // it throw ClassCastException. A failed attempt only sets failurePending to TRUE while the
        // referenced session is still alive and awaiting a result, and that LiveData is created on
        // the first failure.
        SessionAuthListener listener = (SessionAuthListener) delegate;
        Reference<BiometricSession> reference = listener.sessionRef;
        if (reference.get() != null && ((BiometricSession) reference.get()).awaitingResult) {
            BiometricSession session = reference.get();
            if (session.failurePending == null) {
                session.failurePending = new AnyThreadLiveData();
            }
            BiometricSession.updateValue(session.failurePending, Boolean.TRUE);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        ChartBinding cryptoObject = null;
        if (result != null) {
            var framework = result.getCryptoObject();
            if (framework != null) {
                // The crypto object is checked as cipher, then signature, then MAC, then, from API
                // 30 on, identity credential; the first non-null one is wrapped. With no result or
                // no crypto object, cryptoObject stays null.
                var cipher = PlatformCryptoObjects.getCipher(framework);
                if (cipher != null) {
                    cryptoObject = new ChartBinding(cipher);
                } else {
                    var signature = PlatformCryptoObjects.getSignature(framework);
                    if (signature != null) {
                        cryptoObject = new ChartBinding(signature);
                    } else {
                        var mac = PlatformCryptoObjects.getMac(framework);
                        if (mac != null) {
                            cryptoObject = new ChartBinding(mac);
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                var identityCredential = PlatformCryptoObjectsApi30.getIdentityCredential(framework);
                                if (identityCredential != null) {
                                    cryptoObject = new ChartBinding(identityCredential);
                                }
                            }
                        }
                    }
                }
            }
        }

        // API 30 and later read the type from the result, or -1 when the result is null; API 29
        // always gives -1 and older releases always give 2.
        int authenticationType =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? (result != null ? AuthResultTypes.getAuthenticationType(result) : -1)
                        : Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                        ? -1
                        : 2;

        var authenticationResult = new AuthenticationOutcome(cryptoObject, authenticationType);
        delegate.onSuccess(authenticationResult);
    }
}
