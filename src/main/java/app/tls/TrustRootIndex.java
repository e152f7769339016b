/*
 * Maps a certificate to a trusted issuing CA; callers read null as none found.
 */
package app.tls;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate findTrustedIssuer(X509Certificate certificate);
}
