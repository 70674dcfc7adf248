/*
 * Adapts SSL sockets made by Conscrypt, setting up TLS options and reading the negotiated
 * application protocol. Availability is probed once when the class loads and kept in
 * isConscryptAvailable, which isSupported reports. The other methods act only on sockets Conscrypt
 * recognizes and otherwise do nothing or return null.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptTlsAdapter implements TlsSocketAdapter {
    public static final ConscryptAdapterCompanion COMPANION = new ConscryptAdapterCompanion();
    public static final boolean isConscryptAvailable = isConscryptAvailable();

    /**
     * Passing false to Class.forName checks that the class exists without initializing it; a
     * missing library shows up as ClassNotFoundException or NoClassDefFoundError and yields false
     * instead of breaking class loading.
     */
    private static final boolean isConscryptAvailable() {
        boolean z = false;
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptLoader.class.getClassLoader());
            if (Conscrypt.isAvailable() && ConscryptLoader.isSupportedVersion()) {
                z = true;
            }
            return z;
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            return false;
        }
    }

    @Override // unnamed.TlsSocketAdapter
    public final boolean isSupported() {
        return isConscryptAvailable;
    }

    @Override // unnamed.TlsSocketAdapter
    public final boolean isConscrypt(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override // unnamed.TlsSocketAdapter
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        if (isConscrypt(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override // unnamed.TlsSocketAdapter
    public final void configureTls(SSLSocket sslSocket, String host, List protocols) {
        IntrinsicsJvm.requireParameter(protocols, "protocols");
        if (isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            ProtocolSet protocolSet = ProtocolConstants.DEFAULT;
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) AppComponents.protocolNames(protocols).toArray(new String[0]));
        }
    }
}
