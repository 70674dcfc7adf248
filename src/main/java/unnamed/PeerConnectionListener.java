package unnamed;

import android.content.Context;

import com.velveza.libraryasustordatachannel.model.RtcPeerConnection;
import com.velveza.libraryasustordatachannel.proxy.VelvezaProxyServer;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

public final class PeerConnectionListener implements RtcPeerConnection.PeerListener {

    public final LoginStatusHandler loginCallback;
    public final Context context;

    public PeerConnectionListener(LoginStatusHandler loginStatusHandler, Context context) {
        this.loginCallback = loginStatusHandler;
        this.context = context;
    }

    /**
     * The error code is ignored. Handling matches onPeerClosed: shut down any proxy, reset the
     * revive helper, then log in again only while still logged in.
     */
    @Override
    public final void onError(int code) {
        ProxyConnection strategy = LoginSession.strategy;
        if (strategy != null) {
            VelvezaProxyServer proxyServer = strategy.proxyServer;
            if (proxyServer != null) {
                proxyServer.shutdownProxy();
            }
        }
        LoginSession.reviveHelper.reset();
        if (LoginSession.isLoggedIn()) {
            this.loginCallback.reLogin(this.context);
        }
    }

    @Override
    public final void onPeerClosed(String str) {
        // The peer ID must be non-null even though it is not otherwise used.
        NullChecks.requireParameter(str, "peerID");
        ProxyConnection strategy = LoginSession.strategy;
        if (strategy != null) {
            VelvezaProxyServer proxyServer = strategy.proxyServer;
            if (proxyServer != null) {
                proxyServer.shutdownProxy();
            }
        }
        LoginSession.reviveHelper.reset();
        if (LoginSession.isLoggedIn()) {
            this.loginCallback.reLogin(this.context);
        }
    }

    @Override
    public final void onPeerOpen(String str) {
        // Only validates the argument. Opening a peer triggers nothing else.
        NullChecks.requireParameter(str, "peerID");
    }
}
