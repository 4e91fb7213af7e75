/*
 * Serializable proxy description whose identity is its raw string. equals, hashCode and toString
 * use only rawValue, so two configs with the same raw text are equal whatever their other fields
 * hold. The constructor checks the port, picks a resolved protocol and sets up lazy holders for
 * host addresses, URI, authority, scheme, display name and proxy address, whose lambdas receive
 * this instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

@cca(with = ProxyConfigSerializer.class)
public final class ProxyConfig implements Serializable {
    public static final ProxyConfigCompanion Companion = new ProxyConfigCompanion();
    public final String host;
    public final int port;
    public final LazyHelper hostAddresses;
    public final ProxyProtocol proxyType;

    public final String username;
    public final String password;
    public final boolean isSecure;
    public final String rawValue;
    public final ProxyProtocol resolvedType;
    public final LazyHelper uri;
    public final LazyHelper authority;
    public final LazyHelper scheme;
    public final LazyHelper displayName;
    public final LazyHelper proxyAddress;

    public ProxyConfig(ProxyProtocol proxyType, String host, int port, ArrayList rawHostAddresses, OverrideSettings override, String bypass, String username, String password, boolean isSecure, String rawValue) {
        // override and bypass are only null-checked here; a null for either throws
        // NullPointerException.
        override.getClass();
        bypass.getClass();
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;

        this.rawValue = rawValue;

        this.isSecure = isSecure;
        // Valid ports run from 0 to 65535, with 0 meaning unset; for example, -1 or 65536 is
        // rejected before any lazy holder is created.
        if (port < 0 || port >= 65536) {
            kd0.n(StringConcat.prefixed(port, "Port must be between 0 and 65535, or 0 if not set. Provided: "));
            throw null;
        }

        LazyBuilderKt.lazy(new ListLambda(rawHostAddresses, (byte) 1));

        this.proxyType = proxyType;
        // A null proxyType stays null in proxyType, while resolvedType falls back to
        // ProxyProtocol.DEFAULT.
        this.resolvedType = proxyType == null ? ProxyProtocol.DEFAULT : proxyType;

        LazyHelper r4 = LazyBuilderKt.lazy(new ConfigLambda(rawHostAddresses, this, (byte) 15));
        this.hostAddresses = r4;

        // Each ProxyConfigLambda gets this instance and a selector from 0 to 4 that chooses which
        // derived value it computes.
        this.uri = LazyBuilderKt.lazy(new ProxyConfigLambda(this, (byte) 0));

        this.authority = LazyBuilderKt.lazy(new ProxyConfigLambda(this, (byte) 1));

        this.scheme = LazyBuilderKt.lazy(new ProxyConfigLambda(this, (byte) 2));

        this.displayName = LazyBuilderKt.lazy(new ProxyConfigLambda(this, (byte) 3));

        this.proxyAddress = LazyBuilderKt.lazy(new ProxyConfigLambda(this, (byte) 4));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        Class class1 = other.getClass();
        // Comparing exact classes keeps equality restricted to ProxyConfig. rawValue must be
        // non-null because equals and hashCode dereference it.
        return ProxyConfig.class == class1 && this.rawValue.equals(((ProxyConfig) other).rawValue);
    }

    @Override
    public final int hashCode() {
        return this.rawValue.hashCode();
    }

    @Override
    public final String toString() {
        return this.rawValue;
    }
}
