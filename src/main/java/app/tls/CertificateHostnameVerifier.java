/*
 * Checks a host against the subject alternative names of a server certificate: IP literals are
 * compared with IP entries, and other hosts with DNS entries through wildcard-aware matching. The
 * session entry point takes the first peer certificate and treats an SSLException as a mismatch. A
 * single shared INSTANCE is exposed and the constructor is private.
 */
package app.tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Verifies that a host name matches the names in a server certificate.
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    private CertificateHostnameVerifier() {
    }

    private boolean verifyDnsName(String host, X509Certificate certificate) {
        // The host is lowercased here because matchesHostname lowercases only the pattern.
        host = host.toLowerCase(Locale.US);
        List<String> subjectAltNames = getSubjectAltNames(certificate, 2);
        for (String subjectAltName : subjectAltNames) {
            if (matchesHostname(host, subjectAltName)) return true;
        }
        return false;
    }

    private boolean verifyIpAddress(String host, X509Certificate certificate) {
        List<String> subjectAltNames = getSubjectAltNames(certificate, 7);
        int size = subjectAltNames.size();
        for (int i = 0; i < size; i++) {
            String ip = subjectAltNames.get(i);
            // IP entries are compared as plain strings, ignoring case, without parsing the address
            // forms.
            if (host.equalsIgnoreCase(ip)) return true;
        }
        return false;
    }

    public static List<String> allSubjectNames(X509Certificate certificate) {
        List<String> ipAddresses = getSubjectAltNames(certificate, 7);
        List<String> dnsNames = getSubjectAltNames(certificate, 2);
        List<String> allSubjectAltNames = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        allSubjectAltNames.addAll(ipAddresses);
        allSubjectAltNames.addAll(dnsNames);
        return allSubjectAltNames;
    }

    public boolean matchesHostname(String hostname, String pattern) {
        // A null or empty value, a leading dot or a trailing double dot on either side rejects the
        // pair outright.
        if (hostname != null && hostname.length() != 0 && !hostname.startsWith(".") && !hostname.endsWith("..") && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
            // Appending a dot to both sides makes the absolute and relative forms compare alike,
            // so example.com matches example.com. as well.
            if (!hostname.endsWith(".")) hostname = hostname + ".";
            if (!pattern.endsWith(".")) pattern = pattern + ".";
            pattern = pattern.toLowerCase(Locale.US);
            if (pattern.contains("*")) {
                // Only a wildcard that forms the whole leftmost label is accepted; a star anywhere
                // else, or a second star, gives false.
                if (pattern.startsWith("*.") && pattern.indexOf('*', 1) == -1) {
                    if (hostname.length() < pattern.length()) return false;
                    else if ("*.".equals(pattern)) return false;
                    else {
                        String suffix = pattern.substring(1);
                        if (!hostname.endsWith(suffix)) return false;
                        else {
                            int suffixStartIndexInHostname = hostname.length() - suffix.length();
                            // The wildcard must cover exactly one label. For host a.example.com.
                            // and pattern *.example.com., the suffix .example.com. starts at index
                            // 1 and no dot comes before it, so it matches. For b.a.example.com.
                            // the suffix starts at index 3 and a dot sits at index 1, so it fails.
                            return suffixStartIndexInHostname <= 0 || hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1;
                        }
                    }
                } else return false;
            } else return hostname.equals(pattern);
        } else return false;
    }

    @Override public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            return this.verify(host, (X509Certificate)certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verify(String host, X509Certificate certificate) {
        // The form of the host decides which entry type is consulted, so an IP literal never
        // matches a DNS entry.
        return okhttp3.internal.Util.verifyAsIpAddress(host) ? this.verifyIpAddress(host, certificate) : this.verifyDnsName(host, certificate);
    }

    // The type is the GeneralName tag: 2 for DNS names, 7 for IP addresses.
    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();

        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) return Collections.emptyList();
            for (Object entry : subjectAltNames) {
                List<?> altName = (List<?>) entry;
                // Entries with fewer than two elements or of another type are skipped; a null
                // collection or a parse error yields an empty list, which makes verification fail.
                if (altName == null || altName.size() < 2) continue;

                Integer altNameType = (Integer) altName.get(0);
                if (altNameType == null || altNameType != type) continue;

                String altNameAsString = (String) altName.get(1);
                if (altNameAsString != null) {
                    result.add(altNameAsString);
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }
}
