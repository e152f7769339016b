/*
 * OkHttp Dns that, when no HTTP proxy is configured, puts addresses from the shared DnsCache and
 * its host-file lookup ahead of the system resolver's answer. The combined list keeps that order
 * and is not de-duplicated.
 */
package app.net.client;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

class ProxyAwareDns implements Dns {
    private Context context;

    public ProxyAwareDns(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private boolean isProxyConfigured(Context context) {
        String proxyHost;
        int port;
        // From API 14 the proxy comes from JVM system properties; a missing port becomes -1, so a
        // host without a port counts as no proxy.
        if (Build.VERSION.SDK_INT >= 14) {
            proxyHost = System.getProperty("http.proxyHost");
            String property = System.getProperty("http.proxyPort");
            if (property == null) {
                property = "-1";
            }
            port = Integer.parseInt(property);
        } else {
            proxyHost = Proxy.getHost(context);
            port = Proxy.getPort(context);
        }
        if (proxyHost == null || port == -1) {
            return false;
        }
        return true;
    }

    // Cached and host-file addresses are skipped when a proxy is set; system lookup always runs.
    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        ArrayList arrayList = new ArrayList();
        if (!isProxyConfigured(this.context)) {
            DnsCache.HostEntry resolve = DnsCache.get().resolve(host);
            if (resolve != null && !resolve.isEmpty()) {
                arrayList.addAll(resolve.convert());
            }
            DnsCache.HostEntry hostFileEntry = DnsCache.get().getHostFileEntry(host);
            if (hostFileEntry != null && !hostFileEntry.isEmpty()) {
                arrayList.addAll(hostFileEntry.convert());
            }
        }
        try {
            arrayList.addAll(SYSTEM.lookup(host));
        } catch (UnknownHostException e) {
            // The failure is swallowed only when cached or host-file addresses exist, so with a
            // proxy set the system error always surfaces.
            if (arrayList.isEmpty()) {
                throw e;
            }
        }
        return arrayList;
    }
}
