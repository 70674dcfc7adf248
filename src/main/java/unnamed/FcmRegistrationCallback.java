/*
 * Handles the response or failure of a push registration (kind 0) or unregistration (any other
 * kind) that FcmRegistrationManager issued. i treats a response with a non-null body as success. l
 * handles a failure by re-issuing the same request through the owner until the owner's retryCount
 * reaches 3. The success path and the final give-up both reset that shared count to 0 and call the
 * listener's onFinished.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.velveza.libraryasustorfcm.database.ReceiverDatabase;

public final class FcmRegistrationCallback implements s70 {
    public final int kind;
    public final FcmRegistrationManager owner;
    public final Context context;
    public final String userId;
    public final String token;

    public FcmRegistrationCallback(FcmRegistrationManager owner, Context context, String userId, String token, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.userId = userId;
        this.token = token;
    }

    /**
     * A null body, or any exception thrown while handling success (including the database write),
     * is routed into l, so it counts as a failed attempt.
     */
    @Override
    public final void i(o70 call, bj4 response) {
        Object obj;
        String v;
        switch (kind) {
            case 0:
                obj = response.b;
                try {
                    if (obj != null) {
                        String k = "fv5";
                        v = "FCM register response : " + ((fj4) obj).v();
                        Log.i(k, v);
                        // Only registration records the receiver, keyed by userId and token, with
                        // the state ENABLE. Unregistration leaves the database untouched.
                        ReceiverDatabase.getInstance(this.context).upsertReceiver(this.userId, this.token, "ENABLE");
                        // Resetting the count lets the next request start with a full set of
                        // retries.
                        owner.retryCount = 0;
                        FcmRegistrationListener listener = (FcmRegistrationListener) owner.listener;
                        if (listener != null) {
                            listener.onFinished();
                        }
                    } else {
                        Log.i("fv5", "FCM register failed anyway...");
                        l(call, new Throwable());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    l(call, new Throwable());
                }
                return;
            default:
                obj = response.b;
                try {
                    if (obj != null) {
                        String k2 = "fv5";
                        v = "FCM unregister response : " + ((fj4) obj).v();
                        Log.i(k2, v);
                        owner.retryCount = 0;
                        FcmRegistrationListener listener2 = (FcmRegistrationListener) owner.listener;
                        if (listener2 != null) {
                            listener2.onFinished();
                        }
                    } else {
                        Log.i("fv5", "FCM unregister failed anyway...");
                        l(call, new Throwable());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    l(call, new Throwable());
                }
        }
    }

    /**
     * For example, with retryCount starting at 0, failures at counts 0, 1 and 2 each retry and
     * raise the count. That makes the original call plus three retries, and the failure seen at
     * count 3 gives up.
     */
    @Override
    public final void l(o70 call, Throwable t) {
        FcmRegistrationManager owner;
        switch (kind) {
            case 0:
                owner = this.owner;
                if (owner.retryCount < 3) {
                    Log.i("fv5", "FCM register retry " + owner.retryCount);
                    owner.retryCount++;
                    owner.register(context, userId, token);
                } else {
                    // Giving up still calls onFinished, the same call made on success, so the
                    // listener cannot tell the two outcomes apart from it.
                    Log.i("fv5", "FCM register failed for all retry...");
                    owner.retryCount = 0;
                    FcmRegistrationListener listener = (FcmRegistrationListener) owner.listener;
                    if (listener != null) {
                        listener.onFinished();
                    }
                }
                return;
            default:
                owner = this.owner;
                if (owner.retryCount < 3) {
                    Log.i("fv5", "FCM unregister retry " + owner.retryCount);
                    owner.retryCount++;
                    owner.unregister(context, userId, token);
                } else {
                    Log.i("fv5", "FCM unregister failed for all retry...");
                    owner.retryCount = 0;
                    FcmRegistrationListener listener2 = (FcmRegistrationListener) owner.listener;
                    if (listener2 != null) {
                        listener2.onFinished();
                    }
                }
        }
    }
}
