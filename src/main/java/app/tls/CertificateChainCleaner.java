package app.tls;

import d.b.g.f_2;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    public static CertificateChainCleaner forTrustManager(X509TrustManager trustManager) {
        // The concrete cleaner comes from f_2.get(); this method only delegates to it.
        return f_2.get().a(trustManager);
    }

    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
