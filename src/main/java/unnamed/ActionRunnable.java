/*
 * Runs one of several deferred actions, chosen by kind, and returns dp5.a. Kinds 0 and 2 call u0.E
 * on a b42 with the stream id and ErrorCode.CANCEL, then remove that id from w0 while holding the
 * b42's lock. Kind 1 only removes the id. Any other kind closes a PasswordChangeActivity with a
 * result. b() casts target to the type its kind expects, so a target of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;

import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public final class ActionRunnable implements hu1 {
    /**
     * Selects the branch in b(). The third constructor stores 3, which falls to the default
     * branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Holds the stream id for the connection kinds and the error code for the activity kind.
     */
    public final int index;

    public ActionRunnable(b42 http2Connection, int streamId, Object headers, int kind) {
        this.kind = kind;
        this.target = http2Connection;
        this.index = streamId;
    }

    public ActionRunnable(b42 http2Connection, int streamId, List requestHeaders, boolean inFinished) {
        this.kind = 2;
        this.target = http2Connection;
        this.index = streamId;
    }

    public ActionRunnable(PasswordChangeActivity passwordChangeActivity, int errorCode) {
        this.kind = 3;
        this.target = passwordChangeActivity;
        this.index = errorCode;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                b42 connection = (b42) this.target;
                int streamId = this.index;
                // Throws NullPointerException if X is null, before the stream is touched.
                connection.X.getClass();

                try {
                    // If this throws IOException, the catch skips the removal below, so the id
                    // stays in w0.
                    connection.u0.E(streamId, ErrorCode.CANCEL);
                    synchronized ((b42) this.target) {
                        ((b42) this.target).w0.remove(this.index);
                    }
                } catch (IOException e) {}

                return dp5.a;

            case 1:
                b42 http2Connection2 = (b42) this.target;
                int streamId2 = this.index;
                http2Connection2.X.getClass();
                // Locks the same b42 object that kinds 0 and 2 lock, so the changes to w0 cannot
                // interleave.
                synchronized (http2Connection2) {
                    http2Connection2.w0.remove(streamId2);
                }
                return dp5.a;

            case 2:
                b42 http2Connection3 = (b42) this.target;
                int streamId3 = this.index;
                http2Connection3.X.getClass();
                try {
                    http2Connection3.u0.E(streamId3, ErrorCode.CANCEL);
                    synchronized ((b42) this.target) {
                        ((b42) this.target).w0.remove(this.index);
                    }
                } catch (IOException e) {
                }
                return dp5.a;
            default:
                PasswordChangeActivity passwordChangeActivity = (PasswordChangeActivity) this.target;
                int errorCode = this.index;
                int i = PasswordChangeActivity.DEFAULT_CODE;
                Intent intent = new Intent();
                intent.putExtra("KEY_ERROR_CODE", errorCode);
                // Tells the caller whether a login session existed at the moment the screen
                // closed.
                intent.putExtra("KEY_IS_LOGIN", LoginSessionHolder.session != null);
                // -1 equals Activity.RESULT_OK, so the result counts as success even when it
                // carries an error code.
                passwordChangeActivity.setResult(-1, intent);
                passwordChangeActivity.finish();
                return dp5.a;
        }
    }
}
