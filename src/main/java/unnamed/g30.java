/*
 * Reads and sets ALPN application protocols on Bouncy Castle JSSE sockets behind the t25
 * interface. A static initializer checks once whether the Bouncy Castle JSSE provider class can be
 * loaded, and a() reports that flag. c reads the negotiated protocol, and d writes the protocol
 * list through the socket's parameters.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class g30 implements t25 {
    public static final BouncyCastleAdapterFactory factory = new BouncyCastleAdapterFactory();
    public static final boolean bouncyCastleAvailable;

    @Override
    public final boolean b(SSLSocket socket) {
        return false;
    }

    @Override
    public final boolean a() {
        return bouncyCastleAvailable;
    }

    static {
        boolean z = false;
        // Passing false to Class.forName loads the provider class through ImageConverter's class
        // loader without initializing it. A ClassNotFoundException leaves the flag false.
        try {
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, ImageConverter.class.getClassLoader());
            z = true;
        } catch (ClassNotFoundException unused) {
        }
        bouncyCastleAvailable = z;
    }

    @Override
    public final String c(SSLSocket socket) {
        // The cast requires a BCSSLSocket. A null or empty negotiated protocol is returned as
        // null.
        String applicationProtocol = ((BCSSLSocket) socket).getApplicationProtocol();
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final void d(SSLSocket socket, String hostname, List protocols) {
        qe2.e(protocols, "protocols");
        // Only when b accepts the socket are its parameters fetched, given the names from
        // AppComponents.protocolNames and applied again.
        if (b(socket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) socket;
            BCSSLParameters parameters = bCSSLSocket.getParameters();
            PlatformSupport platform = PlatformRegistry.current;
            List listProtocolNames = AppComponents.protocolNames(protocols);
            parameters.setApplicationProtocols((String[]) listProtocolNames.toArray(new String[0]));
            bCSSLSocket.setParameters(parameters);
        }
    }
}
