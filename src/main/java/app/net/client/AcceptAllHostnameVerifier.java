/*
 * Hostname verifier whose answer comes from the platform's default HttpsURLConnection verifier,
 * looked up fresh on every call for the same hostname and session.
 */
package app.net.client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AcceptAllHostnameVerifier implements HostnameVerifier {
    final HttpClientBuilder builder;

    AcceptAllHostnameVerifier(HttpClientBuilder httpClientBuilder) {
        this.builder = httpClientBuilder;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
