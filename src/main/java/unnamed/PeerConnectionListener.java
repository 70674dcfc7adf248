/*
 * Peer listener that treats an error and a closed peer in the same way. It shuts down the login
 * strategy's proxy server by reflection and resets the shared instance's generation to zero. It
 * then asks the login callback to log in again, but only while a session is logged in. Opening a
 * peer only checks that its id is not null.
 */
package unnamed;

import android.content.Context;

import com.velveza.libraryasustordatachannel.model.RtcPeerConnection;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

public final class PeerConnectionListener implements RtcPeerConnection.PeerListener {

    public final LoginStatusHandler loginCallback;
    public final Context context;

    public PeerConnectionListener(LoginStatusHandler loginStatusHandler, Context context) {
        this.loginCallback = loginStatusHandler;
        this.context = context;
    }

    @Override
    public final void onError(int code) {
        LoginStrategy strategy = LoginSession.strategy;
        if (strategy != null) {
            // Nothing is shut down when there is no strategy or no proxy server. A
            // ReflectiveOperationException, such as a missing shutdownProxy method, is swallowed
            // and the steps below still run.
            Object proxyServer = strategy.proxyServer;
            if (proxyServer != null) {
                // The relay proxy (VelvezaProxyServer) is out of the build; the field is typed Object.
                try { proxyServer.getClass().getMethod("shutdownProxy").invoke(proxyServer); } catch (ReflectiveOperationException e) { }
            }
        }
        // The generation is reset to zero whether or not the proxy shutdown succeeded, and before
        // the login check.
        InstanceHolder.getInstance().generation = 0;
        // When no session is logged in, the error only cleans up and no re-login starts.
        if (LoginSession.isLoggedIn()) {
            this.loginCallback.reLogin(this.context);
        }
    }

    @Override
    public final void onPeerClosed(String peerId) {
        // Kotlin's parameter check throws NullPointerException naming peerID when peerId is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peerId, "peerID");
        LoginStrategy strategy = LoginSession.strategy;
        if (strategy != null) {
            Object proxyServer = strategy.proxyServer;
            if (proxyServer != null) {
                // The relay proxy (VelvezaProxyServer) is out of the build; the field is typed Object.
                try { proxyServer.getClass().getMethod("shutdownProxy").invoke(proxyServer); } catch (ReflectiveOperationException e) { }
            }
        }
        InstanceHolder.getInstance().generation = 0;
        if (LoginSession.isLoggedIn()) {
            this.loginCallback.reLogin(this.context);
        }
    }

    @Override
    public final void onPeerOpen(String peerId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peerId, "peerID");
    }
}
