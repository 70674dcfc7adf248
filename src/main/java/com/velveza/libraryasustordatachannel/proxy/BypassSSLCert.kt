/*
 * Switches the process-wide defaults of HttpsURLConnection between the pair saved when the object
 * loads and a relaxed pair for the local tunnel. With bypass true, a DelegatingTrustManager takes
 * the platform's first default trust manager as its delegate inside a TLS context. Its hostname
 * verifier then accepts TUNNEL_IP outright, rejects one fixed host name and passes every other
 * name to the saved verifier. With bypass false, the saved factory and verifier are put back. Both
 * setters are global, so the choice affects every later HttpsURLConnection in the process.
 */
package com.velveza.libraryasustordatachannel.proxy

import android.annotation.SuppressLint
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import unnamed.DelegatingTrustManager

object BypassSSLCert {

    /**
     * Read once when the object is first loaded, before any call replaces the defaults, so passing
     * false restores these values.
     */
    private val mDefaultSSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
    private val mDefaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    @SuppressLint("TrulyRandom")
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun bypassLocalhostSSL(bypass: Boolean) {
        val socketFactory: SSLSocketFactory
        val hostnameVerifier: HostnameVerifier
        if (bypass) {
            // Created before the lookup; if the lookup fails, the exceptions below are swallowed
            // and no delegate is assigned.
            val delegateTrustManager = DelegatingTrustManager(1)
            try {
                val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                factory.init(null as KeyStore?)
                val trustManagers = factory.trustManagers
                // An empty result is raised as NoSuchAlgorithmException so the catch below
                // swallows it like the other lookup failures.
                if (trustManagers.isEmpty()) {
                    throw NoSuchAlgorithmException("no trust manager found")
                }
                // Only the first trust manager is used; a ClassCastException here is not caught.
                delegateTrustManager.delegate = trustManagers[0] as X509TrustManager
            } catch (e: NoSuchAlgorithmException) {
            } catch (e: KeyStoreException) {
            }

            val trustManagers = arrayOf<TrustManager>(delegateTrustManager)
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, trustManagers, SecureRandom())
            socketFactory = sslContext.socketFactory
            hostnameVerifier = HostnameVerifier { s, session ->
                when {
                    // String.equals, so host names match only exactly and with the same case.
                    s.equals("www.nas-vendor.example") -> false
                    s.equals(VelvezaProxyServer.TUNNEL_IP) -> true
                    else -> mDefaultHostnameVerifier.verify(s, session)
                }
            }
        } else {
            socketFactory = mDefaultSSLSocketFactory
            hostnameVerifier = mDefaultHostnameVerifier
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory)
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier)
    }
}
