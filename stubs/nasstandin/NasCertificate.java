// Stands in for the NAS's own self-signed HTTPS certificate (made with BouncyCastle, once per JVM).
package nasstandin;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

final class NasCertificate {
    private static KeyPair keys, otherKeys;
    private static X509Certificate cert, otherCert;

    private NasCertificate() {
    }

    /** A server SSLContext holding the certificate; the certificate is also put in state.certificate. */
    static synchronized SSLContext sslContext(NasState state) throws Exception {
        if (cert == null) {
            keys = keyPair();
            // Issued as the NAS vendor's own (OU=NAS, O=Acme), which the app's trust manager accepts.
            cert = certificate("CN=" + state.hostName + ",OU=NAS,O=Acme", keys, 0);
        }
        if (state.certificateKeyMismatch && otherCert == null) {
            otherKeys = keyPair();
            // Another issuer's, which no trusted authority signed: the phone's trust refuses it.
            otherCert = certificate("CN=" + state.hostName + ",O=NAS stand-in", otherKeys, 1);
        }
        state.certificate = state.certificateKeyMismatch ? otherCert : cert;
        char[] pw = "standin".toCharArray();
        KeyStore ks;
        try {
            // The JDK's key store too, so the JDK's TLS below can use the key it holds.
            ks = KeyStore.getInstance("PKCS12", "SUN");
        } catch (Exception e) {
            ks = KeyStore.getInstance("PKCS12");
        }
        ks.load(null, null);
        ks.setKeyEntry("nas", (state.certificateKeyMismatch ? otherKeys : keys).getPrivate(), pw, new Certificate[] {state.certificate});
        SSLContext ctx;
        KeyManagerFactory kmf;
        try {
            // The JDK's own TLS, whatever providers the host (e.g. Robolectric) put first.
            ctx = SSLContext.getInstance("TLS", "SunJSSE");
            kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        } catch (Exception e) {
            ctx = SSLContext.getInstance("TLS");
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        }
        kmf.init(ks, pw);
        ctx.init(kmf.getKeyManagers(), null, null);
        initJdkTls(ctx);
        return ctx;
    }

    private static KeyPair keyPair() throws Exception {
        KeyPairGenerator kpg;
        try {
            kpg = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        } catch (Exception e) {
            kpg = KeyPairGenerator.getInstance("RSA");
        }
        kpg.initialize(2048);
        return kpg.generateKeyPair();
    }

    /** A self-signed certificate for 127.0.0.1 and localhost. */
    private static X509Certificate certificate(String subject, KeyPair keys, int serial) throws Exception {
        long now = System.currentTimeMillis();
        X500Name name = new X500Name(subject);
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now + serial),
                new Date(now - 86_400_000L), new Date(now + 3650L * 86_400_000L), name, keys.getPublic());
        b.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[] {
                new GeneralName(GeneralName.iPAddress, "127.0.0.1"), new GeneralName(GeneralName.dNSName, "localhost")}));
        return new JcaX509CertificateConverter().getCertificate(
                b.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
    }

    /**
     * The JDK's TLS builds its table of curves once per JVM through AlgorithmParameters("EC"). When the
     * host put another provider first (Robolectric puts Conscrypt first), that provider answers and
     * fails on the JDK's binary curves, and every HTTPS handshake of this server then hangs. So the
     * table is built once here with the providers that come before the JDK's EC provider set aside.
     */
    private static boolean jdkTlsReady;

    private static void initJdkTls(SSLContext ctx) {
        if (jdkTlsReady) return;
        Provider[] all = Security.getProviders();
        java.util.List<Provider> moved = new java.util.ArrayList<>();
        for (Provider p : all) {
            if (p.getName().equals("SunEC")) break;
            if (p.getService("AlgorithmParameters", "EC") != null) moved.add(p);
        }
        for (Provider p : moved) Security.removeProvider(p.getName());
        try {
            ctx.createSSLEngine();
        } finally {
            for (int i = 0; i < all.length; i++) {
                if (moved.contains(all[i])) Security.insertProviderAt(all[i], i + 1);
            }
        }
        jdkTlsReady = true;
    }
}
