/*
 * Answers host lookups from the HttpDns SDK's service. lookup asks the service for the host's IP
 * list and wraps it in a DnsCache.HostEntry, or returns null when the list is empty or anything
 * fails. preResolveHosts hands a copy of the given hosts to the service ahead of use and returns
 * this for chaining.
 */
package app.net.httpdns;

import app.net.client.DnsCache;
import app.net.client.dns.DnsResolver;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;

public class HttpDnsResolver extends DnsResolver {
    private final HttpDnsService service;

    public HttpDnsResolver(Context context, String accountId, String secret) {
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        this.service = HttpDns.getService(context, accountId, secret);
        configure(this.service);
    }

    private void configure(HttpDnsService dnsService) {
        // Cached IPs and HTTPS requests to the service are switched on for every instance.
        dnsService.setCachedIPEnabled(true);
        dnsService.setHTTPSRequestEnabled(true);
    }

    @Override
    public DnsCache.HostEntry lookup(String host) {
        try {
            String[] ipList = this.service.getIpsByHostAsync(host);
            if (ipList != null && ipList.length > 0) {
                DnsCache.HostEntry entry = new DnsCache.HostEntry(host);
                entry.disableCache();
                for (String ip : ipList) {
                    // Each address is added with the value 60. A literal IP string is parsed by
                    // getByName without another DNS query.
                    entry.addAddress(InetAddress.getByName(ip), 60L);
                }
                return entry;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public HttpDnsResolver preResolveHosts(String... hosts) {
        if (hosts != null && hosts.length > 0) {
            this.service.setPreResolveHosts(new ArrayList<>(Arrays.asList(hosts)));
        }
        return this;
    }
}
