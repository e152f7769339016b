/*
 * Process-wide cache mapping host names to addresses, consulted by the OkHttp Dns in this package.
 * resolve reads the map first, dropping expired addresses lazily, and when nothing usable is left
 * asks the registered resolvers and then the fallback list, storing a cacheable non-empty answer
 * under the host. Host-file lookups take a separate path that never reads or writes the map. The
 * map is concurrent, but each HostEntry keeps its addresses in a plain ArrayList that every caller
 * of that entry shares.
 */
package app.net.client;

import android.os.SystemClock;

import app.net.client.dns.CoreDnsResolver;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DnsCache {
    /**
     * Keyed by the exact host string passed in, so a differing case or a trailing dot gives a
     * separate entry.
     */
    private final Map<String, HostEntry> cache = new ConcurrentHashMap<>();
    private final List<CoreDnsResolver> resolvers = new ArrayList();
    private final List<Object> fallbackResolvers = new ArrayList();
    private final List<Object> hostFileResolvers = new ArrayList();

    public static class HostEntry {
        private boolean cacheable = true;
        private String host;
        private final List<AddressEntry> addresses;
        /**
         * Uptime at creation; every address's TTL counts from this single moment, not from when
         * that address was added.
         */
        private long timestamp;

        public HostEntry(String host) {
            this.host = host;
            this.addresses = new ArrayList();
            this.timestamp = SystemClock.uptimeMillis();
        }

        /**
         * Removes expired addresses in place and returns the same entry. For example, with the
         * entry created at uptime 10000 and a ttl of 60, an address expires once uptime passes
         * 70000. Matches are collected first because removing inside the for-each would throw
         * ConcurrentModificationException.
         */
        public HostEntry evictExpired() {
            List<AddressEntry> arrayList = new ArrayList<>();
            long uptimeMillis = SystemClock.uptimeMillis();
            for (AddressEntry next : this.addresses) {
                if (next.isExpired(uptimeMillis, this.timestamp)) {
                    arrayList.add(next);
                }
            }
            this.addresses.removeAll(arrayList);
            return this;
        }

        public HostEntry disableCache() {
            this.cacheable = false;
            return this;
        }

        public boolean isCacheable() {
            return this.cacheable;
        }

        /**
         * Duplicates are not checked, so adding an address twice makes it appear twice in
         * convert().
         */
        public HostEntry addAddress(InetAddress inetAddress, long ttl) {
            this.addresses.add(new AddressEntry(inetAddress, ttl));
            return this;
        }

        public List<InetAddress> convert() {
            ArrayList arrayList = new ArrayList(this.addresses.size());
            for (AddressEntry ip : this.addresses) {
                arrayList.add(ip.getIP());
            }
            return arrayList;
        }

        public boolean isEmpty() {
            List<AddressEntry> list = this.addresses;
            return list == null || list.isEmpty();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("host:");
            sb.append(this.host);
            sb.append(",");
            sb.append("ips:{");
            for (AddressEntry ip : this.addresses) {
                sb.append(ip.getIP());
                sb.append(",");
            }
            sb.append("}");
            return sb.toString();
        }
    }

    private static class AddressEntry {
        private InetAddress address;
        private long ttl;

        public AddressEntry(InetAddress inetAddress, long ttl) {
            this.address = inetAddress;
            this.ttl = ttl;
        }

        // ttl is in seconds, times are uptime milliseconds.
        public boolean isExpired(long now, long createdAt) {
            return now > createdAt + (this.ttl * 1000);
        }

        public InetAddress getIP() {
            return this.address;
        }
    }

    public static abstract class HostSource {
        public abstract HostEntry lookup(String host);
    }

    /**
     * The first resolver returning a non-empty entry wins, so addResolver order sets priority; a
     * null or empty result moves on to the next one.
     */
    private HostEntry resolveFromResolvers(String host) {
        for (HostSource source : this.resolvers) {
            HostEntry entry = source.lookup(host);
            if (entry != null && !entry.isEmpty()) {
                return entry;
            }
        }
        return null;
    }

    private HostEntry searchHostFile(String host) {
        for (HostSource source : (List<HostSource>) (List) this.hostFileResolvers) {
            HostEntry entry = source.lookup(host);
            if (entry != null && !entry.isEmpty()) {
                return entry;
            }
        }
        return null;
    }

    private HostEntry resolveFromFallback(String host) {
        for (HostSource source : (List<HostSource>) (List) this.fallbackResolvers) {
            HostEntry entry = source.lookup(host);
            if (entry != null && !entry.isEmpty()) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Expires addresses as a side effect of reading, so a hit can come back empty; the emptied
     * entry stays in the map until resolve replaces it.
     */
    private HostEntry get(String host) {
        HostEntry hostEntry = this.cache.get(host);
        if (hostEntry != null) {
            hostEntry.evictExpired();
        }
        return hostEntry;
    }

    public final HostEntry getHostFileEntry(String host) {
        return searchHostFile(host);
    }

    public final HostEntry resolve(String host) {
        HostEntry cached = get(host);
        // A miss and an entry whose addresses have all expired are handled alike: both trigger a
        // fresh lookup.
        if (cached == null || cached.isEmpty()) {
            cached = resolveFromResolvers(host);
            if (cached == null || cached.isEmpty()) {
                cached = resolveFromFallback(host);
            }
            // Entries marked with disableCache still reach the caller but are not stored, so the
            // next call resolves again.
            if (cached != null && cached.isCacheable() && !cached.isEmpty()) {
                putCache(host, cached);
            }
        }
        // Callers get null rather than an empty entry when no source yields an address.
        if (cached == null || cached.isEmpty()) {
            return null;
        }
        return cached;
    }

    public DnsCache addResolver(CoreDnsResolver coreDnsResolver) {
        this.resolvers.add(coreDnsResolver);
        return this;
    }

    private void putCache(String host, HostEntry hostEntry) {
        this.cache.put(host, hostEntry);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first call, without explicit locking;
     * the public constructor can still make separate instances with their own maps.
     */
    public static DnsCache get() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final DnsCache INSTANCE = new DnsCache();
    }

    private void initialize() {
    }

    public DnsCache() {
        initialize();
    }
}
