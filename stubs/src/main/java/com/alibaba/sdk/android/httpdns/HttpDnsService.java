// Stand-in for the Aliyun HTTPDNS service: resolves hosts in the background with the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDnsService {
    private final Map<String, String[]> ips = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean cachedIPEnabled;
    private volatile boolean httpsRequestEnabled;

    HttpDnsService() {
    }

    public void setCachedIPEnabled(boolean enabled) {
        cachedIPEnabled = enabled;
    }

    public void setHTTPSRequestEnabled(boolean enabled) {
        httpsRequestEnabled = enabled;
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        for (String host : hosts) {
            resolveLater(host);
        }
    }

    /**
     * The addresses known now (null when none yet); a lookup is started for the next call.
     */
    public String[] getIpsByHostAsync(String host) {
        String[] known = ips.get(host);
        if (known == null || !cachedIPEnabled) {
            resolveLater(host);
        }
        return known;
    }

    private void resolveLater(final String host) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The system resolver is used here, not the HTTPDNS servers the SDK asks, so
                    // httpsRequestEnabled changes nothing and entries never expire by TTL.
                    InetAddress[] addresses = InetAddress.getAllByName(host);
                    String[] result = new String[addresses.length];
                    for (int i = 0; i < addresses.length; i++) {
                        result[i] = addresses[i].getHostAddress();
                    }
                    ips.put(host, result);
                } catch (Exception ignored) {
                }
            }
        });
    }
}
