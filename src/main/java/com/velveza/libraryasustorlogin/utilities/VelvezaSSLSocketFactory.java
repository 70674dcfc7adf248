/*
 * Creates TLS socket factories that use a trust manager supplied by the caller. TrustAllCerts is
 * an X509TrustManager that records the server's certificate chain each time it is checked.
 */
package com.velveza.libraryasustorlogin.utilities;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class VelvezaSSLSocketFactory {
    private VelvezaSSLSocketFactory() {
    }

    /**
     * The given trust manager is the only one installed. The method returns null if TLS is
     * unavailable or init fails, so callers must handle null.
     */
    public static SSLSocketFactory createSSLSocketFactory(X509TrustManager trustManager) {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        return sSLSocketFactory;
    }

    // Accepts every certificate chain without validation.
    public static class TrustAllCerts implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        /**
         * The chain is cloned before wrapping because Arrays.asList would otherwise share the
         * caller's array. A null chain leaves the stored certificates as they were.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
            // Kept for the certificate-detail screen.
            if (chain != null) unnamed.TrustedCertCache.setCertificates(java.util.Arrays.asList(chain.clone()));
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns a fresh empty array, so no issuers are listed.
            return new X509Certificate[0];
        }
    }
}
