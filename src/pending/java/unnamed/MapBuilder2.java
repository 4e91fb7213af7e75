/*
 * Builder whose putAllValues merges entries into the map held by the message being built, and
 * whose getValues returns a read-only view of that map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder2 extends ads_mobile_sdk.au0 {
    public MapBuilder2() {
        super(ads_mobile_sdk.a70.d());
    }

    public final void putAllValues(final Map map) {
        this.b();
        final ads_mobile_sdk.gn1 values = ads_mobile_sdk.a70.b((ads_mobile_sdk.a70)this.b);
        final ads_mobile_sdk.a70 adRequest = (ads_mobile_sdk.a70)this.b;
        // Copy the backing map before writing if it is not mutable yet
        if (!values.a) {
            ads_mobile_sdk.a70.c(adRequest, values.b());
        }
        // The map is fetched again here so that the entries go into the replacement map when one
        // was just set.
        ads_mobile_sdk.a70.b((ads_mobile_sdk.a70)this.b).putAll(map);
    }

    public final Map getValues() {
        // The returned view throws UnsupportedOperationException on any write.
        return Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.a70.b((ads_mobile_sdk.a70)this.b)));
    }
}
