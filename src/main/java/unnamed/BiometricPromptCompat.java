/*
 * Thin static wrappers around the platform BiometricPrompt and its Builder, each forwarding to
 * exactly one platform call. A prompt is made by createBuilder, configured with setPromptTitle and
 * addNegativeButton, turned into a BiometricPrompt by build, and then started with authenticate or
 * authenticateWithCrypto.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public abstract class BiometricPromptCompat {
    public static void authenticate(BiometricPrompt biometricPrompt, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        biometricPrompt.authenticate(cancellationSignal, executor, authenticationCallback);
    }

    /**
     * Works like authenticate but ties the result to cryptoObject; cancellationSignal can stop
     * either call, and the callbacks run on executor.
     */
    public static void authenticateWithCrypto(BiometricPrompt biometricPrompt, BiometricPrompt.CryptoObject cryptoObject, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        biometricPrompt.authenticate(cryptoObject, cancellationSignal, executor, authenticationCallback);
    }

    public static BiometricPrompt build(BiometricPrompt.Builder builder) {
        return builder.build();
    }

    public static BiometricPrompt.Builder createBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    /**
     * The click listener is invoked on the given executor.
     */
    public static void addNegativeButton(BiometricPrompt.Builder builder, CharSequence text, Executor executor, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, executor, onClickListener);
    }

    public static void setPromptTitle(BiometricPrompt.Builder builder, CharSequence title) {
        builder.setTitle(title);
    }
}
