/*
 * Stores a cache entry in the map under adId: the response info and adapter version data, with a
 * time-to-live converted from milliseconds to a duration.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class AdCacheUtils {
    public static void putWithExpiry(LinkedHashMap map, String adId, AdapterVersionData adapterVersionData, ads_mobile_sdk.va cachedResponseInfo, long ttlMs) {
        adId.getClass();
        DurationCompanion companion = Duration2.COMPANION;
        long ttl = DurationConversions.toDuration(ttlMs, TimeScale.MILLISECONDS);
        map.put(adId, new ads_mobile_sdk.ma(cachedResponseInfo, adapterVersionData, ttl));
    }
}
