/*
 * Matches SSL sockets that Conscrypt owns, only while wr0.b is set, and supplies a new wr0
 * adapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ur0 implements e11 {
    @Override
    public final boolean b(SSLSocket sslSocket) {
        return wr0.b && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final SocketAdapter c(SSLSocket sslSocket) {
        return new wr0();
    }
}
