/*
 * Answers SdkInfoProvider queries with a registry and a map holder, both created once per
 * instance, plus a fixed version string. Every call returns the same objects.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SdkComponent implements SdkInfoProvider {

    public final DefaultRegistry registry = new DefaultRegistry();

    public final DefaultMapHolder cache;

    public SdkComponent() {
        new ConcurrentHashMap<>();
        this.cache = new DefaultMapHolder((byte) 0);
    }

    @Override
    public final MapHolder2 getMapHolder() {
        return this.cache;
    }

    @Override
    public final Registry getRegistry() {
        return this.registry;
    }

    @Override
    public final String getVersion() {
        return "2.0.99";
    }
}
