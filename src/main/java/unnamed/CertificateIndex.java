/*
 * Indexes CA certificates by their subject X.500 principal, so certificates sharing a subject land
 * in one set. LinkedHashMap and LinkedHashSet keep both subjects and certificates in the order
 * given, and equality and hashing depend only on that map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex {
    public final LinkedHashMap certificatesBySubject;

    public CertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap bySubject = new LinkedHashMap<>();
        // Group the certificates by their subject principal.
        for (X509Certificate certificate : caCerts) {
            X500Principal subject = certificate.getSubjectX500Principal();
            // A certificate given twice is kept once, since each subject's bucket is a set.
            Object certificates = bySubject.get(subject);
            if (certificates == null) {
                certificates = new LinkedHashSet<>();
                bySubject.put(subject, certificates);
            }
            ((Set) certificates).add(certificate);
        }

        this.certificatesBySubject = bySubject;
    }

    @Override
    public boolean equals(Object other) {
        // Map and set equality ignore order, so two indexes built from the same certificates in
        // different orders are equal.
        return other == this || other instanceof CertificateIndex && Intrinsics.areEqual(((CertificateIndex) other).certificatesBySubject, this.certificatesBySubject);
    }

    @Override
    public int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
