/*
 * Indexes trusted CA certificates by subject name so that a certificate's issuer can be resolved
 * to the CA that actually signed it.
 */
package app.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class BasicTrustRootIndex implements TrustRootIndex {
    /**
     * Insertion-ordered, so CAs that share a subject are tried in the order they were given; the
     * set drops a certificate passed twice.
     */
    private final Map<X500Principal, Set<X509Certificate>> certificatesBySubject = new LinkedHashMap<>();

    public BasicTrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectName = caCert.getSubjectX500Principal();
            Set<X509Certificate> subjectCertificates = certificatesBySubject.get(subjectName);
            if (subjectCertificates == null) {
                subjectCertificates = new LinkedHashSet<>(1);
                certificatesBySubject.put(subjectName, subjectCertificates);
            }

            subjectCertificates.add(caCert);
        }
    }

    @Override public X509Certificate findTrustedIssuer(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        // A name match alone is not enough, because several CAs may share a subject: each
        // candidate's public key is tried against the certificate's signature and the first that
        // verifies is returned; null comes back if none verifies or no CA has that subject.
        Set<X509Certificate> subjectCAs = certificatesBySubject.get(issuer);
        if (subjectCAs == null) return null;

        for (X509Certificate subjectCA : subjectCAs) {
            PublicKey publicKey = subjectCA.getPublicKey();
            try {
                cert.verify(publicKey);
                return subjectCA;
            } catch (Exception ignored) {

            }
        }

        return null;
    }

    public boolean equals(Object other) {
        return other == this || (other instanceof BasicTrustRootIndex && ((BasicTrustRootIndex) other).certificatesBySubject.equals(this.certificatesBySubject));
    }

    public int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
