/*
 * Declares an abstract subclass of CoreDnsResolver that adds no members.
 */
package app.net.client.dns;

public abstract class DnsResolver extends CoreDnsResolver {
}
