/*
 * Routes TLS socket configuration through a SocketAdapter that socketPolicy creates on first use.
 * The synchronized getDelegate asks the policy whether the socket matches and, if so, creates and
 * caches the adapter. configureTls and selectProtocol forward to that adapter, and do nothing or
 * return null when there is none.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/** Lazily creates the SocketAdapter for a given SSLSocket and delegates to it. */
public final class SocketPlatformSelector implements SocketAdapter {
    public SocketAdapter delegate;
    public final SocketAdapterFactory socketPolicy;

    public SocketPlatformSelector(SocketAdapterFactory socketPolicy) {
        this.socketPolicy = socketPolicy;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return socketPolicy.matchesSocket(socket);
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostName, List protocols) throws IOException, NoSuchMethodException {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) {
            delegate.configureTls(socket, hostName, protocols);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket socket) throws NoSuchMethodException {
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) {
            return delegate.selectProtocol(socket);
        }
        // With no adapter, no negotiated protocol is reported.
        return null;
    }

    @Override
    public final boolean supportsTlsExtensions() {
        return true;
    }

    /**
     * The first adapter created is cached and reused for every later socket, even one the policy
     * would not match. A non-matching socket leaves delegate null, so the next call tries again.
     */
    public final synchronized SocketAdapter getDelegate(SSLSocket socket) throws NoSuchMethodException {
        if (delegate == null) {
            SocketAdapter nextDelegate;
            if (socketPolicy.matchesSocket(socket)) {
                nextDelegate = socketPolicy.create(socket);
            } else {
                nextDelegate = null;
            }
            delegate = nextDelegate;
        }
        return delegate;
    }
}
