/*
 * Runnable that does one of two messaging jobs, chosen by an integer kind. Kind 0 calls g(0L) on
 * the messaging instance when e.e() and h(d()) both return true and, under the instance's lock, i
 * is false. Any other kind sends the current proxy retention value to the service when the stored
 * proxy_retention preference does not match it. A ProxyRetentionListener is then attached to the
 * resulting task, and e() is called when f() returns true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class FirebaseMessagingTask implements Runnable {
    public final FirebaseMessaging messaging;
    public final int kind;

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        // Only 0 picks the first branch; every other kind value, negatives included, takes the
        // default branch.
        switch (i) {
            case 0:
                if (firebaseMessaging.e.e() && firebaseMessaging.h(firebaseMessaging.d())) {
                    // i is read and g is called under the instance's monitor, so for code that
                    // locks the same object they form one step.
                    synchronized (firebaseMessaging) {
                        if (!firebaseMessaging.i) {
                            firebaseMessaging.g(0L);
                        }
                    }
                    return;
                }
                return;
            default:
                final Context context = firebaseMessaging.b;
                ContextChecks.requireContext(context);
                final LocationSettingsBinding locationSettingsBinding = firebaseMessaging.c;
                boolean isProxyRetentionEnabled = firebaseMessaging.f();
                SharedPreferences messagingPrefs = FirebaseMessagingUtils.getMessagingPrefs(context);
                // The preference counts as up to date only if the key exists and matches. With no
                // stored key and f() false, getBoolean's default also gives false, but contains
                // fails, so a request is still sent.
                boolean upToDate = messagingPrefs.contains("proxy_retention") && messagingPrefs.getBoolean("proxy_retention", false) == isProxyRetentionEnabled;
                if (!upToDate) {
                    ServiceBridge serviceBridge = (ServiceBridge) locationSettingsBinding.service;
                    TaskHandle forException;
                    if (serviceBridge.version.getVersion() >= 241100000) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("proxy_retention", isProxyRetentionEnabled);
                        PaintWrapper paintWrapper = PaintWrapper.getInstance(serviceBridge.context);
                        // The counter is read and bumped under the lock so that concurrent submits
                        // get distinct request ids; the value read before the increment becomes
                        // the id.
                        synchronized (paintWrapper) {
                            i = paintWrapper.requestCounter;
                            paintWrapper.requestCounter = i + 1;
                        }
                        forException = paintWrapper.submit(new ServiceRequest(i, 4, bundle, 0));
                    } else {
                        forException = Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                    }
                    forException.addOnSuccessListener(new TaskExecutor(2), new ProxyRetentionListener(context, isProxyRetentionEnabled));
                }
                if (firebaseMessaging.f()) {
                    firebaseMessaging.e();
                    return;
                }
                return;
        }
    }
}
