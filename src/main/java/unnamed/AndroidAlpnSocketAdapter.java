/*
 * Drives TLS application-protocol negotiation on platform sockets through
 * android.net.ssl.SSLSockets. matchesSocket picks the sockets it handles. configureTlsExtensions
 * turns on session tickets and offers the protocol names before the handshake. getSelectedProtocol
 * reads back the negotiated protocol afterwards.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidAlpnSocketAdapter implements SocketAdapter {

    @Override
    public final boolean isSupported() {
        PlatformInfo alpnSupport = PlatformHolder.platform;
        // This returns true in every case; reading the platform holder only makes sure that class
        // is initialized.
        return true;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            String applicationProtocol = socket.getApplicationProtocol();
            // An empty string means nothing was negotiated, so it is reported as null, just like a
            // null result.
            if (applicationProtocol != null && !applicationProtocol.equals("")) {
                return applicationProtocol;
            }
            return null;
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) throws IOException {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        try {
            SSLSockets.setUseSessionTickets(socket, true);
            SSLParameters sslParameters = socket.getSSLParameters();
            PlatformInfo alpnSupport = PlatformHolder.platform;
            // The hostname is not used. The protocol list is turned into plain names by
            // AppComponents.protocolNames and offered in that order.
            sslParameters.setApplicationProtocols((String[]) AppComponents.protocolNames(protocols).toArray(new String[0]));
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // Rethrown as IOException so that callers only have to handle the checked exception
            // the interface declares.
            throw new IOException("Android internal error", e);
        }
    }
}
