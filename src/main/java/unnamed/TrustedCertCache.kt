package unnamed

import java.security.cert.X509Certificate

/**
 * The certificate chain the NAS presented on the app's latest HTTPS connection (read by
 * BuildCertificatesTask: the certificate-detail screen lists these). The app's trust
 * manager (NasTrustManager) keeps the chain it refused here; VelvezaSSLSocketFactory.TrustAllCerts
 * records each chain it is shown.
 */
object TrustedCertCache {
    @JvmStatic
    @Volatile
    var certificates: List<X509Certificate> = emptyList()

    /** The serial hashes stored as trusted (SecurityHelper.loadPrefValues), which NasTrustManager accepts. */
    @JvmField
    @Volatile
    var trustedSerials: ArrayList<String> = ArrayList()
}
