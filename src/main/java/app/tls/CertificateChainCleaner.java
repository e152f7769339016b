/*
 * Abstract chain cleaner with a factory that adapts OkHttp's platform cleaner, built from an
 * X509TrustManager, to this type.
 */
package app.tls;

import okhttp3.internal.platform.Platform;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    public static CertificateChainCleaner forTrustManager(X509TrustManager trustManager) {
        final okhttp3.internal.tls.CertificateChainCleaner cleaner = Platform.get().buildCertificateChainCleaner(trustManager);
        // The anonymous subclass hands each clean call to the platform cleaner, passing the chain
        // and hostname unchanged.
        return new CertificateChainCleaner() {
            @Override
            public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
                return cleaner.clean(chain, hostname);
            }
        };
    }

    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
