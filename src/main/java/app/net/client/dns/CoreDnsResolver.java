/*
 * Declares an abstract subclass of DnsCache.HostSource that adds no members.
 */
package app.net.client.dns;

import app.net.client.DnsCache;

public abstract class CoreDnsResolver extends DnsCache.HostSource {
}
