/*
 * ProxySelector that routes every connection directly, answering each lookup with only
 * Proxy.NO_PROXY and ignoring connection failures.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class EmptyProxySelector extends ProxySelector {
    public static final EmptyProxySelector INSTANCE = new EmptyProxySelector();

    /**
     * Nothing is recorded, since there is no proxy that could be marked as failing.
     */
    @Override
    public final void connectFailed(URI uri, SocketAddress sd, IOException ioe) {
    }

    @Override
    public final List select(URI uri) {
        // A null URI is rejected with IllegalArgumentException before any list is built.
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        List proxyList = ListFactory.listOf(Proxy.NO_PROXY);
        return proxyList;
    }
}
