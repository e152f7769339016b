/*
 * Rebuilds a server's certificate chain from the leaf upward. Each step either asks the
 * TrustRootIndex for a trusted issuer of the newest certificate or searches the remaining
 * presented certificates for one that signed it, then appends the match. The walk succeeds at a
 * self-signed trusted certificate, or at a dead end after a trusted one was reached; otherwise it
 * throws SSLPeerUnverifiedException.
 */
package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Walks a certificate chain to find a trusted anchor.
 */
public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    private final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * The issuer name must match the CA's subject name before the signature is checked with the
     * CA's public key; any verification failure counts as not signed.
     */
    private boolean verifySignedBy(X509Certificate certificate, X509Certificate ca) {
        if (!certificate.getIssuerDN().equals(ca.getSubjectDN())) {
            return false;
        }

        try {
            certificate.verify(ca.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // Works on a copy so matched certificates can be removed without touching the caller's
        // list; an empty chain makes removeFirst throw, and every entry must be an X509Certificate
        // for the casts below.
        Deque<Certificate> queue = new ArrayDeque<>(chain);

        List<Certificate> result = new ArrayList<>();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        // At most 9 signers are followed before the chain is rejected.
        int i = 0;
        while (i < 9) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = trustRootIndex.findTrustedIssuer(toVerify);
            if (trustedCert != null) {
                // A leaf that is itself the trusted certificate is not added a second time.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                if (verifySignedBy(trustedCert, trustedCert)) {
                    return result;
                }
                // A trusted certificate that is not self-signed continues the walk from itself;
                // the flag lets a later dead end return the chain instead of failing.
                foundTrustedCertificate = true;
            } else {
                Iterator<Certificate> iterator = queue.iterator();
                boolean foundSigner = false;
                while (iterator.hasNext()) {
                    X509Certificate candidate = (X509Certificate) iterator.next();
                    if (verifySignedBy(toVerify, candidate)) {
                        // Removing the signer keeps it from being matched again later in the walk.
                        iterator.remove();
                        result.add(candidate);
                        foundSigner = true;
                        break;
                    }
                }
                if (!foundSigner) {
                    if (!foundTrustedCertificate) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }
                    return result;
                }
            }
            i++;
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public boolean equals(Object other) {

        return other == this || (other instanceof BasicCertificateChainCleaner && ((BasicCertificateChainCleaner) other).trustRootIndex.equals(trustRootIndex));

    }

    public int hashCode() {

        return this.trustRootIndex.hashCode();

    }
}
