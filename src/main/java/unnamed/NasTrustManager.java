/*
 * Validates TLS certificate chains in one of two behaviours chosen by the constructor's mode. Both
 * are backed by the platform default X509 trust manager. Mode 0 first accepts chains matched by
 * serial-number hash against TrustedCertCache.trustedSerials. Next it accepts chains with a
 * certificate inside its validity period whose issuer or subject contains fixed organisation or
 * host markers. Anything else goes to the platform, and rejected chains are stored in
 * TrustedCertCache. Other modes accept a lone certificate from the marked issuer while it is
 * valid, send all other chains to the platform, and wrap failures in CertificateException.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NasTrustManager implements X509TrustManager {
    public final int mode;
    public X509TrustManager delegate;

    public NasTrustManager(int mode) {
        this.mode = mode;

        switch(mode) {
            // Every mode except 1 initialises a factory with the default algorithm and a null
            // KeyStore, which loads the platform's default trust anchors. It then keeps the first
            // trust manager returned.
            default:
                this.delegate = null;

                // If NoSuchAlgorithmException or KeyStoreException is thrown, including the one
                // thrown below for an empty array, delegate stays null.
                try {
                    TrustManagerFactory tMFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tMFactory.init((KeyStore) null);
                    TrustManager[] trustManagers = tMFactory.getTrustManagers();

                    if(trustManagers.length == 0) {
                        throw new NoSuchAlgorithmException("no trust manager found");
                    }
                    this.delegate = (X509TrustManager) trustManagers[0];
                } catch (NoSuchAlgorithmException | KeyStoreException e) {
                    // no-op
                }
                break;
            // Mode 1 copies the delegate built by a temporary mode-0 instance, so it gets the same
            // kind of platform trust manager.
            case 1:
                // uses the platform trust manager
                this.delegate = new NasTrustManager(0).delegate;
                break;
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Client chains are never judged locally. Mode 0 calls the delegate directly, while other
        // modes null-check both arguments before calling it.
        switch(this.mode) {
            case 0:
                this.delegate.checkClientTrusted(chain, authType);
                break;
            default:
                Intrinsics.checkNotNullParameter(chain, "chain");
                Intrinsics.checkNotNullParameter(authType, "authType");
                X509TrustManager delegate = this.delegate;

                if(delegate != null) {
                    delegate.checkClientTrusted(chain, authType);
                }
                break;
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        switch (this.mode) {
            case 0:
                // A chain holding a certificate whose serial hash is in the trusted list is accepted
                if(chain.length > 0) {
                    // The serial number's BigInteger hashCode is turned into a decimal string. For
                    // example, a serial whose hashCode is 12345 matches the list entry "12345".
                    // One matching certificate anywhere in the chain accepts the whole chain.
                    for(X509Certificate cert : chain) {
                        // Entries are cast to String before comparing, so a non-String entry in
                        // the list throws ClassCastException.
                        ArrayList list = TrustedCertCache.trustedSerials;

                        for(Object obj : list) {
                            if(Intrinsics.areEqual(String.valueOf(cert.getSerialNumber().hashCode()), (String) obj)) {
                                return;
                            }
                        }
                    }
                }

                // A rejected chain is kept in TrustedCertCache.certificates
                for(X509Certificate cert : chain) {
                    // Issuer and subject distinguished names are matched by plain case-sensitive
                    // substring, so a marker may appear anywhere in the name.
                    String name = cert.getIssuerX500Principal().getName();
                    String sno = cert.getSubjectX500Principal().getName();

                    // The first certificate that matches decides the outcome. If it is inside its
                    // validity period the chain is accepted; otherwise the chain is cached and the
                    // validity error is rethrown wrapped.
                    if(name.contains("OU=NAS") && name.contains("O=Acme")
                        || sno.contains("connect.example")
                        || sno.contains("acme.example")
                        || sno.contains("myacme.example")
                    ) {
                        try {
                            cert.checkValidity();
                            return;
                        } catch(CertificateExpiredException | CertificateNotYetValidException e) {
                            TrustedCertCache.setCertificates(Arrays.asList(chain));
                            throw new CertificateException(e);
                        }
                    }
                }

                // Chains with no matching certificate go to the platform delegate. Its
                // CertificateException is rethrown unchanged after the chain is cached.
                try {
                    this.delegate.checkServerTrusted(chain, authType);
                } catch(CertificateException e) {
                    TrustedCertCache.setCertificates(Arrays.asList(chain));
                    throw e;
                }
                return;
            default:
                X509TrustManager delegate = this.delegate;
                Intrinsics.checkNotNullParameter(chain, "chain");
                Intrinsics.checkNotNullParameter(authType, "authType");

                // Any exception in this branch, including the delegate's own CertificateException,
                // is rethrown as a new CertificateException that keeps only the message.
                try {
                    // Only a chain of exactly one certificate can be accepted locally. Empty or
                    // longer chains go straight to the delegate.
                    if(chain.length == 1) {
                        // This branch reads the issuer through getIssuerDN, whereas mode 0 uses
                        // getIssuerX500Principal.
                        String name = chain[0].getIssuerDN().getName();
                        Intrinsics.checkNotNull(name);

                        // Both markers must be present; contains with ignoreCase false is a
                        // case-sensitive substring test.
                        if(StringsKt.contains(name, "OU=NAS", false) && StringsKt.contains(name, "O=Acme", false)) {
                            try {
                                // If the certificate is inside its validity period, the method
                                // returns without calling the delegate. Only an expired or
                                // not-yet-valid certificate falls back to the platform check.
                                chain[0].checkValidity();
                            } catch(CertificateExpiredException e) {
                                if(delegate != null) {
                                    delegate.checkServerTrusted(chain, authType);
                                }
                            } catch (CertificateNotYetValidException e) {
                                if(delegate != null) {
                                    delegate.checkServerTrusted(chain, authType);
                                }
                            }
                        } else if(delegate != null) {
                            delegate.checkServerTrusted(chain, authType);
                        }
                    } else if(delegate != null) {
                        delegate.checkServerTrusted(chain, authType);
                    }
                } catch(Exception e) {
                    throw new CertificateException(e.getMessage());
                }
                break;
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        X509Certificate[] cert2;

        // Mode 0 returns the delegate's issuers directly. Other modes return an empty array when
        // the delegate or its result is null.
        switch(this.mode) {
            case 0:
                cert2 = this.delegate.getAcceptedIssuers();
                break;
            default:
                X509TrustManager v = this.delegate;
                cert2 = v != null ? v.getAcceptedIssuers() : null;

                if(cert2 == null) {
                    cert2 = new X509Certificate[0];
                }
                break;
        }

        return cert2;
    }
}
