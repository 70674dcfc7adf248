package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * Used by LoginStatusHandler and LoginSessionServices: every 3 minutes it looks whether the current
 * login goes through the relay (a p2p
 * session id and a relay address) and tells the listener when that changes.
 */
public final class UpdateHandler {
    public final LoginListenerNotifier listener;
    /** The login the task checks; null stops the checks. */
    public volatile NasLoginInfoEntity loginInfo;
    public final Handler mainHandler;
    /** Whether the last check found a relay login. */
    public boolean active;

    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            NasLoginInfoEntity info = loginInfo;
            String p2pSid;
            String ipUrl;
            if (info != null && (p2pSid = info.getP2pSid()) != null && !p2pSid.equals("")
                    && (ipUrl = info.getIpUrl()) != null
                    && ipUrl.startsWith("https://relay-jp.relay-service.example/")) {
                if (!active) {
                    active = true;
                    listener.notifyListeners();
                }
            } else if (active) {
                active = false;
                listener.notifyListeners();
            }
            if (info != null) {
                mainHandler.postDelayed(this, 180000L);
            }
        }
    };

    public UpdateHandler(LoginListenerNotifier listener) {
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
